package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the update dialog's two buttons and version text. It has no variables and observes no
 * fields (count 0).
 */
public abstract class UpdateDialogBinding extends ViewDataBinding {
  public static final int bindingFlag = 0;
  public final Button btContinue;
  public final Button btUpdate;
  public final TextView tvNewVersion;
  public UpdateDialogBinding(Object _bindingComponent, View _root, Button btContinue, Button btUpdate, TextView tvNewVersion) {
    super(_bindingComponent, _root, 0);
    this.btContinue = btContinue;
    this.btUpdate = btUpdate;
    this.tvNewVersion = tvNewVersion;
  }
}
