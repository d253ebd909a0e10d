/*
 * Base binding for fragment_welcome. It holds the confirm button, the input field with its layout,
 * the title view and a WelcomeVM slot. Subclasses pass the located views to the constructor and
 * implement setViewModel. getViewModel reads back whatever was stored in mViewModel.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.solsatro.R;
import ru.solsatro.ui.features.welcome.WelcomeVM;

public abstract class AbstractWelcomeBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final Button btConfirm;
    public final TextInputEditText edInput;
    public final TextInputLayout tilInput;
    public final TextView tvTitle;
    /**
     * Written by subclasses. getViewModel returns it as is, so it stays null until a subclass
     * assigns it.
     */
    public WelcomeVM mViewModel;

    public AbstractWelcomeBinding(Object component, View view, Button btConfirm, TextInputEditText edInput, TextInputLayout tilInput,
            TextView tvTitle) {
        // Reserves one observable local field for subclasses to register something to watch.
        super(component, view, 1);
        this.btConfirm = btConfirm;
        this.edInput = edInput;
        this.tilInput = tilInput;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(WelcomeVM viewModel);

    /** Inflates fragment_welcome through the data-binding mapper. */
    public static AbstractWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, root, attachToRoot);
    }

    /**
     * Returns null before any view model has been stored.
     */
    public WelcomeVM getViewModel() {
        return mViewModel;
    }
}
