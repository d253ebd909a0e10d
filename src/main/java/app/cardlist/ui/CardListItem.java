/*
 * Models the kinds of rows a card list can hold: a search row with the typed text, category and
 * table rows that point to further ids, card rows, transaction rows, and two markers that carry no
 * data. Each row that carries data is immutable. Its equals compares every field in declaration
 * order and stops at the first mismatch. Its hashCode folds the same fields with a multiplier of
 * 31, so two rows built from equal data are equal and hash alike. The two markers expose a shared
 * INSTANCE and, with no equals override, compare by identity.
 */
package app.cardlist.ui;

import java.util.List;

import app.ui.util.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

/**
 * Has no members of its own; each nested subclass is one row kind.
 */
public abstract class CardListItem {

  public static final class SearchCardItem extends CardListItem {

    @NotNull
    public final String userCardInput;

    /**
     * Starts a search row with no input yet, so the field holds an empty string and hashCode can
     * still dereference it.
     */
    public SearchCardItem() {
      super();
      this.userCardInput = "";
    }

    public SearchCardItem(@NotNull String userCardInput) {
      super();
      AppUtils.checkParameterNotNull(userCardInput, "userCardInput");
      this.userCardInput = userCardInput;
    }

    @NotNull
    public String toString() {
      return "SearchCard(userCardInput=" + userCardInput + ')';
    }
    public boolean equals(Object it) {
      if (this == it) return true;
      if (!(it instanceof CardListItem.SearchCardItem)) return false;
      CardListItem.SearchCardItem other = (CardListItem.SearchCardItem) it;
      if (!AppUtils.areEqual(userCardInput, other.userCardInput)) return false;
      return true;
    }
    public int hashCode() {
      // Hashes only the input text, matching equals, which compares only that field.
      return userCardInput.hashCode();
    }
  }

  public static final class CategoryItem extends CardListItem {

    @NotNull
    public final String id;
    @NotNull
    public final String title;
    @NotNull
    public final List<String> nextIds;
    /**
     * The only nullable field among the row kinds; hashCode counts a null list as 0, and string
     * concatenation prints it as null.
     */
    @Nullable
    public final List<GalvaRenResponse> galvaRen;

    /**
     * galvaRen alone is stored without a not-null check, matching its nullable annotation.
     */
    public CategoryItem(@NotNull String id, @NotNull String title, @NotNull List<String> nextIds, @Nullable List<GalvaRenResponse> galvaRen) {
      super();
      AppUtils.checkParameterNotNull(id, "id");
      AppUtils.checkParameterNotNull(title, "title");
      AppUtils.checkParameterNotNull(nextIds, "nextIds");
      this.id = id;
      this.title = title;
      this.nextIds = nextIds;
      this.galvaRen = galvaRen;
    }

    public boolean equals(Object it) {
      if (this == it) return true;
      if (!(it instanceof CardListItem.CategoryItem)) return false;
      CardListItem.CategoryItem other = (CardListItem.CategoryItem) it;
      if (!AppUtils.areEqual(id, other.id)) return false;
      if (!AppUtils.areEqual(title, other.title)) return false;
      if (!AppUtils.areEqual(nextIds, other.nextIds)) return false;
      if (!AppUtils.areEqual(galvaRen, other.galvaRen)) return false;
      return true;
    }

    /**
     * Combines the field hashes in order with a multiplier of 31, wrapping on int overflow. For
     * example, if the first three field hashes are 1 and galvaRen is null: ((1*31+1)*31+1)*31+0
     * = 30783.
     */
    public int hashCode() {
      int result = id.hashCode();
      result = result * 31;
      result = result + title.hashCode();
      result = result * 31;
      result = result + nextIds.hashCode();
      result = result * 31;
      result = result + (galvaRen == null ? 0 : galvaRen.hashCode());
      return result;
    }
    @NotNull
    public String toString() {
      // In the text, galvaRen is shown under the label linkedCardList.
      return "Category(id=" + id + ", title=" + title + ", nextIds=" + nextIds + ", linkedCardList=" + galvaRen + ')';
    }
  }

  /**
   * Like CategoryItem but without a linked list. hashCode dereferences id, title and nextIds, so
   * all three must be non-null.
   */
  public static final class TableItem extends CardListItem {
    @NotNull
    public final String id;
    @NotNull
    public final String title;
    @NotNull
    public final List<String> nextIds;

    public TableItem(@NotNull String id, @NotNull String title, @NotNull List<String> nextIds) {
      super();
      this.id = id;
      this.title = title;
      this.nextIds = nextIds;
    }

    public boolean equals(Object it) {
      if (this == it) return true;
      if (!(it instanceof CardListItem.TableItem)) return false;
      CardListItem.TableItem other = (CardListItem.TableItem) it;
      if (!AppUtils.areEqual(id, other.id)) return false;
      if (!AppUtils.areEqual(title, other.title)) return false;
      if (!AppUtils.areEqual(this.nextIds, other.nextIds)) return false;
      return true;
    }

