/*
 * Welcome action asking for a phone number to be validated; the number stays the entered string,
 * and equality and hashing depend only on it.
 */
package app.welcome;

import org.jetbrains.annotations.NotNull;

import app.ui.util.AppUtils;

public final class PhoneValidation implements WelcomeAction {
  public final String phone;

  @NotNull
  public String toString() {
    return "Validation(phone=" + this.phone + ')';
  }

  public int hashCode() {
    return this.phone.hashCode();
  }

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof PhoneValidation) {
        PhoneValidation other = (PhoneValidation)object;
        if (AppUtils.areEqual(this.phone, other.phone)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public PhoneValidation(@NotNull String phone) {
    super();
    // Null is rejected here, so hashCode can call phone.hashCode without its own check.
    AppUtils.checkParameterNotNull(phone, "phone");
    this.phone = phone;
  }
}
