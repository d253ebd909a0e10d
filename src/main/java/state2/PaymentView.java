package state2;

import org.jetbrains.annotations.NotNull;

public interface PaymentView {

    // The SBP row's button (ValviLioFragment pays by SBP).
    void onRetry();

    // The add-card row (ValviLioFragment opens a new bank card).
    void onDismiss();

    /**
     * Receives the amount already as display text; no number is passed.
     */
    void showAmount(@NotNull String amount);

    void showMessage2(@NotNull String message);
}
