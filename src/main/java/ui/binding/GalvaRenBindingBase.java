/*
 * Holds the linked cards screen's views and its GalvaRenVM for GalvaRenBinding. It maps variable
 * id 13 to setVm and inflates the fragment layout through DataBindingUtil.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.solsatro.ui.features.linked_cards.GalvaRenVM;

public abstract class GalvaRenBindingBase extends ViewDataBinding {

    public final FloatingActionButton addCardButton;
    /**
     * No binding expression writes to the list; filling it is left to the code that holds this
     * binding.
     */
    public final RecyclerView cardsList;
    public final TextView emptyText;
    /**
     * Set by setVm; a null vm makes the subclass hide both the add button and the empty text.
     */
    public GalvaRenVM vm;

    public static final int vmBindingId = 0;

    public GalvaRenBindingBase(
        Object binding,
        View view,
        FloatingActionButton button,
        RecyclerView list,
        TextView emptyText
    ) {
        // The 1 reserves one observed field, slot 0, which the subclass fills with the view
        // model's state LiveData.
        super(binding, view, 1);

        this.addCardButton = button;
        this.cardsList = list;
        this.emptyText = emptyText;
    }

    public abstract void setVm(GalvaRenVM viewModel);

    /** Inflates R.layout.fragment_linked_cards through the mapper, which picks the Impl for the layout's folder. */
    public static GalvaRenBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_linked_cards, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id the Impls pass to notifyPropertyChanged for this variable.
        if (variableId != 13) {
            return false;
        }
        // An object of any other type throws a ClassCastException here.
        setVm((GalvaRenVM) variable);
        return true;
    }
}