     /**
      * Uses the same 31-based fold as CategoryItem over three fields. With field hashes 1, 2 and 3
      * the result is (1*31+2)*31+3 = 1026.
      */
     public int hashCode() {
      int result = id.hashCode();
      result = result * 31;
      result = result + title.hashCode();
      result = result * 31;
      result = result + nextIds.hashCode();
      return result;
    }
    @NotNull
    public String toString() {
      // In the text, nextIds is shown under the label nextListId.
      return "Table(id=" + id + ", title=" + title + ", nextListId=" + nextIds + ')';
    }
  }

  /**
   * A card row keyed by print, sn and title. All three take part in equals and hashCode and must
   * be non-null.
   */
  public static final class CardItem extends CardListItem {
    @NotNull
    public final String print;
    @NotNull
    public final String sn;
    @NotNull
    public final String title;

    public CardItem(@NotNull String print, @NotNull String sn, @NotNull String title) {
      super();
      this.print = print;
      this.sn = sn;
      this.title = title;
    }

    public boolean equals(Object it) {
      if (this == it) return true;
      if (!(it instanceof CardListItem.CardItem)) return false;
      CardListItem.CardItem other = (CardListItem.CardItem) it;
      if (!AppUtils.areEqual(print, other.print)) return false;
      if (!AppUtils.areEqual(sn, other.sn)) return false;
      if (!AppUtils.areEqual(title, other.title)) return false;
      return true;
    }

    /**
     * With field hashes 2, 0 and 5 the result is (2*31+0)*31+5 = 1927.
     */
    public int hashCode() {
      int result = print.hashCode();
      result = result * 31;
      result = result + sn.hashCode();
      result = result * 31;
      result = result + title.hashCode();
      return result;
    }
    @NotNull
    public String toString() {
      return "Card(print=" + print + ", sn=" + sn + ", title=" + title + ')';
    }
  }

  public static final class TransactionItem extends CardListItem {
    @NotNull
    public final String transactionId;
    public final int amount;
    @NotNull
    public final String cardUid;
    @NotNull
    public final String date;
    @NotNull
    public final String status;

    /**
     * Only transactionId, cardUid and status go through the not-null check. date must still be
     * non-null, because hashCode and equals use it like the others.
     */
    public TransactionItem(@NotNull String transactionId, int amount, @NotNull String cardUid, @NotNull String date, @NotNull String status) {
      super();
      AppUtils.checkParameterNotNull(transactionId, "transactionId");
      AppUtils.checkParameterNotNull(cardUid, "cardUid");
      AppUtils.checkParameterNotNull(status, "status");
      this.transactionId = transactionId;
      this.amount = amount;
      this.cardUid = cardUid;
      this.date = date;
      this.status = status;
    }

    public boolean equals(Object it) {
      if (this == it) return true;
      if (!(it instanceof CardListItem.TransactionItem)) return false;
      CardListItem.TransactionItem other = (CardListItem.TransactionItem) it;
      if (!AppUtils.areEqual(transactionId, other.transactionId)) return false;
      // amount is a primitive int, so it is compared with != instead of through areEqual.
      if (this.amount != other.amount) return false;
      if (!AppUtils.areEqual(cardUid, other.cardUid)) return false;
      if (!AppUtils.areEqual(date, other.date)) return false;
      if (!AppUtils.areEqual(status, other.status)) return false;
      return true;
    }

    public int hashCode() {
      // amount is added raw after the first multiply. With a transactionId hash of 1 and an amount
      // of 5, the running value is 1*31+5 = 36 before cardUid, date and status fold in.
      int result = transactionId.hashCode() * 31 + amount;
      result = result * 31 + cardUid.hashCode();
      result = result * 31 + date.hashCode();
      result = result * 31 + status.hashCode();
      return result;
    }
    @NotNull
    public String toString() {
      return "Transaction(transactionId=" + transactionId + ", amount=" + amount + ", cardUid=" + cardUid + ", date=" + date + ", status=" + status + ')';
    }
  }

  /**
   * A marker with no data. Its private constructor runs once in the static initializer to fill
   * INSTANCE. With no equals or hashCode override, it compares by identity.
   */
  public static final class EmptyItem extends CardListItem {
    public static final CardListItem.EmptyItem INSTANCE;

    private EmptyItem() {
    }

    static {
      CardListItem.EmptyItem instance = new CardListItem.EmptyItem();
      INSTANCE = instance;
    }
  }

  /**
   * A marker with no data and a shared INSTANCE. Its constructor is the implicit public one, so
   * other instances can be made, and they would not equal INSTANCE.
   */
  public static final class PlaceholderItem extends CardListItem {
    public static final CardListItem.PlaceholderItem INSTANCE = new CardListItem.PlaceholderItem();
  }
}
