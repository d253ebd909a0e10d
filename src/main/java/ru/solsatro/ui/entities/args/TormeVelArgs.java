/*
 * Wraps a list of categories as a serializable argument value. Equality, hash code and text form
 * all come from that one list.
 */
package ru.solsatro.ui.entities.args;

import app.ui.util.AppUtils;

import java.io.Serializable;
import java.util.List;

import models.Category;

public final class TormeVelArgs implements Serializable {

    public final List<Category> categoriesList;

    public TormeVelArgs(List<Category> categoriesList) {
        // A null list fails here, so hashCode can call the list directly without a null check.
        AppUtils.checkParameterNotNull(categoriesList, "categoriesList");

        // The list is stored as the same reference that was passed in, so later changes to that
        // list change this object's equality and hash.
        this.categoriesList = categoriesList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TormeVelArgs)) return false;

        TormeVelArgs args = (TormeVelArgs) o;

        if (!AppUtils.areEqual(categoriesList, args.categoriesList))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return categoriesList.hashCode();
    }

    @Override
    public final String toString() {
        return "TormeVelArgs(categoriesList=" + categoriesList + ')';
    }
}
