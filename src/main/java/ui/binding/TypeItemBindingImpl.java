/*
 * Binds a CardListItem.CardItem to a row of two texts: the item's print field goes to primaryText
 * and its title to secondaryText. setState stores the item, sets 0x1, reports id 12 and schedules
 * a rebind, while invalidateAll sets 0x2. executeBindings copies and clears the bits under the
 * lock, and if either is set it reads both fields, using null when there is no state. The fields
 * are read directly at bind time, so changes inside the same item appear only after setState or
 * invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardlist.ui.CardListItem;
import ru.solsatro.R;

public final class TypeItemBindingImpl extends TextPairBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_type has no expression, so this map puts it in slot 3. It is located but not passed
        // to the base class.
        sViewsWithIds.put(ru.solsatro.R.id.tv_type, 3);
    }

  public TypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots hold the root, the two bound texts and tv_type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private TypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2 so the first pass writes both texts even before a state is set.
    invalidateAll();
  }
  public long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, so an earlier 0x1 is dropped, but 0x2 still passes the 0x3 check.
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing inside the lock means a setState during the pass triggers another pass.
        mDirtyFlags = 0;
    }
    java.lang.String stateSubtitle = null;
    java.lang.String stateTitle = null;
    CardListItem.CardItem state = this.state;

    // Either bit reads both fields. A null state leaves both values null, and null is what setText
    // receives.
    if ((dirtyFlags & 0x3L) != 0) {
        if (state != null) {
            // read state.print
            stateSubtitle = state.print;
            // read state.title
            stateTitle = state.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // print goes to primaryText and title goes to secondaryText, not the reverse.
        TextViewBindingAdapter.setText(this.primaryText, stateSubtitle);
        TextViewBindingAdapter.setText(this.secondaryText, stateTitle);
    }
  }

  @Override
  public void setState(CardListItem.CardItem State) {
    this.state = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 12 is the property id reported for state before the rebind is scheduled.
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every id returns false.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
