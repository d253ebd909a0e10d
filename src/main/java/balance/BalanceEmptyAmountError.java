/*
 * Action carrying a toast message; the reducer copies it into the state's toastMsg and leaves
 * every other field as it was.
 */
package balance;

import text.StringBuilders;
import app.ui.util.AppUtils;

public final class BalanceEmptyAmountError implements BalanceAction {
	public final String toastMsg;

	public BalanceEmptyAmountError(String toastMsg) {
		this.toastMsg = toastMsg;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality rests only on toastMsg, compared through AppUtils.areEqual; the same object is
		// equal at once.
		if (this != obj) {
			if (obj instanceof BalanceEmptyAmountError) {
				if (!AppUtils.areEqual(this.toastMsg, ((BalanceEmptyAmountError) obj).toastMsg)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.toastMsg.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = StringBuilders.startBuilder("BalanceEmptyAmountError(toastMsg=");
		return StringBuilders.endBuilder(sb, this.toastMsg, ')');
	}
}
