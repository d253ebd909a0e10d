package app.replenishment.mvi;

import text.StringBuilders;

import nfc.CardData;
import ru.solsatro.ui.features.replenishment.domain.WrongCardBackCase;

public final class SetWrongCardBackCase implements ReplenishmentAction {

    public final WrongCardBackCase wrongCardBackCase;
    public final CardData nfcCardData;

    /**
     * Only nfcCardData passes through n2.e_2.u; data is stored as given.
     */
    public SetWrongCardBackCase(WrongCardBackCase data, CardData nfcCardData) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nfcCardData, "nfcCardData");
        this.wrongCardBackCase = data;
        this.nfcCardData = nfcCardData;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("SetWrongCardBackCase(wrongCardBackCase=").append(this.wrongCardBackCase).append(", nfcCardData=").append(this.nfcCardData).append(')').toString();
    }

    @Override
    public int hashCode() {
        final WrongCardBackCase data = this.wrongCardBackCase;
        // Hash is wrongCardBackCase's hash times 31 plus nfcCardData's hash. For example, hashes 2
        // and 5 give 67.
        final int n2 = data.hashCode() * 31;
        final CardData nfcCardData = this.nfcCardData;
        return nfcCardData.hashCode() + n2;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetWrongCardBackCase) {
                final SetWrongCardBackCase setWrongCardBackCase = (SetWrongCardBackCase) object;
                // wrongCardBackCase is compared with ==, nfcCardData through n2.e_2.h.
                if (this.wrongCardBackCase == setWrongCardBackCase.wrongCardBackCase && kotlin.jvm.internal.Intrinsics.areEqual(this.nfcCardData, setWrongCardBackCase.nfcCardData)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
