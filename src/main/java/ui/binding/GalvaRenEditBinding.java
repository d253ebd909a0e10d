/*
 * Declares the binding contract for the fragment_rentevia layout. It holds delete, rename and
 * block buttons, the root layout, the title and subtitle texts, and a GalvaRenEditVM field. A
 * subclass implements setVm, setVariable routes variable id 13 to that setter, and inflate
 * produces the instance.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.ui.features.rentevia.GalvaRenEditVM;

public abstract class GalvaRenEditBinding extends ViewDataBinding {

    public static final int defaultViewId = 0;

    public GalvaRenEditVM viewModel;
    public final Button deleteButton;
    public final Button renameButton;
    public final Button blockButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public GalvaRenEditBinding(Object _bindingComponent, View _root, 
        Button deleteButton, Button renameButton,Button blockButton,ConstraintLayout constraintLayout,TextView titleText,TextView subtitleText) {
        // One observable slot is reserved for the subclass to register.
        super(_bindingComponent, _root, 1);
        this.deleteButton = deleteButton;
        this.renameButton = renameButton;
        this.blockButton = blockButton;
        this.rootLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setVm(GalvaRenEditVM Vm);

    /** Inflates R.layout.fragment_rentevia through the mapper, which picks the Impl for the layout's folder. */
    public static GalvaRenEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned binding's root is not added to root, and the
        // caller must attach it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_rentevia, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id the Impls pass to notifyPropertyChanged for this variable.
        if (variableId != 13) {
            // For id 13, a value that is not a GalvaRenEditVM fails the cast with a
            // ClassCastException.
            return false;
        }
        setVm((GalvaRenEditVM) variable);
        return true;
    }
}
