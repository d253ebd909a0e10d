/*
 * Base binding for a layout holding one RecyclerView, inflated from fragment_support through
 * inflate; subclasses supply onBindViews.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public final RecyclerView recyclerView;
    public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // 0 local observable fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void onBindViews();

    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding the data-binding mapper registers for fragment_support, typed
        // as RecyclerBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_support, root, attachToRoot);
    }
}
