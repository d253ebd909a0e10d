/*
 * Builds the confirmed-email view. It inflates the layout through data binding, ties the binding
 * to the view lifecycle and keeps it in a field. It then attaches an EndIconClickListener to the
 * confirm button and returns the binding's root view.
 */
package ru.solsatro.ui.features.confirmed_email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.ui.features.Screen;

import app.ui.util.AppUtils;

import ui.binding.ConfirmEmailBinding;

import app.textinput.EndIconClickListener;

public final class ConfirmedEmailFragment extends Screen {
    /**
     * Set to 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_VALUE;

    public ConfirmEmailBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // A null inflater fails fast, before any layout work.
        AppUtils.checkParameterNotNull(inflater, "inflater");

        int bindingId = ConfirmEmailBinding.DEFAULT_VALUE;
        ConfirmEmailBinding binding = (ConfirmEmailBinding) DataBindingUtil.inflate(inflater,
                ru.solsatro.R.layout.fragment_confirmed_email, container, false);

        // With the view lifecycle owner set, LiveData used in the layout updates only while the
        // fragment's view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Stored in the field so that the check below, and other members of this fragment, can
        // reach the binding.
        this.binding = binding;

        binding.confirmButton
                .setOnClickListener(new EndIconClickListener(this, 4));

        // The root is read through the field; if the field is unset, throwUninitializedProperty
        // reports it under the name "binding".
        ViewDataBinding viewBinding = this.binding;
        if (viewBinding == null) {
            AppUtils.throwUninitializedProperty("binding");
            throw null;
        }
        View root = viewBinding.getRoot();
        // A null root fails with the expression text as its label.
        AppUtils.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
