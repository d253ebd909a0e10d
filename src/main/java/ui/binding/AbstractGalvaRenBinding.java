package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractGalvaRenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final RecyclerView recyclerView;

  public AbstractGalvaRenBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // Zero local field ids, so no observable is tracked through onFieldChange.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void refresh();
}
