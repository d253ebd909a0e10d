/*
 * Action carrying the categories picked before the complaint starts. The reducer copies this list
 * into the state with mask 54, which also resets isLoading to false and keeps the error, dialog
 * flag and log. Equality and hash follow the list.
 */
package tormevel.mvi;

import java.util.List;

import models.Category;
import text.StringBuilders;
import app.ui.util.AppUtils;

/** Initial action */
public final class InitArgs implements TormeVelAction
{
    public final List<Category> selectedCategories;

    @Override
        public String toString() {
        return StringBuilders.endBuilder(StringBuilders.newBuilder("InitArgs(selectedCategoriesList="), selectedCategories, ')');
    }

    
    public InitArgs(List<Category> selectedCategories) {
        // The not-null label matches the one TormeVelState uses for the same list.
        AppUtils.checkParameterNotNull(selectedCategories, "selectedCategoriesList");
        this.selectedCategories = selectedCategories;
    }

    
    @Override
        public int hashCode() {
        return this.selectedCategories.hashCode();
    }

    @Override
        public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitArgs)) {
            return false;
        }
        InitArgs initArgs = (InitArgs) other;
        if (!AppUtils.areEqual(this.selectedCategories, initArgs.selectedCategories)) {
            return false;
        }
        return true;
    }
}
