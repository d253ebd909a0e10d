package state2;

import org.jetbrains.annotations.NotNull;

public interface PaymentView {

    void showProgress();

    void hideProgress();

    /**
     * Receives the amount already as display text; no number is passed.
     */
    void showAmount(@NotNull String amount);

    void showMessage2(@NotNull String message);
}
