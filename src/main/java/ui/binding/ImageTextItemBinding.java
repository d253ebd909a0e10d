/*
 * Abstract binding for an item with one image and one text, plus the ReplenishmentState2 model
 * that subclasses put into those two views through setModel.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import replenishment.ReplenishmentState2;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView textView;

    /**
     * Set only through setModel in the subclass, which also marks the binding dirty.
     */
    public ReplenishmentState2 mModel;

    public ImageTextItemBinding(Object component, View root, ImageView imageView, TextView textView) {
        super(component, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setModel(ReplenishmentState2 model);

}
