/*
 * Maps the current balance screen state and an incoming action to the next state. Each action is
 * matched by type and turned into a new BalanceState through copyDefault$default, whose bit mask
 * decides which fields are replaced and which are kept. The Context is used only to read string
 * resources for button labels, titles and formatted amounts. OnRetry, OnClose and OnOtherAmountTap
 * return the current state object unchanged, and an action of an unknown type throws
 * NoWhenBranchMatchedException.
 */
package balance;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import app.mvi.Action;
import app.mvi.MviState;
import app.mvi.Reducer;
import ru.solsatro.R;
import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.entities.args.CardArgs;
import ui.input.BalanceUi;
import app.ui.util.AppUtils;

public final class BalanceReducer implements Reducer {
	public final Context context;

	public BalanceReducer(Context context2) {
		this.context = context2;
	}

	@Override
	public final MviState reduce(MviState mviState, Action action) {
		// The casts run before the null checks, so a state or action of another type fails here
		// with ClassCastException.
		BalanceState balanceState = (BalanceState) mviState;
		BalanceAction balanceAction = (BalanceAction) action;
		AppUtils.checkParameterNotNull(balanceState, "currentState");
		AppUtils.checkParameterNotNull(balanceAction, "action");
		if (balanceAction instanceof InitArgs) {
			// Mask 494 keeps every field except isLoading and cardArgs, so loading starts and the
			// card arguments are stored.
			return BalanceState.copyDefault$default(balanceState, true, null, null, 0, ((InitArgs) balanceAction).cardArgs, null, null, null, null, 494);
		}
		if (balanceAction instanceof FetchUserInfo) {
			CardArgs cardArgs = ((FetchUserInfo) balanceAction).cardArgs;
			if (cardArgs.isReplenishedCard()) {
				// Mask 493 replaces only ui and cardArgs, so the false passed for isLoading is
				// ignored. The balance is divided by 100.0 before formatting, so 12345 shows as
				// 123.45. A replenished card shows a zero total beside that balance and gets the
				// fill label.
				balanceState = BalanceState.copyDefault$default(balanceState, false, new BalanceUi(cardArgs.isReplenishedCard(), true, this.context.getString(R.string.balance_button_fill), cardArgs.getTypeIconResId(), this.context.getString(R.string.card_balance_title), cardArgs.getUId(), this.context.getString(R.string.balance_total_amount, new Object[]{Double.valueOf(0.0)}), this.context.getString(R.string.balance_total_amount, new Object[]{Double.valueOf(cardArgs.getBalance() / 100.0)}), ((FetchUserInfo) balanceAction).galvaRenTitle, 3082), null, 0, cardArgs, null, null, null, null, 493);
			} else {
				String cardType = cardArgs.getTypeIconResId();
				String uId = cardArgs.getUId();
				String expiryDate = cardArgs.getActiveTo();
				// Other cards get the renewal label and the time title. The formatted balance
				// takes the slot that held the zero total, and the active-to date takes the slot
				// that held the balance.
				balanceState = BalanceState.copyDefault$default(balanceState, false, new BalanceUi(cardArgs.isReplenishedCard(), false, this.context.getString(R.string.balance_button_renewal), cardType, this.context.getString(R.string.card_balance_time_title), uId, this.context.getString(R.string.balance_total_amount, new Object[]{Double.valueOf(cardArgs.getBalance() / 100.0)}), expiryDate, ((FetchUserInfo) balanceAction).galvaRenTitle, 3082), null, 0, cardArgs, null, null, null, null, 493);
			}
		} else if (balanceAction instanceof FetchUserInfoSuccess) {
			// Mask 504 sets isLoading to false and replaces ui and email; the email-confirmed flag
			// goes into the copied ui twice.
			balanceState = BalanceState.copyDefault$default(balanceState, false, BalanceUi.copy$default(balanceState.ui, ((FetchUserInfoSuccess) balanceAction).isEmailConfirmed, ((FetchUserInfoSuccess) balanceAction).isEmailConfirmed, false, null, null, null, 8185), ((FetchUserInfoSuccess) balanceAction).email, 0, null, null, null, null, null, 504);
		} else if (balanceAction instanceof SetChip) {
			String str = this.context.getString(R.string.balance_button_fill);
			StringBuilder sb = new StringBuilder();
			sb.append(" на: ");
			sb.append(((SetChip) balanceAction).totalAmount);
			// The button text is the fill label followed by " на: " and the chip's totalAmount.
			// Mask 501 replaces ui and amount and keeps the loading flag.
			return BalanceState.copyDefault$default(balanceState, false, BalanceUi.copy$default(balanceState.ui, null, false, false, str + sb.toString(), null, null, 8175), null, ((SetChip) balanceAction).amount, null, null, null, null, null, 501);
		} else if (balanceAction instanceof OnRetry) {
			// OnRetry, like OnClose and OnOtherAmountTap below, returns the same state object
			// untouched.
			return balanceState;
		} else {
			if (balanceAction instanceof OnBackPress) {
				// Mask 510 changes only isLoading, setting it to true.
				balanceState = BalanceState.copyDefault$default(balanceState, true, null, null, 0, null, null, null, null, null, 510);
			} else if (balanceAction instanceof OnClose) {
				return balanceState;
			} else {
				if (balanceAction instanceof OnOtherAmountChipTap) {
					// Mask 509 replaces only ui. The button keeps its current fillButtonText, which
					// SetChip already built with the fill label and " на: " in front.
					balanceState = BalanceState.copyDefault$default(balanceState, false, BalanceUi.copy$default(balanceState.ui, null, false, ((OnOtherAmountChipTap) balanceAction).isClickable, balanceState.ui.btnFillText, null, null, 8167), null, 0, null, null, null, null, null, 509);
				} else if (balanceAction instanceof OnOtherAmountTap) {
					return balanceState;
				} else {
					if (balanceAction instanceof OtherAmountError) {
						// Mask 509 replaces only ui, putting otherAmountErrorMsg into the copied
						// ui.
						balanceState = BalanceState.copyDefault$default(balanceState, false, BalanceUi.copy$default(balanceState.ui, null, false, false, null, null, ((OtherAmountError) balanceAction).otherAmountErrorMsg, 6143), null, 0, null, null, null, null, null, 509);
					} else if (balanceAction instanceof BalanceClearData) {
						// Branches on the enum ordinal, so reordering the clear-case constants
						// changes which fields each case clears.
						switch (((BalanceClearData) balanceAction).clearCases.ordinal()) {
							case 0:
								// Case 0 edits only ui, passing true and two empty strings into
								// the copy.
								balanceState = BalanceState.copyDefault$default(balanceState, false, BalanceUi.copy$default(balanceState.ui, null, false, true, null, "", "", 5111), null, 0, null, null, null, null, null, 509);
								break;
							case 1:
								// Mask 479 resets only toastMsg, to an empty string.
								balanceState = BalanceState.copyDefault$default(balanceState, false, null, null, 0, null, "", null, null, null, 479);
								break;
							case 2:
								// Mask 319 sets errorCase to null and globalError to an empty
								// GlobalError.
								balanceState = BalanceState.copyDefault$default(balanceState, false, null, null, 0, null, null, null, new GlobalError("", "", null), null, 319);
								break;
							case 3:
								// Rebuilds every field, giving the same values as the no-argument
								// BalanceState constructor.
								return balanceState.copyDefault(false, new BalanceUi(false, false, null, null, null, null, null, null, null, 8191), "", 0, null, "", null, new GlobalError("", "", null), null);
							case 4:
								// Mask 255 sets only balanceNavigateCases to null.
								balanceState = BalanceState.copyDefault$default(balanceState, false, null, null, 0, null, null, null, null, null, 255);
								break;
							default:
								throw new NoWhenBranchMatchedException();
						}
					} else if (balanceAction instanceof BalanceError) {
						BalanceError balanceError = (BalanceError) balanceAction;
						// Mask 318 sets isLoading to false, stores the error case and wraps the
						// description and button title in a GlobalError.
						return BalanceState.copyDefault$default(balanceState, false, null, null, 0, null, null, balanceError.errorCase, new GlobalError(balanceError.errorDesc, balanceError.errorBtTitle, null), null, 318);
					} else if (balanceAction instanceof BalanceEmptyAmountError) {
						balanceState = BalanceState.copyDefault$default(balanceState, false, null, null, 0, null, ((BalanceEmptyAmountError) balanceAction).toastMsg, null, null, null, 479);
					} else if (balanceAction instanceof NavigateTo) {
						// Mask 254 sets isLoading to false and stores the navigation target.
						balanceState = BalanceState.copyDefault$default(balanceState, false, null, null, 0, null, null, null, null, ((NavigateTo) balanceAction).balanceNavigateCases, 254);
					} else {
						throw new NoWhenBranchMatchedException();
					}
				}
			}
		}
		return balanceState;
	}
}
