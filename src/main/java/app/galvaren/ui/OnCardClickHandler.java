/*
 * Callback for a card row click, given the clicked item and its adapter position.
 */
package app.galvaren.ui;

import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem;

public interface OnCardClickHandler {
  public void onCardClick(GalvaRenRVItem item, int position);
}
