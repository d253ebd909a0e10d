package ru.solsatro.ui.features.confirmed_email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import base.BaseFragment;

import app.ui.util.AppUtils;

import ui.binding.ConfirmEmailBinding;

import app.textinput.EndIconClickListener;

public final class ConfirmedEmailFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    public ConfirmEmailBinding binding;

    /**
     * Inflates the confirmed-email layout, wires the confirm button, then returns the binding's
     * root view.
     */
    @Override
    public final View Q(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        AppUtils.checkParameterNotNull(inflater, "inflater");

        int bindingId = ConfirmEmailBinding.DEFAULT_ID;
        DataBinderMapperImpl mapper = f_2.a;
        ConfirmEmailBinding binding = (ConfirmEmailBinding) ViewDataBinding.j(inflater,
                ru.solsatro.R.layout.fragment_confirmed_email, container, false, null);

        binding.s(F());

        // Stored before the listener is set so the click handler can reach it through this
        // fragment.
        this.binding = binding;

        binding.confirmButton
                .setOnClickListener(new EndIconClickListener(this, 4));

        // The field is read back and checked, so a missing binding fails here instead of returning
        // null.
        ViewDataBinding viewBinding = this.binding;
        if (viewBinding == null) {
            AppUtils.throwUninitializedProperty("binding");
            // If the helper returns, throw null raises a NullPointerException, so this branch
            // never falls through.
            throw null;
        }
        View root = viewBinding.e_4;
        // Fails fast if the binding has no root view.
        AppUtils.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
