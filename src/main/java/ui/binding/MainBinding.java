/*
 * Binds the main activity's drawer layout to a MainVM. The view model's state LiveData fills three
 * text views, its loading LiveData shows or hides the bottom navigation, and the vm is handed to
 * the included binding in slot 7. Both LiveData are registered as observed fields 0 and 2 during
 * executeBindings, so their changes come back through onFieldChange as dirty bits. Each pass runs
 * the two included bindings after its own views, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed through to them as well.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.solsatro.R;
import ru.solsatro.ui.features.main.MainVM;
import ru.solsatro.ui.features.main.mvi.MainState;

public final class MainBinding extends AbstractMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 state LiveData, 0x2 and 0x8 the included bindings, 0x4 loading LiveData, 0x10 new
     * view model, 0x20 invalidateAll; 0x40 and 0x80 are set only on the local copy in
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        // 12 is the length of the bindings array; every index in the tables below is a slot in it.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both layouts are included inside the view at slot 1, and their bindings land in slots 6
        // and 7.
        sIncludes.setIncludes(
            1,
            new String[]{
                "activity_main_load_animation",
                "error_layout"
            },
            new int[]{
                6,
                7
            },
            new int[]{
                R.layout.activity_main_load_animation,
                R.layout.error_layout
            }
        );
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are located by id into slots 8 to 11.
        sViewsWithIds.put(R.id.action_toolbar, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.no_internet, 10);
        sViewsWithIds.put(R.id.nav_view, 11);
    }

    public MainBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(
            component,
            root,
            (MaterialToolbar) bindings[8],
            (BottomNavigationView) bindings[2],
            (FragmentContainerView) bindings[9],
            (DrawerLayout) bindings[0],
            (MainBindingBase) bindings[7],
            (LoadAnimationBindingBase) bindings[6],
            (NavigationView) bindings[11],
            (TextView) bindings[10],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[5]
        );

        this.bottomNav.setTag(null);
        this.drawerLayout.setTag(null);
        // Included layouts report their changes to this binding
        ViewDataBinding errorBinding = this.drawerHeader;
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        ViewDataBinding animationBinding = this.navHeader;
        if (animationBinding != null) {
            setContainedBinding(animationBinding);
        }

        ((ConstraintLayout) bindings[1]).setTag(null);
        this.subtitleText.setTag(null);
        this.balanceText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String urlApi;
        String buildTime;
        String buildVersion;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainVM vm = this.viewModel;
        // 0x35 joins every bit that feeds this pass's views: state 0x1, loading 0x4, new vm 0x10
        // and invalidateAll 0x20.
        long viewModelDirty = dirty & 0x35;
        int visibility = 0;
        if (viewModelDirty != 0L) {
            // 49 is 0x31, so the texts are recomputed on a state change, a new vm or
            // invalidateAll, but not on a loading change alone.
            long stateDirty = dirty & 49L;
            if (stateDirty != 0L) {
                LiveData<MainState> state = null;
                if (vm != null) {
                    state = vm.state;
                }
                // Registering again on each pass makes field 0 follow the current vm's LiveData;
                // null unregisters it.
                updateLiveDataRegistration(0, state);
                MainState mainState = state != null ? state.getValue() : null;
                if (mainState != null) {
                    urlApi = mainState.getUrlApi();
                    buildTime = mainState.getBuildTime();
                    buildVersion = mainState.getUiAppVersion();
                } else {
                    buildVersion = null;
                    buildTime = null;
                    urlApi = null;
                }

                // The footer shows the build version string resource followed by the app version
                // taken from the state.
                StringBuilder resultString = new StringBuilder().append(footerText.getResources().getString(R.string.drawer_build_version));
                buildVersion = resultString.append(buildVersion).toString();
            } else {
                buildTime = null;
                urlApi = null;
                buildVersion = null;
            }
            // 0x34 covers a loading change, a new vm or invalidateAll.
            long loadingDirty = dirty & 0x34;
            if (loadingDirty != 0L) {
                LiveData<Boolean> loadingStatus = null;
                if (vm != null) {
                    loadingStatus = vm.loadingStatus;
                }
                updateLiveDataRegistration(2, loadingStatus);
                Boolean loadingStatusValue = loadingStatus != null ? loadingStatus.getValue() : null;
                // A null or false loading value counts as empty and hides the bottom navigation
                // with 8 (View.GONE); true keeps 0 (View.VISIBLE).
                boolean statusEmpty = !ViewDataBinding.safeUnbox(loadingStatusValue);
                if (loadingDirty != 0L) {
                    if (statusEmpty) {
                        dirty |= 0x80;
                    } else {
                        dirty |= 0x40;
                    }
                }
                if (statusEmpty) {
                    visibility = 8;
                }
            }
        } else {
            buildVersion = null;
            buildTime = null;
            urlApi = null;
        }
        
        // Worked case: a change to loading alone gives dirty 0x4, so viewModelDirty is 0x4. The
        // visibility is applied, but the 0x30 and 0x31 tests fail, so the texts and the included
        // binding keep their values and the null text locals are never written.
        if ((viewModelDirty & 0x34) != 0L) {
            this.bottomNav.setVisibility(visibility);
        }
        if ((viewModelDirty & 0x30) != 0L) {
            // Only a new vm or invalidateAll passes the vm down to the included binding in slot 7.
            this.drawerHeader.setVm(vm);
        }
        if ((viewModelDirty & 0x31) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, urlApi);
            TextViewBindingAdapter.setText(this.balanceText, buildTime);
            TextViewBindingAdapter.setText(this.footerText, buildVersion);
        }
        
        // The included bindings run after this one, so a vm just handed down is applied in the
        // same pass.
        executeBindingsOn(this.navHeader);
        executeBindingsOn(this.drawerHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding too.
        if (this.navHeader.hasPendingBindings()) {
            return true;
        }
        if (this.drawerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        // Invalidating the includes as well makes a full refresh cover every bound view on the
        // screen.
        this.navHeader.invalidateAll();
        this.drawerHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // LiveData registered through updateLiveDataRegistration is observed through this owner;
        // the includes get the same owner so they observe under the same lifecycle.
        super.setLifecycleOwner(owner);

        this.navHeader.setLifecycleOwner(owner);
        this.drawerHeader.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(MainVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int flag) {
        boolean result;
        long flags;

        // Each observed field id maps to its own dirty bit: 0 (state) to 0x1, 1 to 0x2, 2
        // (loading) to 0x4 and 3 to 0x8. A non-zero flag or an unknown id returns false and
        // schedules nothing.
        switch (fieldId) {
            case 0:
                LiveData<MainState> observable = (LiveData<MainState>) obj;
                if (flag != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        flags = this.dirtyFlags | 0x1L;
                        this.dirtyFlags = flags;
                    }
                    result = true;
                }
                break;
            case 1:
                LoadAnimationBindingBase animation = (LoadAnimationBindingBase) obj;
                if (flag != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        flags = this.dirtyFlags | 0x2L;
                        this.dirtyFlags = flags;
                    }
                    result = true;
                }
                break;
            case 2:
                LiveData<Boolean> observable2 = (LiveData<Boolean>) obj;
                if (flag != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        flags = this.dirtyFlags | 0x4L;
                        this.dirtyFlags = flags;
                    }
                    result = true;
                }
                break;
            case 3:
                MainBindingBase card = (MainBindingBase) obj;
                if (flag != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        flags = this.dirtyFlags | 0x8L;
                        this.dirtyFlags = flags;
                    }
                    result = true;
                }
                break;
            default:
                return false;
        }

        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setViewModel reports through notifyPropertyChanged.
        if (variableId == 13) {
            setViewModel((ru.solsatro.ui.features.main.MainVM) variable);
            return true;
        }
        return false;
    }
}
