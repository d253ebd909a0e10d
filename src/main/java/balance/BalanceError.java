/*
 * Error action holding an error case, a description and a button title; the reducer wraps the
 * description and title in a GlobalError, stores the case and sets loading to false.
 */
package balance;

import text.StringBuilders;
import ru.solsatro.ui.features.balance.BalanceErrorCases;
import app.ui.util.AppUtils;

public final class BalanceError implements BalanceAction {
	public final BalanceErrorCases errorCase;
	public final String errorBtTitle;
	public final String errorDesc;

	public BalanceError(BalanceErrorCases balanceErrorCases, String str, String str2) {
		// Only the description is checked here; errorCase and errorBtTitle may be null, and equals
		// and hashCode allow for that.
		AppUtils.checkParameterNotNull(str, "errorDesc");
		this.errorCase = balanceErrorCases;
		this.errorDesc = str;
		this.errorBtTitle = str2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof BalanceError) {
				BalanceError balanceError = (BalanceError) obj;
				// errorCase is compared by reference, and the two strings by value.
				if (this.errorCase != balanceError.errorCase || !AppUtils.areEqual(this.errorDesc, balanceError.errorDesc) || !AppUtils.areEqual(this.errorBtTitle, balanceError.errorBtTitle)) {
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
		// Uses a 31-multiplier chain in the order case, description, title; a null case or title
		// adds 0.
		int i = (this.errorCase == null ? 0 : this.errorCase.hashCode()) * 31;
		int hashCode = StringBuilders.hashStep(this.errorDesc, i, 31);
		return (this.errorBtTitle == null ? 0 : this.errorBtTitle.hashCode()) + hashCode;
	}

	@Override
	public final String toString() {
		StringBuilder sb = StringBuilders.startBuilder("BalanceError(errorCase=");
		sb.append(this.errorCase);
		sb.append(", errorDesc=");
		sb.append(this.errorDesc);
		sb.append(", errorBtTitle=");
		return StringBuilders.endBuilder(sb, this.errorBtTitle, ')');
	}
}
