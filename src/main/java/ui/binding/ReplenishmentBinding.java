/*
 * Abstract binding for the replenishment screen: exposes the root layout, progress recycler view
 * and notification text view, and keeps the ReplenishmentVM that subclasses store through
 * setViewModel. getViewModel returns whatever was last stored there.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.solsatro.R;
import ru.solsatro.ui.features.replenishment.ReplenishmentVM;

public abstract class ReplenishmentBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;
    public ReplenishmentVM mViewModel;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvReplProgress;
    public final TextView notificationView;

    public ReplenishmentBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout
        , RecyclerView progressList
        , TextView notificationView
    ) {
        // 1 is the number of observable slots; it must cover every index handed to
        // updateLiveDataRegistration, and ReplenishmentBindingImpl uses only index 0 for the state
        // LiveData.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        // The constructor parameter progressList ends up in rvReplProgress.
        this.rvReplProgress = progressList;
        this.notificationView = notificationView;
    }
    public abstract void setViewModel(ReplenishmentVM viewModel);

    public ReplenishmentVM getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_replenishment; the mapper picks the Impl for the layout folder in use. */
    public static ReplenishmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_replenishment, root, attachToRoot);
    }
}
