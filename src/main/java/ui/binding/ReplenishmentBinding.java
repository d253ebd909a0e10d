package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.solsatro.ui.features.replenishment.ReplenishmentVM;

/**
 * Base for the replenishment screen, holding its root layout, progress list and notification text.
 */
public abstract class ReplenishmentBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;
    public ReplenishmentVM mViewModel;
    public final ConstraintLayout rootLayout;
    public final RecyclerView progressList;
    public final TextView notificationView;

    public ReplenishmentBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout
        , RecyclerView progressList
        , TextView notificationView
    ) {
        // The 1 reserves one observed-field slot, which the implementation uses for the state
        // LiveData.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.progressList = progressList;
        this.notificationView = notificationView;
    }
    public abstract void setViewModel(ReplenishmentVM viewModel);
}
