/*
 * Action carrying a GalvaRenBody for posting a linked card item. Equality and hashing depend on
 * the body alone.
 */
package galvaren;

import app.ui.util.AppUtils;

import ru.solsatro.data.remote.entities.post_body.GalvaRenBody;

public final class PostLinkedCardItemAction implements GalvaRenAction {
    public final GalvaRenBody linkedCardBody;

    public PostLinkedCardItemAction(final GalvaRenBody linkedCardBody) {
        this.linkedCardBody = linkedCardBody;
    }

    @Override
    public final String toString() {
        return "PostLinkedCardItem(linkedCardBody=" + linkedCardBody + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostLinkedCardItemAction)) {
            return false;
        }
        PostLinkedCardItemAction other = (PostLinkedCardItemAction) o;
        // The body is compared by value through AppUtils.areEqual.
        if (!AppUtils.areEqual(linkedCardBody, other.linkedCardBody)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on linkedCardBody directly, so a null body, which the constructor allows,
        // cannot be hashed.
        return linkedCardBody.hashCode();
    }
}
