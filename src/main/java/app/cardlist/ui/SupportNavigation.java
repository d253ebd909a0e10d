/*
 * Models the outcomes of a support step. ToTormeVel carries a list of Category items and is
 * compared and hashed by that list alone. Dismissed carries nothing, has a private constructor and
 * one shared INSTANCE, and compares by identity.
 */
package app.cardlist.ui;

import app.ui.util.AppUtils;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import models.Category;

public abstract class SupportNavigation {

  public static final class ToTormeVel extends SupportNavigation {

    @NotNull
    public final List<Category> tormeVelRVItems;

    public ToTormeVel(@NotNull List<Category> tormeVelRVItem) {
      super();
      AppUtils.checkParameterNotNull(tormeVelRVItem, "tormeVelRVItem");
      this.tormeVelRVItems = tormeVelRVItem;
    }

    @NotNull
    public String toString() {
      // The list is labelled with the singular constructor parameter name, not the field name.
      return "ToTormeVel(tormeVelRVItem=" + tormeVelRVItems + ')';
    }
    public boolean equals(Object it) {
      if (this == it) return true;
      if (!(it instanceof SupportNavigation.ToTormeVel)) return false;
      SupportNavigation.ToTormeVel other = (SupportNavigation.ToTormeVel) it;
      if (!AppUtils.areEqual(tormeVelRVItems, other.tormeVelRVItems)) return false;
      return true;
    }
    public int hashCode() {
      // Hashes only the list, matching equals, which compares only that field.
      return tormeVelRVItems.hashCode();
    }
  }

  public static final class Dismissed extends SupportNavigation {
    public static final Dismissed INSTANCE = new Dismissed();

    private Dismissed() {
    }
  }
}
