/*
 * Binding for the replenish screen with no variables: the constructor maps the help button,
 * progress list, web view and root into the FragmentBaseBinding fields, and the rebind methods
 * only set and clear a dirty flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.solsatro.R;

public final class ReplenishBindingImpl extends FragmentBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // These ids give slots 1 to 3 and the root takes slot 0, matching the four slots requested
        // from mapBindings.
        VIEWS_WITH_IDS.put(R.id.fb_help, 1);
        VIEWS_WITH_IDS.put(R.id.rv_repl_progress, 2);
        VIEWS_WITH_IDS.put(R.id.web_view, 3);
    }

    public ReplenishBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, VIEWS_WITH_IDS));
    }

    private ReplenishBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (FloatingActionButton) bindings[1], (RecyclerView) bindings[2],
            (ConstraintLayout) bindings[0], (WebView) bindings[3]);

        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so a pass just clears the flag that invalidateAll set.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 replaces the initial -1, so hasPendingBindings reports true until the
            // first pass runs.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
