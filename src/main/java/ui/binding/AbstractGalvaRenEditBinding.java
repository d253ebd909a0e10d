/*
 * Declares the views and the view-model slot that every binding of rentevia_dialog shares. The
 * constructor takes the views that a concrete subclass has already located. Subclasses implement
 * setViewModel to store the view model and schedule a rebind. The generic setVariable entry point
 * forwards only variable id 13 to that setter.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.solsatro.ui.features.rentevia.GalvaRenEditVM;

public abstract class AbstractGalvaRenEditBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final Button btCancel;
    public final Button btConfirm;
    public final TextInputEditText edNewTitle;
    public final TextInputLayout tilNewTitle;
    public final TextView tvTitle;
    /**
     * Null until a subclass's setViewModel stores one. The shown subclass copes with null by
     * hiding the input field and showing no title or error.
     */
    public GalvaRenEditVM viewModel;

    public AbstractGalvaRenEditBinding(Object component, View view, Button btCancel, Button btConfirm, TextInputEditText edNewTitle,
            TextInputLayout tilNewTitle, TextView tvTitle) {
        // The 1 is the count of observable local fields. Subclasses register the view model's
        // state LiveData under local field id 0.
        super(component, view, 1);
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.edNewTitle = edNewTitle;
        this.tilNewTitle = tilNewTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(GalvaRenEditVM viewModel);

    /** Inflates R.layout.rentevia_dialog through the mapper, which picks the Impl for the layout's folder. */
    public static AbstractGalvaRenEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.rentevia_dialog, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id the Impls pass to notifyPropertyChanged for this variable.
        if (variableId != 13) {
            // Other ids are reported as unhandled. For id 13, a value that is not a GalvaRenEditVM
            // fails the cast with ClassCastException.
            return false;
        }
        setViewModel((GalvaRenEditVM) variable);
        return true;
    }
}
