/*
 * Abstract binding base for a screen with a back button, a content layout, a RecyclerView list and
 * a TabLayout. Subclasses supply setVm, and inflate builds the concrete binding from
 * fragment_manual.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.solsatro.R;

public abstract class TabbedListBinding extends ViewDataBinding {
    public final Button backButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final TabLayout tabLayout;

    public static final int DEFAULT_POSITION = 0;

    public TabbedListBinding(Object _bindingComponent, View _root,
                                 Button button, ConstraintLayout cl, RecyclerView rv, TabLayout tl) {
        // The 0 tells ViewDataBinding that this base observes no local fields.
        super(_bindingComponent, _root, 0);
        this.backButton = button;
        this.contentLayout = cl;
        this.itemList = rv;
        this.tabLayout = tl;
    }

    public abstract void setVm();

    /** Inflates fragment_manual through the data-binding mapper. */
    public static TabbedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type casts the result to TabbedListBinding, so the binding class for
        // fragment_manual must extend this class or the call fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_manual, root, attachToRoot);
    }
}
