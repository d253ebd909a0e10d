/*
 * Holds the chip, chip group, recycler view and root layout of an inflated layout as final fields,
 * and leaves bindActions to subclasses. The super call declares 0 observed fields, so the binding
 * itself reacts to no observable changes.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipsListBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;

    public final Chip chip;

    public final ChipGroup chipGroup;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public ChipsListBinding(Object bindingComponent, View root
        , Chip chip
        , ChipGroup chipGroup
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, 0);
        this.chip = chip;
        this.chipGroup = chipGroup;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void bindActions();

    public static ChipsListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding registered for fragment_history; the cast to
        // ChipsListBinding only succeeds if that binding extends this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_history, root, attachToRoot);
    }
}
