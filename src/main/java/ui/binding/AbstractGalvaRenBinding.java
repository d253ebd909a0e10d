/*
 * Base binding for the fragment_linked_bank_cards layout, exposing its RecyclerView and a
 * ValviLioVM holder. inflate passes the layout id to DataBindingUtil, which returns the binding
 * class registered for it. getVm and setVm only read and write mVm, and refresh is left to
 * subclasses.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.solsatro.R;
import ru.solsatro.ui.features.linked_bank_cards.ValviLioVM;

public abstract class AbstractGalvaRenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final RecyclerView recyclerView;
  public ValviLioVM mVm;

  public AbstractGalvaRenBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void refresh();

  /** Inflates fragment_linked_bank_cards; the mapper picks GalvaRenBindingImpl. */
  public static AbstractGalvaRenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_linked_bank_cards, root, attachToRoot);
  }

  // fragment_linked_bank_cards binds no expression to it; ValviLioFragment sets it all the same.
  public ValviLioVM getVm() {
    return mVm;
  }

  /**
   * Unlike the setters of the other bindings here, this only assigns the field. It marks no dirty
   * flag and requests no rebind, so no view changes as a result.
   */
  public void setVm(ValviLioVM vm) {
    this.mVm = vm;
  }
}
