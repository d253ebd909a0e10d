/*
 * Action carrying log text to send. The reducer has no branch for it, so the state is left
 * unchanged; the text is checked not-null on construction, and equality and hash follow it.
 */
package tormevel.mvi;

import app.ui.util.AppUtils;

public final class SendLogs implements TormeVelAction
{
    public final String logs;

        public SendLogs(String logs) {
        AppUtils.checkParameterNotNull(logs, "logs");
        this.logs = logs;
    }

        public String toString() {
        return "SendLogs(logs=" + this.logs + ')';
    }

        public int hashCode() {
        return logs.hashCode();
    }


         public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendLogs)) {
            return false;
        }
        SendLogs sendLogs = (SendLogs) other;
        if (!AppUtils.areEqual(this.logs, sendLogs.logs)) {
            return false;
        }
        return true;
    }
}
