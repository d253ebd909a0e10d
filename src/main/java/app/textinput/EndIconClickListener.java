/*
 * Acts as one click listener for many unrelated views. It picks the action by the kind given at
 * construction and casts target to the type that kind expects. Kinds 2 to 12 each belong to one
 * screen, adapter, view model or view. They show a dialog, move the pin cursor, navigate, toggle a
 * chip group, forward a dismiss or notify a view model. Any kind outside 0 to 12 treats target as
 * a UserProfileFragment. A target of the wrong type fails the cast with ClassCastException.
 */
package app.textinput;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.navigation.Navigation;

import app.replenishment.progress.ReplenishmentProgressAdapter;

import app.cardlist.ui.SupportAdapter;
import app.cardlist.ui.SupportItemListener;

import app.ui.util.AppUtils;

import ui.adapter.ValviLioAdapter;

import ui.binding.ChipsListBinding;

import ru.solsatro.R;
import ru.solsatro.ui.customViews.PinEntryEditText;
import ru.solsatro.ui.features.confirmed_email.ConfirmedEmailFragment;
import ru.solsatro.ui.features.history.ui.HistoryFragment;
import ru.solsatro.ui.features.linked_cards.ui.GalvaRen;
import ru.solsatro.ui.features.payment.PaymentVM;
import ru.solsatro.ui.features.payment.mvi.PaymentState;
import ru.solsatro.ui.features.payment.ui.PaymentFragment;
import ru.solsatro.ui.features.replenishment.ui.ReplenishmentFragment;
import ru.solsatro.ui.features.calbefen.ui.TormeVelFragment;
import ru.solsatro.ui.features.user_profile.ui.UserProfileFragment;

public final class EndIconClickListener implements View.OnClickListener {
    /**
     * Typed as Object because each kind needs a different class; the switch does the cast.
     */
    public final Object target;
    public final int kind;

    public EndIconClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kinds 0 and 1 reach only break, so such a click has no effect here.
            case 0:
                // The text field's end-icon delegates (app/textinput/ClearTextEndIconDelegate and
                // DropdownEndIconDelegate) are copies of the material library's internals and stay out of the
                // build, so nothing builds kinds 0 and 1 of this listener:
                // ClearTextEndIconDelegate package_ClearTextEndIconDelegate = (ClearTextEndIconDelegate) target;
                //
                // EditText editText = package_ClearTextEndIconDelegate.editText;
                //
                // // With no edit text the click does nothing, and q is not called either.
                // if (editText != null) {
                //     Editable text = editText.getText();
                //     if (text != null) {
                //         // The Editable is cleared in place. If the text is null the clear is
                //         // skipped, but q still runs.
                //         text.clear();
                //     }
                //     package_ClearTextEndIconDelegate.q();
                // }
                break;
            case 1:
                // ((DropdownEndIconDelegate) target).w();
                break;
            case 2:
                ReplenishmentProgressAdapter.ProgressViewHolder.CurrentProgressViewHolder currentProgressViewHolder = (ReplenishmentProgressAdapter.ProgressViewHolder.CurrentProgressViewHolder)target;

                int typeId = ReplenishmentProgressAdapter.ProgressViewHolder.CurrentProgressViewHolder.viewType;
                AppUtils.checkParameterNotNull(currentProgressViewHolder, "this$0");
                // The dialog is shown only if the holder has one; a null errorDialog makes the
                // click do nothing.
                Dialog alertDialog = currentProgressViewHolder.errorDialog;
                if (alertDialog != null) {
                    alertDialog.show();
                }
                break;
            case 3:
                PinEntryEditText pinEntryEditText = (PinEntryEditText)target;

                int initialValue = PinEntryEditText.initialValue;
                AppUtils.checkParameterNotNull(pinEntryEditText, "this$0");
                CharSequence text = pinEntryEditText.getText();
                AppUtils.checkNotNull(text);
                // Puts the cursor after the last character, for example at 4 for a four-digit
                // entry. The click then passes on to the field's own listener, if one is set.
                pinEntryEditText.setSelection(text.length());
                View.OnClickListener clickListener = pinEntryEditText.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 4:
                ConfirmedEmailFragment confirmEmailFragment = (ConfirmedEmailFragment)target;

