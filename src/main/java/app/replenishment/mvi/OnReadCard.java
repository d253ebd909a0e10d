package app.replenishment.mvi;

import text.StringBuilders;

import nfc.CardData;

/** Событие срабатывания считывателя NFC */
public final class OnReadCard implements ReplenishmentAction {

    /**
     * NFC card data; the only field, used by equals, hashCode and toString.
     */
    public final CardData nfcCardData;

    /**
     * Reading the same card twice gives equal card data, and so two actions that compare equal.
     */
    public OnReadCard(CardData nfcCardData) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nfcCardData, "nfcCardData");
        this.nfcCardData = nfcCardData;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("OnReadCard(nfcCardData=").append(this.nfcCardData).append(')').toString();
    }

    @Override
    public int hashCode() {
        final CardData cardData = this.nfcCardData;
        return cardData.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof OnReadCard) {
                final OnReadCard onReadCard = (OnReadCard) object;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.nfcCardData, onReadCard.nfcCardData)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
