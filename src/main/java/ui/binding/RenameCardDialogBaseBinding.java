package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.solsatro.ui.features.linked_cards.GalvaRenVM;

/**
 * Base binding for the rename card dialog. It holds the views and the GalvaRenVM variable, and
 * subclasses implement setViewModel.
 */
public abstract class RenameCardDialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public GalvaRenVM viewModel;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextInputEditText titleEdit;
    public final TextInputLayout titleLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RenameCardDialogBaseBinding(Object bindingComponent,
                                       View root,
                                       Button cancelButton,
                                       Button confirmButton,
                                       TextInputEditText titleEdit,
                                       TextInputLayout titleLayout) {
        // The final argument is the count of observed local fields. The subclass registers its one
        // LiveData at slot 0.
        super(bindingComponent, root, 1);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleEdit = titleEdit;
        this.titleLayout = titleLayout;

    }
    public abstract void setViewModel(GalvaRenVM vm);

    /** Inflates R.layout.linked_cards_dialog through the mapper, which picks the Impl for the layout's folder. */
    public static RenameCardDialogBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.linked_cards_dialog, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id the Impls pass to notifyPropertyChanged for this variable.
        if (variableId != 13) {
            return false;
        }
        setViewModel((GalvaRenVM) variable);
        return true;
    }
}
