/*
 * Holds the transaction history screen's views without binding any expressions. The root comes
 * from its binding tag, and the amount text, the chipgroup_filters group, six chips, the
 * cb_filters chip and the history RecyclerView are found by id through filterViewIdMap.
 * executeBindings only clears the dirty bits, so nothing is pushed to any view. hasPendingBindings
 * reports true from construction until that first pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ru.solsatro.R;

public final class TransactionHistoryBindingImpl2 extends ChipsListBinding {
   public long dirtyFlags = -1L;
   /**
    * Maps ten layout ids to slots 1 to 10 of the 11-slot views array; slot 0, the root, is found
    * by tag.
    */
   public static final SparseIntArray filterViewIdMap = new SparseIntArray();

   static {
      filterViewIdMap.put(R.id.tv_transfer_amount, 1);
      filterViewIdMap.put(R.id.chipgroup_filters, 2);
      filterViewIdMap.put(R.id.chip1, 3);
      filterViewIdMap.put(R.id.chip2, 4);
      filterViewIdMap.put(R.id.chip3, 5);
      filterViewIdMap.put(R.id.chip4, 6);
      filterViewIdMap.put(R.id.chip5, 7);
      filterViewIdMap.put(R.id.chip6, 8);
      filterViewIdMap.put(R.id.cb_filters, 9);
      filterViewIdMap.put(R.id.rv_history_transactions, 10);
   }

   public TransactionHistoryBindingImpl2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, filterViewIdMap));
   }

   private TransactionHistoryBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (Chip)views[9], (ChipGroup)views[2], (ConstraintLayout)views[0], (RecyclerView)views[10]);
      Chip cbFilters = (Chip)views[9];
      Chip chip1 = (Chip)views[3];
      Chip chip2 = (Chip)views[4];
      Chip chip3 = (Chip)views[5];
      Chip chip4 = (Chip)views[6];
      Chip chip5 = (Chip)views[7];
      Chip chip6 = (Chip)views[8];
      ChipGroup chipgroupFilters = (ChipGroup)views[2];
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      RecyclerView rvHistoryTransactions = (RecyclerView)views[10];
      TextView tvTransferAmount = (TextView)views[1];
      // Only the root carried a binding tag, so it is the one view whose tag is cleared.
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Clearing the flags is the whole pass: there are no variables or expressions whose values
      // could be written.
      synchronized(this){ this.dirtyFlags = 0L; }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         // Makes hasPendingBindings true until the next executeBindings clears it.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered for observation, so no change is ever reported.
      return false;
   }

   @Override
   public final void bindActions() {
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
