/*
 * Maps a layout with a RecyclerView, a TabLayout and a button into TabbedListBinding. It binds no
 * data: setVm, bindTabs and setVariable do nothing, and executeBindings only clears the dirty
 * flags that invalidateAll set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.solsatro.R;

public final class ManualTabsBindingImpl extends TabbedListBinding  {

    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Found by id rather than by tag: the list goes to slot 1, the tabs to slot 2 and the next
        // button to slot 3. The root layout takes slot 0.
        viewIdMap.put(R.id.rv_manual, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.bt_next_manual, 3);
    }


    public ManualTabsBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 4, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private ManualTabsBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        // Arguments follow the superclass constructor order: button, root, list, tabs, so slot 3
        // comes first.
        super(viewDataBindingComponent, root, (Button) so[3], (ConstraintLayout) so[0], (RecyclerView) so[1], (TabLayout) so[2]);

        this.contentLayout.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Leaves hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        return mdirty;
    }

    public final void bindTabs() {}

    @Override
    public final void setVm() {}

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setVariable always reports the id as unknown.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
