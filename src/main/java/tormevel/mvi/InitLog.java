/*
 * Action carrying a complaint description; equality and hash follow that text. The reducer has no
 * branch for it, so reducing it returns the current state unchanged.
 */
package tormevel.mvi;

import app.ui.util.AppUtils;

public final class InitLog implements TormeVelAction
{
    public final String complaintDesc;

        public InitLog(String complaintDesc) {
        super();
        this.complaintDesc = complaintDesc;
    }

        public String toString() {
        return "InitLog(complaintDesc=" + this.complaintDesc + ')';
    }

        /**
         * Precondition: complaintDesc is non-null here, since its hashCode is called directly.
         */
        public int hashCode() {
        return complaintDesc.hashCode();
    }

        public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitLog)) {
            return false;
        }
        InitLog initLog = (InitLog) other;
        if (!AppUtils.areEqual(this.complaintDesc, initLog.complaintDesc)) {
            return false;
        }
        return true;
    }

}
