/*
 * Handles a click on one card row. It looks up the item at the stored position in the adapter's
 * current list and passes both item and position to the adapter's click handler.
 */
package app.galvaren.ui;

import android.view.View;

import app.ui.util.AppUtils;

import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem;

public final class CardClickListener implements View.OnClickListener {
  public final GalvaRenAdapter adapter;
  public final int position;

  public CardClickListener(GalvaRenAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    GalvaRenAdapter cardsAdapter = adapter;
    int clickedPosition = position;
    AppUtils.checkParameterNotNull(cardsAdapter, "this$0");
    // The lookup runs at click time, so it reads whatever list the adapter holds then. If that
    // list is now shorter than position, get throws.
    GalvaRenRVItem clickedItem = cardsAdapter.items.get(clickedPosition);
    cardsAdapter.clickListener.onCardClick(clickedItem, clickedPosition);
  }
}