                int defaultNullValue = ConfirmedEmailFragment.DEFAULT_VALUE;
                AppUtils.checkParameterNotNull(confirmEmailFragment, "this$0");
                Bundle bundle = new Bundle();
                // Navigates with an empty bundle and null options, since this action needs no
                // arguments.
                Navigation.findNavController(confirmEmailFragment.requireView()).navigate(R.id.action_confirmed_email_dest_to_read_card_dest, bundle, null);
                break;
            case 5:
                HistoryFragment historyFragment = (HistoryFragment)target;

                int index = HistoryFragment.DEFAULT_INDEX;
                AppUtils.checkParameterNotNull(historyFragment, "this$0");
                ChipsListBinding package_binding = historyFragment.binding;
                // throw null runs only if the helper returns, and then raises
                // NullPointerException, so execution never goes on with a null binding.
                if (package_binding == null) {
                    AppUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                // The chip's checked state drives the group. 0 is View.VISIBLE when checked and 8
                // is View.GONE otherwise, so a hidden group takes no layout space.
                boolean isChecked = package_binding.chip.isChecked();
                ChipsListBinding package_binding2 = historyFragment.binding;
                if (package_binding2 == null) {
                    AppUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                View chipGroup = package_binding2.chipGroup;
                if (isChecked) {
                    chipGroup.setVisibility(0);
                    break;
                } else {
                    chipGroup.setVisibility(8);
                    break;
                }
            case 6:
                ValviLioAdapter adapter = (ValviLioAdapter)target;

                AppUtils.checkParameterNotNull(adapter, "this$0");
                // Passes the click to the adapter's clickListener as a dismiss.
                adapter.clickListener.onDismiss();
                break;
            case 7:
                GalvaRen galvaRen = (GalvaRen)target;

                AppUtils.checkParameterNotNull(galvaRen, "this$0");
                Bundle bundle2 = new Bundle();
                // Opens the dialog destination with no arguments.
                Navigation.findNavController(galvaRen.requireView()).navigate(R.id.linked_cards_to_dialog_action, bundle2, null);
                break;
            case 8:
                PaymentVM paymentVM = (PaymentVM)target;

                int indexPayment = PaymentFragment.defaultIndex;
                AppUtils.checkParameterNotNull(paymentVM, "$this_apply");
                // Here the target is the view model itself, not a fragment.
                paymentVM.onTapListener();
                break;
            case 9:
                PaymentFragment paymentFragment = (PaymentFragment)this.target;

                int indexPayCard = PaymentFragment.defaultIndex;
                AppUtils.checkParameterNotNull(paymentFragment, "this$0");
                // Any exception from reading state, setting the status or navigating is caught and
                // ignored, and the click does nothing more past that point.
                try {
                    PaymentState paymentState = (PaymentState)paymentFragment.getViewModel().getState().getValue();
                    // Sets the error status and navigates to the balance screen when the state is
                    // null or its action has not started; a started action blocks both.
                    if ((paymentState != null && paymentState.getOnActionStarted()) == false) {
                        paymentFragment.getViewModel().setErrorStatus();
                        Bundle bundle3 = new Bundle();
                        Navigation.findNavController(paymentFragment.requireView()).navigate(R.id.action_payment_dest_to_balance_dest, bundle3, null);
                    }
                } catch (Exception e) {
                }
                break;
            case 10:
                ReplenishmentFragment replenishmentFragment = (ReplenishmentFragment)target;

                int indexReplenish = ReplenishmentFragment.DEFAULT_INDEX;
                AppUtils.checkParameterNotNull(replenishmentFragment, "this$0");
                // Tells the view model to close its global error.
                replenishmentFragment.getViewModel().onGlobalErrorCloseClick();
                break;
            case 11:
                SupportItemListener onSupportItemClick = (SupportItemListener)target;

                AppUtils.checkParameterNotNull(onSupportItemClick, "$onSupportItemClick");
                // The target is a SupportItemListener, so the click becomes its onDismiss.
                onSupportItemClick.onDismiss();
                break;
            case 12:
                TormeVelFragment tormeVelFragment = (TormeVelFragment)target;

                AppUtils.checkParameterNotNull(tormeVelFragment, "this$0");
                // Looks up the controller from the fragment through NavHostFragment, so it does
                // not need requireView.
                androidx.navigation.fragment.NavHostFragment.findNavController(tormeVelFragment).navigate(R.id.read_card_dest, null, null);
                break;
            default:
                UserProfileFragment userProfileFragment = (UserProfileFragment)target;

                AppUtils.checkParameterNotNull(userProfileFragment, "this$0");
                // Acts as a back press on the hosting activity.
                ComponentActivity activity = userProfileFragment.getActivity();
                // If getActivity() returns null, nothing happens.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
