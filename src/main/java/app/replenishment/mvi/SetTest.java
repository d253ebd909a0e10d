package app.replenishment.mvi;

import text.StringBuilders;

import nfc.CardData;
import ru.solsatro.ui.features.replenishment.domain.ReplCases;

/** Данные для тестов */
public final class SetTest implements ReplenishmentAction {

    public final ReplCases replCase;
    public final CardData cardArgs;
    public final String description;
    public final Boolean isItTimeToPaid;

    /** Параметры, отмеченные битами defaultsMask, заменяются на null */
    public SetTest(ReplCases replCase, CardData cardArgs, String desc, Boolean isWithPayment, int defaultsMask) {
        super();
        // Example: defaultsMask 5 (bits 1 and 4) nulls replCase and description and keeps cardArgs
        // and isItTimeToPaid.
        this.replCase = (defaultsMask & 1) != 0 ? null : replCase;
        this.cardArgs = (defaultsMask & 2) != 0 ? null : cardArgs;
        this.description = (defaultsMask & 4) != 0 ? null : desc;
        this.isItTimeToPaid = (defaultsMask & 8) != 0 ? null : isWithPayment;
    }

    public SetTest() {
        // 15 sets all four bits, so every field ends up null.
        this(null, null, null, null, 15);
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("SetTest(replCase=").append(this.replCase).append(", cardArgs=").append(this.cardArgs).append(", description=").append(this.description).append(", isItTimeToPaid=").append(this.isItTimeToPaid).append(')').toString();
    }

    @Override
    public int hashCode() {
        final ReplCases replCase = this.replCase;
        int n = 0;
        // A null field contributes 0. With all fields null, as from the no-arg constructor, the
        // hash is 0.
        final int n2 = ((replCase != null) ? replCase.hashCode() : 0) * 31;
        final CardData cardArgs = this.cardArgs;
        final int n3 = (n2 + ((cardArgs != null) ? cardArgs.hashCode() : 0)) * 31;
        final String description = this.description;
        final int n4 = (n3 + ((description != null) ? description.hashCode() : 0)) * 31;
        final Boolean isItTimeToPaid = this.isItTimeToPaid;
        if (isItTimeToPaid != null) {
            n = isItTimeToPaid.hashCode();
        }
        return n4 + n;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetTest) {
                final SetTest setTest = (SetTest) object;
                // replCase is compared with ==; cardArgs, description and isItTimeToPaid go
                // through n2.e_2.h.
                if (this.replCase == setTest.replCase && kotlin.jvm.internal.Intrinsics.areEqual(this.cardArgs, setTest.cardArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, setTest.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.isItTimeToPaid, setTest.isItTimeToPaid)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
