/*
 * Carries the data that starts the linked-card screen: the fetched response list, whether adding a
 * card is allowed, and the uid and printNumber strings. It is a value object whose equals and
 * hashCode cover all four fields.
 */
package galvaren;

import java.util.List;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

import app.ui.util.AppUtils;

public final class InitAction implements GalvaRenAction {
    /**
     * May be null; hashCode maps null to 0, and equals compares it through AppUtils.areEqual.
     */
    public final List<GalvaRenResponse> galvaRenResponse;
    public final boolean isAddCardAvailable;
    public final String uid;
    public final String printNumber;

    public InitAction(
            final List<GalvaRenResponse> galvaRenResponse,
            final boolean isAddCardAvailable,
            final String uid,
            final String printNumber) {
        // Only uid and printNumber are checked, and hashCode depends on both being non-null.
        AppUtils.checkParameterNotNull(uid, "uid");
        AppUtils.checkParameterNotNull(printNumber, "printNumber");
        this.galvaRenResponse = galvaRenResponse;
        this.isAddCardAvailable = isAddCardAvailable;
        this.uid = uid;
        this.printNumber = printNumber;
    }

    @Override
    public final int hashCode() {
        // The result is ((listHash*31 + flag)*31 + uidHash)*31 + printHash. Example: a null list,
        // true, a uid hash of 2 and a print hash of 3 give 0, then (0+1)*31 = 31, then (2+31)*31 =
        // 1023, then 3+1023 = 1026.
        int result = (galvaRenResponse == null ? 0 : galvaRenResponse.hashCode()) * 31;
        result = (result + (isAddCardAvailable ? 1 : 0)) * 31;
        result = (uid.hashCode() + result) * 31;
        return printNumber.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The output is labelled InitArgs, not InitAction, so log searches must use that name.
        return "InitArgs(galvaRenResponse=" + galvaRenResponse
                + ", isAddCardAvailable=" + isAddCardAvailable
                + ", uid=" + uid
                + ", printNumber=" + printNumber + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitAction)) {
            return false;
        }
        InitAction other = (InitAction) o;
        if (!AppUtils.areEqual(galvaRenResponse, other.galvaRenResponse)) {
            return false;
        }
        if (isAddCardAvailable != other.isAddCardAvailable) {
            return false;
        }
        if (!AppUtils.areEqual(uid, other.uid)) {
            return false;
        }
        if (!AppUtils.areEqual(printNumber, other.printNumber)) {
            return false;
        }
        return true;
    }
}
