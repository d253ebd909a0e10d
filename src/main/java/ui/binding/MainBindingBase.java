/*
 * Abstract base for the main screen's binding. It holds the button, root layout, image view and
 * two text views that a subclass supplies, plus a MainVM field and an abstract setVm for the
 * subclass to implement.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.ui.features.main.MainVM;

public abstract class MainBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public MainVM vm;

    public MainBindingBase(Object bindingComponent, View view,
                           Button primaryButton,
                           ConstraintLayout rootLayout,
                           ImageView imageView,
                           TextView titleView,
                           TextView subtitleView) {
        // The last argument reserves one observable slot that the subclass can register an
        // observable in.
        super(bindingComponent, view, 1);
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setVm(MainVM vm);
}
