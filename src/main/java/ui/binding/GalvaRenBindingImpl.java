/*
 * Binding for the linked bank cards layout that only locates views. Slot 1 of the bindings array
 * becomes the RecyclerView, and slot 0 is the root ConstraintLayout. The layout has no binding
 * expressions, so executeBindings only clears the dirty flags, refresh does nothing and
 * setVariable takes no variable. The view model lives in the base class through setVm.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class GalvaRenBindingImpl extends AbstractGalvaRenBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rvValviLioList has no binding expression, so it is found through this id map rather than
        // a tag, in slot 1.
        sViewsWithIds.put(ru.solsatro.R.id.rvValviLioList, 1);
    }

  public GalvaRenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A 2-slot array holds the root in slot 0 and the list in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private GalvaRenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  public long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x2 bit only makes hasPendingBindings true until the first pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }

    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        mDirtyFlags = 0;
    }
  }
  @Override
  public void refresh() {
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change is ever reported.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
