/*
 * History event wrapping a non-null list of order responses. Equality and hashing delegate to the
 * list, so two events are equal when their lists hold equal elements in the same order.
 */
package history2;

import java.util.List;

import app.ui.util.AppUtils;

import ru.solsatro.data.remote.order.OrderListResponse;

public final class OrderHistoryList implements HistoryEvent {
   public final List<OrderListResponse> orderList;

   @Override
   public final String toString() {
      // The printed label is GetHistoryRVItem, so logs show this event under that name.
      return "GetHistoryRVItem(orderList=" + this.orderList + ')';
   }

   public OrderHistoryList(List<OrderListResponse> orderList) {
      super();
      AppUtils.checkParameterNotNull(orderList, "orderList");
      this.orderList = orderList;
   }

   @Override
   public final int hashCode() {
      // The list's hash depends on element order and on each element's own hash.
      return this.orderList.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderHistoryList)) {
         return false;
      } else {
         OrderHistoryList otherEvent = (OrderHistoryList)other;
         return !AppUtils.areEqual(this.orderList, otherEvent.orderList) ? false : false == false;
      }
   }
}
