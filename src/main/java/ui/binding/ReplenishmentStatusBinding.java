/*
 * Declares the binding contract for a status row with an ImageView and a TextView driven by a
 * ReplenishmentState2, which a subclass applies in setState; no observable slots are reserved.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import replenishment.ReplenishmentState2;

public abstract class ReplenishmentStatusBinding extends ViewDataBinding {

    public static final int defaultViewId = 0;

    public ReplenishmentState2 state;
    public final ImageView avatarImage;
    public final TextView statusText;

    public ReplenishmentStatusBinding(Object _bindingComponent, View _root, 
        ImageView imgView, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = imgView;
        this.statusText = statusText;
    }

    public abstract void setState(ReplenishmentState2 State);
}
