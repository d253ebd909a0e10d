/*
 * Holds an icon view, a title view and a ReplenishmentState2 variable for a layout binding;
 * subclasses apply the variable through setVm.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import replenishment.ReplenishmentState2;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public static final int vmBindingId = 0;

    public final ImageView icon;
    public final TextView title;
    public ReplenishmentState2 vm;

    public ImageTextBindingBase(
        Object binding,
        View view,
        ImageView icon,
        TextView title
    ) {
        // The 0 means this base binding watches no observable fields.
        super(binding, view, 0);

        this.icon = icon;
        this.title = title;
    }

    public abstract void setVm(ReplenishmentState2 viewModel);
}
