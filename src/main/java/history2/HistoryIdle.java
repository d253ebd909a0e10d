/*
 * Stateless history event, shared through INSTANCE, which is created when the class loads.
 */
package history2;

public final class HistoryIdle implements HistoryEvent {
   public static final HistoryIdle INSTANCE;

   static {
      HistoryIdle instance = new HistoryIdle();
      INSTANCE = instance;
   }
}
