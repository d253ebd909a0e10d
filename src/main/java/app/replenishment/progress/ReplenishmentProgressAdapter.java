/*
 * Shows the steps of a replenishment as a RecyclerView list, where each item is a
 * ReplenishmentStateHolder that marks a step as Previous, Current or Next. setItems replaces the
 * whole list. getItemViewType maps each holder kind to a view-type number, and onCreateViewHolder
 * inflates the matching layout and holder for that number. onBindViewHolder unwraps the holder's
 * ReplenishmentState2 and passes it to that holder's bind. The items list is the only state these
 * methods share, so the kind checks in getItemViewType, onCreateViewHolder and onBindViewHolder
 * must stay in step.
 */
package app.replenishment.progress;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import replenishment.ReplenishmentState2;
import state.ReplenishmentStateHolder;
import app.textinput.EndIconClickListener;
import app.ui.util.AppUtils;
import app.util.CommonUtils;

import ui.binding.ImageTextBindingBase;
import ui.binding.ImageTextItemBinding;
import ui.binding.ReplenishmentStatusBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.solsatro.R;

public final class ReplenishmentProgressAdapter extends RecyclerView.Adapter {
    /**
     * A raw list read through casts to ReplenishmentStateHolder, so any other element fails when
     * its view type or binding is resolved. It is public, and direct changes to it skip
     * notifyDataSetChanged.
     */
    public final ArrayList items = new ArrayList();

