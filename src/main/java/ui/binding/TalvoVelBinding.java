/*
 * Declares the binding contract for the fragment_successful_replenishment screen. It holds the
 * done button, the root layout, a message text, a RecyclerView and the TalvoVelVM field. A
 * subclass implements setVm, and inflate returns the instance for the layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.solsatro.R;
import ru.solsatro.ui.features.successful_replenishment.TalvoVelVM;

public abstract class TalvoVelBinding extends ViewDataBinding {

    public static final int defaultViewId = 0;

    public TalvoVelVM vm;
    public final Button doneButton;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;
    public final RecyclerView cardsList;

    public TalvoVelBinding(Object _bindingComponent, View _root, 
        Button  buttonDone, ConstraintLayout constraintLayout,RecyclerView recyclerView,TextView text) {
        // The arguments arrive as button, root, RecyclerView, then text, an order that differs
        // from the field declarations; one observable slot is reserved.
        super(_bindingComponent, _root, 1);
        this.doneButton = buttonDone;
        this.rootLayout = constraintLayout;
        this.cardsList = recyclerView;
        this.messageText = text;
    }

    public abstract void setVm(TalvoVelVM Vm);

    /** Inflates fragment_successful_replenishment; the mapper picks the Impl for the layout folder. */
    public static TalvoVelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_successful_replenishment, root, attachToRoot);
    }
}
