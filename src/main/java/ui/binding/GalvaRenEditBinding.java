package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.ui.features.rentevia.GalvaRenEditVM;

/**
 * Base for the linked card edit screen: three buttons, a root and two texts. Passes 1 as its local
 * observer count, so a subclass has one slot to register an observable.
 */
public abstract class GalvaRenEditBinding extends ViewDataBinding {

    public static final int defaultViewId = 0;

    public GalvaRenEditVM vm;
    public final Button cancelButton;
    public final Button saveButton;
    public final Button deleteButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public GalvaRenEditBinding(Object _bindingComponent, View _root, 
        Button cancelButton, Button saveButton,Button deleteButton,ConstraintLayout constraintLayout,TextView titleText,TextView subtitleText) {
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.rootLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setVm(GalvaRenEditVM Vm);
}
