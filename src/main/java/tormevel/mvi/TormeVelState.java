/*
 * Holds six immutable fields: a loading flag, an optional error case with its error object, the
 * selected categories, a flag to open a dialog and a log text. The reducer never edits a state; it
 * builds the next one through copy, whose bit mask picks for each field the old value or the given
 * argument. The no-argument constructor yields the starting state, and equality and hashing cover
 * all six fields.
 */
package tormevel.mvi;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import ru.solsatro.ui.entities.BaseErrorCases;
import ru.solsatro.ui.entities.GlobalError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import models.Category;
import app.mvi.MviState;
import app.ui.util.AppUtils;

/** State of the support complaint store */
public final class TormeVelState implements MviState
{
    public final boolean isLoading;
    /**
     * The only reference field the constructor does not check for null; the starting state leaves
     * it null.
     */
    public final BaseErrorCases errorCase;
    public final GlobalError globalError;
    public final List<Category> selectedCategories;
    public final boolean startDialog;
    /**
     * The shown reducer keeps it in every transition, so it keeps whatever value the store started
     * with.
     */
    public final String log;

    public String toString() {
        return "TormeVelState(isLoading=" + this.isLoading + ", errorCase=" + this.errorCase + ", globalError=" + this.globalError + ", selectedCategoriesList=" + this.selectedCategories + ", startDialog=" + this.startDialog + ", log=" + this.log + ')';
    }

    public int hashCode() {
        int isLoading = this.isLoading ? 1 : 0;
        if (this.isLoading != false) {
            isLoading = 1;
        }
        int hashCode2 = isLoading * 31;
        BaseErrorCases baseErrorCase = this.errorCase;
        // A null errorCase hashes as 0; the fields fold in with multiplier 31, so isLoading true
        // adds 31^5 = 28629151 and startDialog true adds 31, with int overflow wrapping.
        int hashCode3 = (hashCode2 + (baseErrorCase == null ? 0 : baseErrorCase.hashCode())) * 31;
        int hashCode4 = (this.globalError.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.selectedCategories.hashCode() + hashCode4) * 31;
        int isStartDialog = this.startDialog ? 1 : 0;
        if (this.startDialog != false) {
            isStartDialog = 1;
        }
        return this.log.hashCode() + ((hashCode5 + isStartDialog) * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TormeVelState)) {
            return false;
        }
        TormeVelState tormeVelState = (TormeVelState) other;
        if (this.isLoading != tormeVelState.isLoading) {
            return false;
        }
        // Compared by identity, so two states match only when both hold the same case object or
        // both hold null.
        if (this.errorCase != tormeVelState.errorCase) {
            return false;
        }
        if (!AppUtils.areEqual(this.globalError, tormeVelState.globalError)) {
            return false;
        }
        if (!AppUtils.areEqual(this.selectedCategories, tormeVelState.selectedCategories)) {
            return false;
        }
        if (this.startDialog != tormeVelState.startDialog) {
            return false;
        }
        if (!AppUtils.areEqual(this.log, tormeVelState.log)) {
            return false;
        }
        return true;
    }

    public TormeVelState(boolean isLoading, BaseErrorCases errorCase, GlobalError globalError, List<Category> selectedCategories, boolean startDialog, String log) {
        AppUtils.checkParameterNotNull(globalError, "globalError");
        AppUtils.checkParameterNotNull(selectedCategories, "selectedCategoriesList");
        AppUtils.checkParameterNotNull(log, "log");
        this.isLoading = isLoading;
        this.errorCase = errorCase;
        this.globalError = globalError;
        this.selectedCategories = selectedCategories;
        this.startDialog = startDialog;
        this.log = log;
    }

  
     // always builds the default state; the arguments are not used
     public TormeVelState(boolean isLoading1, BaseErrorCases baseErrorCase, GlobalError globalError, List<Category> selectedCategories, boolean startDialog, String log, int mask, DefaultConstructorMarker marker) {
        this(false, null, new GlobalError("", "", null), EmptyList.INSTANCE, false, "");
    }

 /**
  * Each set mask bit keeps that field from tormeVelState: 1 isLoading, 2 errorCase, 4
  * globalError, 8 selectedCategories, 16 startDialog, 32 log. For example, mask 47 keeps all
  * fields except startDialog.
  */
 public static TormeVelState copy(TormeVelState tormeVelState, BaseErrorCases errorCase, GlobalError globalError, List<Category> selectedCategories, boolean startDialog, int mask) {
        // isLoading has no parameter: without bit 1 the copy gets false, which is how masks 54 and
        // 56 clear loading.
        boolean z = false;
        if ((mask & 1) != 0) {
            z = tormeVelState.isLoading;
        }
        if ((mask & 2) != 0) {
            errorCase = tormeVelState.errorCase;
        }
        if ((mask & 4) != 0) {
            globalError = tormeVelState.globalError;
        }
        if ((mask & 8) != 0) {
            selectedCategories = tormeVelState.selectedCategories;
        }
        if ((mask & 16) != 0) {
            startDialog = tormeVelState.startDialog;
        }
        // Without bit 32 log stays null here; all three reducer masks set that bit.
        String log = null;
        if ((mask & 32) != 0) {
            log = tormeVelState.log;
        }
        Objects.requireNonNull(tormeVelState);
        AppUtils.checkParameterNotNull(globalError, "globalError");
        AppUtils.checkParameterNotNull(selectedCategories, "selectedCategoriesList");
        AppUtils.checkParameterNotNull(log, "log");
        // Returns a fresh object, leaving tormeVelState unchanged.
        return new TormeVelState(z, errorCase, globalError, selectedCategories, startDialog, log);
    }

        public TormeVelState() {
        // Mask 63 and the nulls never reach the checks; the delegated constructor builds false
        // flags, no error case, a GlobalError of blank strings, an empty category list and an
        // empty log.
        this(false, null, null, null, false, null, 63, null);
    }


}
