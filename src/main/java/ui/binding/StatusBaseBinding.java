/*
 * Abstract binding base that holds an icon view, a title view, a subtitle view and an FAQItem
 * variable; subclasses implement setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.FAQItem;

public abstract class StatusBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    
    public FAQItem viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public StatusBaseBinding(Object bindingComponent,
                             View root,
                             ImageView iconView,
                             TextView titleView,
                             TextView subtitleView) {
        // The zero here means the base observes no fields of its own.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(FAQItem vm);
}
