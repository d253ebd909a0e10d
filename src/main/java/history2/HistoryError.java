/*
 * History event describing an error through three fields: an error case, a description and a
 * button title. Equality, hashing and toString cover all three, so errors with the same case and
 * strings act as the same value.
 */
package history2;

import ru.solsatro.ui.entities.BaseErrorCases;

import app.ui.util.AppUtils;

public final class HistoryError implements HistoryEvent {
   public final BaseErrorCases errorCase;
   public final String errorDesc;
   public final String errorBtTitle;

   public HistoryError(BaseErrorCases errorCase, String errorDesc, String errorBtTitle) {
      super();
      this.errorCase = errorCase;
      this.errorDesc = errorDesc;
      this.errorBtTitle = errorBtTitle;
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier mix: field hashes a, b and c give (a*31 + b)*31 + c. All three
      // fields are dereferenced, so none may be null when hashed.
      return (this.errorCase.hashCode() * 31 + this.errorDesc.hashCode()) * 31 + this.errorBtTitle.hashCode();
   }

   @Override
   public final String toString() {
      return "HistoryError(errorCase=" + this.errorCase + ", errorDesc=" + this.errorDesc + ", errorBtTitle=" + this.errorBtTitle + ')';
   }

   @Override
   public final boolean equals(Object that) {
      if (this == that) {
         return true;
      } else if (!(that instanceof HistoryError)) {
         return false;
      } else {
         HistoryError otherError = (HistoryError)that;
         // Compares errorCase by reference, then each string in turn; the first mismatch returns
         // false.
         return this.errorCase != otherError.errorCase ? false : (!AppUtils.areEqual(this.errorDesc, otherError.errorDesc) ? false : (!AppUtils.areEqual(this.errorBtTitle, otherError.errorBtTitle) ? false : false == false));
      }
   }
}
