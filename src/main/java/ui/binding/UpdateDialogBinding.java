/*
 * Base binding for a new-version dialog with continue and update buttons and a version text. It
 * exposes the three views, turns down every variable id, and offers an inflate helper for the
 * dialog layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public abstract class UpdateDialogBinding extends ViewDataBinding {
  public static final int bindingFlag = 0;
  public final Button btContinue;
  public final Button btUpdate;
  public final TextView tvNewVersion;
  public UpdateDialogBinding(Object _bindingComponent, View _root, Button btContinue, Button btUpdate, TextView tvNewVersion) {
    // 0 local observable fields, which matches a layout with no variables.
    super(_bindingComponent, _root, 0);
    this.btContinue = btContinue;
    this.btUpdate = btUpdate;
    this.tvNewVersion = tvNewVersion;
  }

  /** The layout has no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** Inflates R.layout.fragment_new_version; the mapper picks the Impl for the layout folder in use. */
  public static UpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_new_version, root, attachToRoot);
  }
}
