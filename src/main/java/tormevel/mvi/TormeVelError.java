/*
 * Action reporting a failure, always tagged with the FETCH_USER_INFO case. The reducer writes its
 * case and error into the state with mask 56, which also clears isLoading and keeps the
 * categories, dialog flag and log.
 */
package tormevel.mvi;

import ru.solsatro.ui.entities.BaseErrorCases;
import ru.solsatro.ui.entities.GlobalError;

import app.ui.util.AppUtils;

/** Error raised while fetching user info for the support complaint */
public final class TormeVelError implements TormeVelAction
{
    public final BaseErrorCases errorCase;
        public final GlobalError error;
    
       public String toString() {
        return "TormeVelError(errorCase=" + this.errorCase + ", error=" + this.error + ')';
    }

    
         public int hashCode() {
        // errorCase is the same for every instance, so hash and equality vary only with error.
        return this.error.hashCode() + this.errorCase.hashCode() * 31;
    }

    
         public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TormeVelError)) {
            return false;
        }
        TormeVelError tormeVelError = (TormeVelError) other;
        if (this.errorCase != tormeVelError.errorCase) {
            return false;
        }
        if (!AppUtils.areEqual(this.error, tormeVelError.error)) {
            return false;
        }
        return true;
    }

    
        public TormeVelError(GlobalError errorStr) {
        this.errorCase = BaseErrorCases.FETCH_USER_INFO;
        this.error = errorStr;
    }
}
