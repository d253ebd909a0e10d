/*
 * Declares the view fields and view-model slot for the sign-up screen binding. A concrete subclass
 * supplies setVm, and inflate obtains an instance through DataBindingUtil.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.solsatro.R;
import ru.solsatro.ui.features.sign_up.SignUpVM;

public abstract class SignUpBinding2 extends ViewDataBinding {
   public final Button saveButton;
   public final TextInputEditText emailInput;
   public final ConstraintLayout rootLayout;
   public final TextInputLayout passwordLayout;
   public final TextView titleView;
   public SignUpVM vm;
   public static final int BINDING_INDEX;

   static {
      BINDING_INDEX = 0;
   }

   public SignUpBinding2(Object bindingComponent, View root, Button saveButton, TextInputEditText emailInput, ConstraintLayout rootLayout, TextInputLayout passwordLayout, TextView titleView) {
      // The 1 passed to ViewDataBinding reserves one local observable slot for a subclass to
      // register with.
      super(bindingComponent, root, 1);
      this.saveButton = saveButton;
      this.emailInput = emailInput;
      this.rootLayout = rootLayout;
      this.passwordLayout = passwordLayout;
      this.titleView = titleView;
   }

   public abstract void setVm(SignUpVM vm);

   /** Inflates fragment_sign_up through the data-binding mapper. */
   public static SignUpBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The return type is inferred from the declaration. If the mapper produces a different
      // binding class for this layout, the implicit cast throws ClassCastException.
      return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot);
   }
}
