/*
 * Base binding for fragment_faq, which exposes one RecyclerView and tracks no observable local
 * fields (the 0 passed up). Subclasses implement bindVariables, and inflate returns whichever
 * binding DataBindingUtil creates.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView rvList;

    public AbstractRecyclerBinding(Object component, View view, RecyclerView rvList) {
        super(component, view, 0);
        this.rvList = rvList;
    }

    public abstract void bindVariables();

    public static AbstractRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_faq, root, attachToRoot);
    }
}
