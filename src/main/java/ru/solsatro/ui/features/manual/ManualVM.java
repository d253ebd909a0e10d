/*
 * A ViewModel that only holds the Context and AppUtils router given to its constructor; it defines
 * no behaviour of its own.
 */
package ru.solsatro.ui.features.manual;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.ui.util.AppUtils;

public final class ManualVM extends ViewModel {
    public final Context context;
    public final AppUtils router;

    public ManualVM(AppUtils router, Context context) {
        this.context = context;
        this.router = router;
    }
}