    /** Position following the current step, or null when there is no current step. */
    public final Integer findCurrentIndex() {
        // index counts from zero and index2 is the one-based result. For example, items [Previous,
        // Current, Next] return 2, while an empty list or one with no Current returns null. Only
        // the first Current is reported.
        int index = 0;
        for (Object item : this.items) {
            int index2 = index + 1;
            // index only goes negative after passing Integer.MAX_VALUE items, and the helper call
            // handles that case.
            if (index < 0) {
                CommonUtils.throwIndexOverflow();
                throw null;
            }
            if (((ReplenishmentStateHolder) item) instanceof ReplenishmentStateHolder.Current) {
                return Integer.valueOf(index2);
            }
            index = index2;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // These numbers must match the branches in onCreateViewHolder: 0 for Previous, 1 for
        // Current and 2 for Next. Any other holder subtype throws NoWhenBranchMatchedException.
        ReplenishmentStateHolder replenishmentStateHolder = (ReplenishmentStateHolder) this.items.get(i);
        if (replenishmentStateHolder instanceof ReplenishmentStateHolder.Previous) {
            return 0;
        }
        if (replenishmentStateHolder instanceof ReplenishmentStateHolder.Current) {
            return 1;
        }
        if (replenishmentStateHolder instanceof ReplenishmentStateHolder.Next) {
            return 2;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppUtils.checkParameterNotNull(viewGroup, "parent");
        ProgressViewHolder holder;
        // Every type other than 0 or 1 falls through to the Next layout, so in practice only the 2
        // from getItemViewType reaches this branch.
        if (i != 0) {
            if (i != 1) {
                View view = CommonUtils.inflateView(R.layout.item_next_repl_progress, viewGroup);
                AppUtils.checkNotNullExpressionValue(view, "item_next_repl_progress.makeView(parent)");
                holder = new ProgressViewHolder.NextProgressViewHolder(view);
            } else {
                View view = CommonUtils.inflateView(R.layout.item_current_repl_progress, viewGroup);
                AppUtils.checkNotNullExpressionValue(view, "item_current_repl_progre…     parent\n            )");
                holder = new ProgressViewHolder.CurrentProgressViewHolder(view);
            }
        } else {
            View view = CommonUtils.inflateView(R.layout.item_previous_repl_progress, viewGroup);
            AppUtils.checkNotNullExpressionValue(view, "item_previous_repl_progress.makeView(parent)");
            holder = new ProgressViewHolder.PreviousProgressViewHolder(view);
        }
        return holder;
    }

    public final void setItems(List<? extends ReplenishmentStateHolder<ReplenishmentState2>> newState) {
        AppUtils.checkParameterNotNull(newState, "newState");
        // The list is cleared and then filled with a copy, so later changes to the caller's list
        // do not show here. notifyDataSetChanged then makes every visible row rebind.
        this.items.clear();
        this.items.addAll(newState);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns ProgressViewHolder subclasses.
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        ReplenishmentStateHolder replenishmentStateHolder = (ReplenishmentStateHolder) this.items.get(i);
        ReplenishmentState2 replenishmentState2;
        // Each holder kind carries its own state field, so each branch unwraps it separately. The
        // state goes to whichever holder type getItemViewType picked for this position.
        if (replenishmentStateHolder instanceof ReplenishmentStateHolder.Current) {
            replenishmentState2 = (ReplenishmentState2) ((ReplenishmentStateHolder.Current) replenishmentStateHolder).state;
        } else if (replenishmentStateHolder instanceof ReplenishmentStateHolder.Next) {
            replenishmentState2 = (ReplenishmentState2) ((ReplenishmentStateHolder.Next) replenishmentStateHolder).state;
        } else {
            if (!(replenishmentStateHolder instanceof ReplenishmentStateHolder.Previous)) {
                throw new NoWhenBranchMatchedException();
            }
            replenishmentState2 = (ReplenishmentState2) ((ReplenishmentStateHolder.Previous) replenishmentStateHolder).state;
        }
        progressViewHolder.bind(replenishmentState2);
    }

    public static abstract class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Called on every bind with the step's state, and each subclass hands it to its own data
         * binding.
         */
        public abstract void bind(ReplenishmentState2 serviceStatusData);

        public static final class CurrentProgressViewHolder extends ProgressViewHolder {
            /**
             * Comes from DataBindingUtil.bind on the inflated row, so the row layout must produce
             * this binding type or the cast fails.
             */
            public final ImageTextBindingBase binding;
            /**
             * Replaced on every bind. It is built here but never shown by this class.
             */
            public AlertDialog errorDialog;
            public static final int viewType = 0;

            public CurrentProgressViewHolder(View view) {
                super(view);
                this.binding = (ImageTextBindingBase) DataBindingUtil.bind(view);
            }

            @Override
            public void bind(ReplenishmentState2 serviceStatusData) {
                AppUtils.checkParameterNotNull(serviceStatusData, "serviceStatusData");
                this.binding.setVm(serviceStatusData);
                Context context = this.binding.getRoot().getContext();
                // A new dialog is built on each bind, so its title and message follow the latest
                // state's titleResId and messageResId. The close button has a null listener, so it
                // only dismisses the dialog.
                this.errorDialog = new AlertDialog.Builder(context).setTitle(context.getString(serviceStatusData.titleResId)).setMessage(context.getString(serviceStatusData.messageResId)).setNegativeButton(context.getString(R.string.dialog_close_title), null).create();
                // The row's click listener is replaced on each bind and receives this holder,
                // through which the latest errorDialog can be reached.
                this.binding.getRoot().setOnClickListener(new EndIconClickListener(this, 2));
            }
        }

        public static final class NextProgressViewHolder extends ProgressViewHolder {
            public final ReplenishmentStatusBinding binding;

            public NextProgressViewHolder(View view) {
                super(view);
                // Each holder type expects its own binding class, which is tied to the layout
                // chosen in onCreateViewHolder.
                this.binding = (ReplenishmentStatusBinding) DataBindingUtil.bind(view);
            }

            @Override
            public void bind(ReplenishmentState2 serviceStatusData) {
                AppUtils.checkParameterNotNull(serviceStatusData, "serviceStatusData");
                // Only the binding's state variable is set, and the layout's bindings do the rest.
                this.binding.setState(serviceStatusData);
            }
        }

        public static final class PreviousProgressViewHolder extends ProgressViewHolder {
            public final ImageTextItemBinding binding;

            public PreviousProgressViewHolder(View view) {
                super(view);
                // As with the other holders, the cast depends on the layout inflated for view type
                // 0.
                this.binding = (ImageTextItemBinding) DataBindingUtil.bind(view);
            }

            @Override
            public void bind(ReplenishmentState2 serviceStatusData) {
                AppUtils.checkParameterNotNull(serviceStatusData, "serviceStatusData");
                this.binding.setModel(serviceStatusData);
            }
        }

        public ProgressViewHolder(View view) {
            super(view);
        }
    }
}
