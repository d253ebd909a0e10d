/*
 * Abstract base binding for a layout with an input field, a RecyclerView and cancel and confirm
 * buttons, tied to a TormeVelVM through an abstract setVm. The static inflate builds it from the
 * fragment_calbefen layout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.solsatro.ui.features.calbefen.TormeVelVM;

public abstract class TormeVelBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final EditText inputField;
    public final RecyclerView recyclerView;
    public final Button cancelButton;
    public final Button confirmButton;

    public TormeVelVM vm;

    static {
        DEFAULT_INDEX = 0;
    }

    public TormeVelBindingBase(Object bindingComponent, View view,
                                       EditText inputField,
                                       RecyclerView recyclerView,
                                       Button cancelButton,
                                       Button confirmButton) {
        // Reserves one observable slot for the subclass.
        super(bindingComponent, view, 1);
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setVm(TormeVelVM vm);

    public static TormeVelBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type is inferred as this class, so the layout's binding must extend it or the
        // call fails with a ClassCastException; when attachToRoot is true the inflated view is
        // added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_calbefen, root, attachToRoot);
    }
}
