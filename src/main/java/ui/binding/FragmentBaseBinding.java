/*
 * Abstract binding for the payment fragment layout. It holds the floating button, recycler view,
 * root layout and web view passed in by a subclass, tells the base binding it observes no fields,
 * and keeps a PaymentVM that callers set and read directly. The static inflate method gets an
 * instance through DataBindingUtil for fragment_payment.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.solsatro.R;
import ru.solsatro.ui.features.payment.PaymentVM;

public abstract class FragmentBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final androidx.recyclerview.widget.RecyclerView rvReplProgress;
    public PaymentVM mViewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.webkit.WebView webView;

    public FragmentBaseBinding(Object bindingComponent, View root
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.webkit.WebView webView
          ) {
        // 0 is the number of observable local fields, so nothing is registered for change
        // callbacks through this base.
        super(bindingComponent, root, 0);
        this.fab = fab;
        this.rvReplProgress = recyclerView;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
    public abstract void initViews();

    /** Inflates fragment_payment through the data-binding mapper. */
    public static FragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding type is inferred from the return type; if the layout maps to another binding
        // class, this call fails with a cast error.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment, root, attachToRoot);
    }

    // fragment_payment binds no expression to it; PaymentFragment sets it all the same.
    public PaymentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Plain assignment: no dirty bit is set and no rebind is requested, so the views do not react
     * to this call.
     */
    public void setViewModel(PaymentVM viewModel) {
        this.mViewModel = viewModel;
    }
}
