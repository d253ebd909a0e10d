/*
 * Action reporting a successful post: it holds the newly linked card and the list of linked cards
 * that comes with it. Equality compares both fields by value, and hashing combines the card hash
 * with the list hash.
 */
package galvaren;

import java.util.List;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

import app.ui.util.AppUtils;

public final class PostLinkedCardItemSuccessAction implements GalvaRenAction {
    public final GalvaRenResponse newLinkedCard;
    /**
     * Nullable; equals and hashCode both treat null as a value.
     */
    public final List<GalvaRenResponse> newLinkedCardList;

    public PostLinkedCardItemSuccessAction(
            final GalvaRenResponse newLinkedCard,
            final List<GalvaRenResponse> newLinkedCardList
    ) {
        // Only the card is checked; newLinkedCardList may be null.
        AppUtils.checkParameterNotNull(newLinkedCard, "newLinkedCard");
        this.newLinkedCard = newLinkedCard;
        this.newLinkedCardList = newLinkedCardList;
    }

    @Override
    public final String toString() {
        return "PostLinkedCardItemSuccess(newLinkedCard=" + newLinkedCard
                + ", newLinkedCardList=" + newLinkedCardList + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostLinkedCardItemSuccessAction)) {
            return false;
        }
        PostLinkedCardItemSuccessAction other = (PostLinkedCardItemSuccessAction) o;
        if (!AppUtils.areEqual(newLinkedCard, other.newLinkedCard)) {
            return false;
        }
        if (!AppUtils.areEqual(newLinkedCardList, other.newLinkedCardList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a card hash of 4 and a null list give 4*31 + 0 = 124; a list hash of 6 would
        // give 130 instead.
        int result = newLinkedCard.hashCode() * 31;
        return (newLinkedCardList != null ? newLinkedCardList.hashCode() : 0) + result;
    }
}
