/*
 * Binds the balance dialog to a BalanceVM. The amount input is two-way bound to selectedAmount,
 * and a submit tap calls onReplenishTap. mDirtyFlags records what changed: 0x1 when a view model
 * is set, and 0x2 for the full refresh started in the constructor. executeBindings takes and
 * clears these bits under the lock, then writes only what they cover. Typing flows back through
 * amountInputandroidTextAttrChanged into selectedAmount, while clicks reach onClick through
 * ClickListener.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ru.solsatro.R;

public final class BalanceBindingImpl extends AbstractBalanceBinding implements ClickListener.ClickCallback {
  /**
   * Layout ids of views that have no binding expression, mapped to slots 3 and 4 of the bindings
   * array so mapBindings still finds them. Slot 4 becomes amountLayout, and slot 3 is located but
   * not kept.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ru.solsatro.R.id.tvSetAmount, 3);
        sViewsWithIds.put(ru.solsatro.R.id.il_amount, 4);
    }

  public final ClickListener clickHandler;

  public BalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills a 5-slot array. Slots 0 to 2 come from tagged views and
    // slots 3 and 4 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private BalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
    // mapBindings used these tags to find the views, and clearing them leaves the tags unused once
    // mapping is done.
    this.submitButton.setTag(null);
    this.amountInput.setTag(null);
    this.rootLayout.setTag(null);
    // Storing this instance under R.id.dataBinding lets DataBindingUtil.getBinding(root) return it
    // later.
    root.setTag(R.id.dataBinding, this);
    // The 1 is the source id handed back to onClick, which does not check it because only one view
    // is clickable.
    this.clickHandler = new ClickListener(this,  1);
    // Sets 0x2 so the first executeBindings attaches the click listener and text watcher and
    // pushes the text.
    invalidateAll();
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x2
   * before any binding pass.
   */
  public long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so an earlier 0x1 is dropped. 0x2 alone still passes
        // both 0x3 checks, so nothing is skipped.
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
        // Copying and zeroing under the lock means a setViewModel arriving during the pass sets a
        // new bit and causes another pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelSelectedAmount = null;
    ru.solsatro.ui.features.balance.BalanceVM viewModel = this.viewModel;

    // Either bit reloads the text. After only setViewModel the flags are 0x1, so the text is
    // pushed but the listeners are not attached again.
    if ((dirtyFlags & 0x3L) != 0) {


        // With no view model, selectedAmount stays null, and null is what setText receives.
        if (viewModel != null) {
            // read viewModel.selectedAmount
            viewModelSelectedAmount = viewModel.selectedAmount;
        }
    }
    // The listener and the watcher do not depend on the view model, so they are attached only on
    // the 0x2 full refresh.
    if ((dirtyFlags & 0x2L) != 0) {

        this.submitButton.setOnClickListener(clickHandler);
        TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so text that
        // came back from the watcher is not rewritten.
        TextViewBindingAdapter.setText(this.amountInput, viewModelSelectedAmount);
    }
  }
  /**
   * The text watcher calls this on each edit. It copies the input's current text into
   * viewModel.selectedAmount, or drops the edit when no view model is set. Because selectedAmount
   * is a plain field, the write sets no flag and starts no rebind.
   */
  public InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.selectedAmount
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
          ru.solsatro.ui.features.balance.BalanceVM viewModel = BalanceBindingImpl.this.viewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




              viewModel.selectedAmount = ((java.lang.String)callbackArg_0);
          }
      }
  };
  @Override
  public void onClick(int sourceId) {
      ru.solsatro.ui.features.balance.BalanceVM viewModel = this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {





          // A tap while no view model is set does nothing.
          viewModel.onReplenishTap();
      }
  }
  @Override
  public void setViewModel(ru.solsatro.ui.features.balance.BalanceVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Reports property id 13 to this binding's observers, then requestRebind schedules a pass for
    // the 0x1 bit.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no local field can report a change and every id returns
    // false.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
