/*
 * Binds the biometry auth dialog layout to a BiometryVM. The constructor maps the inflated views,
 * wraps each button in a callback.ClickListener carrying id 1 or 2, and calls invalidateAll, whose
 * dirty bit 2 makes executeBindings attach those listeners. A tap comes back through onClick with
 * that id and is forwarded to the view model read at that moment, so a later setVm needs no
 * rebinding of the buttons. dirtyFlags is read and written only under the instance lock, so
 * setters on any thread and executeBindings do not lose each other's bits.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import ru.solsatro.ui.features.biometry.BiometryVM;

public final class BiometryBinding extends BiometryBindingBase implements callback.ClickListener.ClickCallback {

    /**
     * Slot 3 of the bindings array holds the view with tv_choose_auth_type; slots 0 to 2 come from
     * the layout's tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    public final callback.ClickListener firstClickListener;
    public final callback.ClickListener secondClickListener;

    /**
     * Bit 1 marks a new vm and bit 2 a full invalidation; the -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_choose_auth_type, 3);
    }

    public BiometryBinding(DataBindingComponent component, View view) {
        // 4 is the length of the bindings array, one slot per mapped view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private BiometryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(
            component, view,
            (Button) bindings[1],
            (Button) bindings[2],
            (ConstraintLayout) bindings[0]
        );

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.firstClickListener = new callback.ClickListener(this, 1);
        this.secondClickListener = new callback.ClickListener(this, 2);

        // Schedules the first executeBindings, which is the only place the click listeners get
        // attached.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int clicked) {
        // Id 1 (primary button) asks for biometric auth and id 2 (secondary button) for PIN auth;
        // any other id, or a null vm, does nothing.
        if (clicked != 1) {
            if (clicked == 2) {
                BiometryVM vm = this.vm;
                boolean isVM = false;
                if (vm != null) {
                    isVM = true;
                }
                if (isVM) {
                    vm.setPinAuth();
                }
            }
        } else {
            BiometryVM vm = this.vm;
            boolean isVM = false;
            if (vm != null) {
                isVM = true;
            }
            if (isVM) {
                vm.setBiometryAuth();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long temp;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass is kept for the next one.
            temp = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bit 2 attaches the listeners, so a vm change (bit 1) alone leaves the buttons as
        // they are.
        if ((temp & 2) != 0) {
            primaryButton.setOnClickListener(firstClickListener);
            secondaryButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /** Sets dirty flags and triggers rebind */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int flag) {
        return false;
    }

    @Override
    public final void setVm(BiometryVM vm) {
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
