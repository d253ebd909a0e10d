/*
 * Receives a chosen item of type T through onItemSelected, plus a separate onDismiss callback that
 * carries no data.
 */
package app.cardlist.ui;

public interface SupportItemListener<T> {
  public void onItemSelected(T state);

  public void onDismiss();
}
