/*
 * Value object for the balance screen with nine fields, which the reducer builds through
 * copyDefault$default. That helper uses one mask bit per field in constructor order: 1 isLoading,
 * 2 ui, 4 email, 8 amount, 16 cardArgs, 32 toastMsg, 64 errorCase, 128 globalError, 256
 * balanceNavigateCases. A set bit keeps the old value, so 511 copies everything and 479 replaces
 * only toastMsg. equals, hashCode and toString cover all nine fields.
 */
package balance;

import text.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.mvi.MviState;
import app.nav.NavAction;
import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.entities.args.CardArgs;
import ru.solsatro.ui.features.balance.BalanceErrorCases;
import ui.input.BalanceUi;
import app.ui.util.AppUtils;

public final class BalanceState implements MviState {
	public final NavAction balanceNavigateCases;
	public final CardArgs cardArgs;
	public final int amount;
	public final BalanceErrorCases errorCase;
	/**
	 * Unlike the other fields, toastMsg is not final.
	 */
	public String toastMsg;
	public final boolean isLoading;
	public final GlobalError globalError;
	public final String email;
	public final BalanceUi ui;

	public BalanceState() {
		// Mask 511 and the null marker route to the eleven-argument constructor. It yields
		// isLoading false, an empty BalanceUi, empty email and toast, amount 0, an empty
		// GlobalError, and a null card, error case and navigation target.
		this(false, null, null, 0, null, null, null, null, null, 511, null);
	}

	public BalanceState(boolean z, BalanceUi balanceUi, String str, int i, CardArgs cardArgs2, String str2, BalanceErrorCases balanceErrorCases, GlobalError globalError2, NavAction navAction) {
		// ui, email, toastMsg and globalError are null-checked, while cardArgs, errorCase and
		// balanceNavigateCases may be null.
		AppUtils.checkParameterNotNull(balanceUi, "ui");
		AppUtils.checkParameterNotNull(str, "email");
		AppUtils.checkParameterNotNull(str2, "toastMsg");
		AppUtils.checkParameterNotNull(globalError2, "globalError");
		this.isLoading = z;
		this.ui = balanceUi;
		this.email = str;
		this.amount = i;
		this.cardArgs = cardArgs2;
		this.toastMsg = str2;
		this.errorCase = balanceErrorCases;
		this.globalError = globalError2;
		this.balanceNavigateCases = navAction;
	}

	// Always builds the default state; the arguments are not used.
	public BalanceState(boolean z, BalanceUi balanceUi, String str, int i, CardArgs cardArgs2, String str2, BalanceErrorCases balanceErrorCases, GlobalError globalError2, NavAction navAction, int i2, DefaultConstructorMarker constructorMarker) {
		this(false, new BalanceUi(false, false, null, null, null, null, null, null, null, 8191), "", 0, null, "", null, new GlobalError("", "", null), null);
	}

	// Each set bit of the mask keeps the current value of the matching argument.
	public static BalanceState copyDefault$default(BalanceState balanceState, boolean z, BalanceUi balanceUi, String str, int i, CardArgs cardArgs2, String str2, BalanceErrorCases balanceErrorCases, GlobalError globalError2, NavAction navAction, int i2) {
		BalanceState balanceState2 = balanceState;
		int i3 = i2;
		// For example, mask 509 sets every bit but 2, so only the ui passed in is used and the
		// other eight values come from balanceState.
		return balanceState.copyDefault((i3 & 1) != 0 ? balanceState2.isLoading : z, (i3 & 2) != 0 ? balanceState2.ui : balanceUi, (i3 & 4) != 0 ? balanceState2.email : str, (i3 & 8) != 0 ? balanceState2.amount : i, (i3 & 16) != 0 ? balanceState2.cardArgs : cardArgs2, (i3 & 32) != 0 ? balanceState2.toastMsg : str2, (i3 & 64) != 0 ? balanceState2.errorCase : balanceErrorCases, (i3 & 128) != 0 ? balanceState2.globalError : globalError2, (i3 & 256) != 0 ? balanceState2.balanceNavigateCases : navAction);
	}

	public final BalanceState copyDefault(boolean z, BalanceUi balanceUi, String str, int i, CardArgs cardArgs2, String str2, BalanceErrorCases balanceErrorCases, GlobalError globalError2, NavAction navAction) {
		// These are the same checks as the constructor, applied to the values that remain after
		// masking.
		AppUtils.checkParameterNotNull(balanceUi, "ui");
		AppUtils.checkParameterNotNull(str, "email");
		AppUtils.checkParameterNotNull(str2, "toastMsg");
		AppUtils.checkParameterNotNull(globalError2, "globalError");
		return new BalanceState(z, balanceUi, str, i, cardArgs2, str2, balanceErrorCases, globalError2, navAction);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof BalanceState) {
				BalanceState balanceState = (BalanceState) obj;
				// errorCase is compared by reference, isLoading and amount by value, and the rest
				// through AppUtils.areEqual.
				if (this.isLoading != balanceState.isLoading || !AppUtils.areEqual(this.ui, balanceState.ui) || !AppUtils.areEqual(this.email, balanceState.email) || this.amount != balanceState.amount || !AppUtils.areEqual(this.cardArgs, balanceState.cardArgs) || !AppUtils.areEqual(this.toastMsg, balanceState.toastMsg) || this.errorCase != balanceState.errorCase || !AppUtils.areEqual(this.globalError, balanceState.globalError) || !AppUtils.areEqual(this.balanceNavigateCases, balanceState.balanceNavigateCases)) {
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
		// Each step multiplies by 31 before adding the next field. A null cardArgs, errorCase or
		// navigation target adds 0, matching the fields that equals allows to be null.
		int i2 = this.isLoading ? 1 : 0;
		int i5 = i2 * 31;
		int hashCode = (this.ui.hashCode() + i5) * 31;
		int hashCode2 = (StringBuilders.hashStep(this.email, hashCode, 31) + this.amount) * 31;
		CardArgs cardArgs2 = this.cardArgs;
		int hashCode3 = (hashCode2 + (cardArgs2 == null ? 0 : cardArgs2.hashCode())) * 31;
		int hashCode4 = StringBuilders.hashStep(this.toastMsg, hashCode3, 31);
		BalanceErrorCases balanceErrorCases = this.errorCase;
		int hashCode5 = (hashCode4 + (balanceErrorCases == null ? 0 : balanceErrorCases.hashCode())) * 31;
		int hashCode6 = (this.globalError.hashCode() + hashCode5) * 31;
		NavAction navAction = this.balanceNavigateCases;
		return hashCode6 + (navAction != null ? navAction.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = StringBuilders.startBuilder("BalanceState(isLoading=");
		sb.append(this.isLoading);
		sb.append(", ui=");
		sb.append(this.ui);
		sb.append(", email=");
		sb.append(this.email);
		sb.append(", amount=");
		sb.append(this.amount);
		sb.append(", cardArgs=");
		sb.append(this.cardArgs);
		sb.append(", toastMsg=");
		sb.append(this.toastMsg);
		sb.append(", errorCase=");
		sb.append(this.errorCase);
		sb.append(", globalError=");
		sb.append(this.globalError);
		sb.append(", balanceNavigateCases=");
		sb.append(this.balanceNavigateCases);
		sb.append(')');
		return sb.toString();
	}
}
