/*
 * Forwards a click on a list row to the SupportItemListener given at construction, passing the
 * CardListItem captured with it. Both variant branches check the listener and item and then make
 * the same onItemSelected call.
 */
package app.cardlist.ui;

import android.view.View;

import app.ui.util.AppUtils;

import org.jetbrains.annotations.NotNull;

public final class SupportCardClickListener implements View.OnClickListener {
  // Selects which of the two click handlers sharing this class runs
  public final int variant;
  @NotNull
  public final SupportItemListener onSupportItemClick;
  /**
   * The row item delivered on click. It is fixed when the listener is built, so later changes to
   * the row do not reach it.
   */
  @NotNull
  public final CardListItem state;

  public SupportCardClickListener(@NotNull SupportItemListener onSupportItemClick, @NotNull CardListItem state, int variant) {
    this.variant = variant;
    this.onSupportItemClick = onSupportItemClick;
    this.state = state;
  }

  @Override
  public final void onClick(View view) {
    switch (variant) {
      case 0: {
        SupportItemListener listener = onSupportItemClick;
        CardListItem item = state;
        AppUtils.checkParameterNotNull(listener, "$onSupportItemClick");
        AppUtils.checkParameterNotNull(item, "$state");
        // The listener field has the raw SupportItemListener type, so any CardListItem is accepted
        // as the generic argument.
        listener.onItemSelected(item);
        return;
      }
      default: {
        SupportItemListener listener = onSupportItemClick;
        CardListItem item = state;
        int typeId = SupportAdapter.SupportViewHolder.TableViewHolder.typeId;
        AppUtils.checkParameterNotNull(listener, "$onSupportItemClick");
        AppUtils.checkParameterNotNull(item, "$state");
        listener.onItemSelected(item);
        return;
      }
    }
  }
}
