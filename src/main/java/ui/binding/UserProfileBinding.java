/*
 * Base type for the user profile screen: holds the back and action buttons, the email input and
 * its layout, the email and phone text views, and the bound UserProfileVM. setVariable routes id
 * 13 to the subclass's setVm, and inflate lets a caller build the binding from the profile layout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.solsatro.ui.features.user_profile.UserProfileVM;

public abstract class UserProfileBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Button backButton;
    public final Button actionButton;
    public final TextInputEditText emailInput;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout emailLayout;
    public final TextView emailView;
    public final TextView phoneView;
    /**
     * Not final: setVm in the subclass replaces it, and the click and text listeners read it at
     * event time.
     */
    public UserProfileVM viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public UserProfileBinding(Object _bindingComponent, View _root,
        Button backButton, Button actionButton, TextInputEditText emailInput, ConstraintLayout rootLayout,
        TextInputLayout emailLayout, TextView emailView, TextView phoneView) {
        // One observable local field: the subclass uses slot 0 for the vm's state LiveData.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.emailInput = emailInput;
        this.rootLayout = rootLayout;
        this.emailLayout = emailLayout;
        this.emailView = emailView;
        this.phoneView = phoneView;
    }

    public abstract void setVm(UserProfileVM vm);

    /** Inflates R.layout.fragment_user_profile through the mapper, which picks the Impl for the layout's folder. */
    public static UserProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_user_profile, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id the Impls pass to notifyPropertyChanged for this variable.
        if (variableId != 13) {
            // Any other id is left unhandled and reported with false.
            return false;
        }
        setVm((UserProfileVM) variable);
        return true;
    }
}
