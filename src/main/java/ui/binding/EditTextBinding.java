/*
 * Base binding for a text-input layout with save and cancel buttons; it keeps the views and an
 * inputHandler item that subclasses assign through setInputHandler.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem;

public abstract class EditTextBinding extends ViewDataBinding {
    public CardListItem.SearchCardItem inputHandler;
    public final Button btSave;
    public final Button btCancel;
    public final EditText etInput;
    public EditTextBinding(Object _bindingComponent, View _root, Button btSave, Button btCancel, EditText etInput) {
        // 0 local observable fields, so this binding observes nothing by itself.
        super(_bindingComponent, _root, 0);
        this.btSave = btSave;
        this.btCancel = btCancel;
        this.etInput = etInput;
    }
    public abstract void setInputHandler(@Nullable CardListItem.SearchCardItem inputHandler);
}
