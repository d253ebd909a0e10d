/*
 * Describes one navigation step to the complaint screen: it stores a TormeVelArgs value, reports a
 * fixed action id from R, and packs the value into a Bundle when the navigation component asks for
 * arguments. Equality covers the stored value only, while hashCode also folds in the action id.
 */
package app.support.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.TormeVelArgs;

/**
 * Navigation action to the complaint screen. Its single argument travels in the arguments map
 * under the key tormeVelArgs.
 */
public final class TormeVelNavAction implements NavDirections {
    /**
     * Raw map keyed by argument name. getArguments, equals and getTormeVelArgs all read its single
     * tormeVelArgs entry. The field is public, so that entry can be replaced or removed after
     * construction.
     */
    public final HashMap arguments = new HashMap();

    public TormeVelNavAction(TormeVelArgs tormeVelArgs) {
        arguments.put("tormeVelArgs", tormeVelArgs);
    }

    @Override
    public int getActionId() {
        // Fixed navigation action id; hashCode and toString reuse the same constant.
        return R.id.action_complaint_dest_to_tormeVelFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("tormeVelArgs")) {
            TormeVelArgs tormeVelArgs = (TormeVelArgs) arguments.get("tormeVelArgs");
            // The check tests the declared class, not the value, so every call takes the same
            // branch. A null value also takes this branch and is stored as null under the key.
            if (Parcelable.class.isAssignableFrom(TormeVelArgs.class) || tormeVelArgs == null) {
                __outBundle.putParcelable("tormeVelArgs", Parcelable.class.cast(tormeVelArgs));
            } else if (Serializable.class.isAssignableFrom(TormeVelArgs.class)) {
                __outBundle.putSerializable("tormeVelArgs", Serializable.class.cast(tormeVelArgs));
            } else {
                throw new UnsupportedOperationException(TormeVelArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    public TormeVelArgs getTormeVelArgs() {
        return (TormeVelArgs) arguments.get("tormeVelArgs");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TormeVelNavAction.class != object.getClass()) {
            return false;
        }
        TormeVelNavAction that = (TormeVelNavAction) object;
        // An action whose map lacks the key is unequal to one that holds it, even when both return
        // null from getTormeVelArgs.
        if (arguments.containsKey("tormeVelArgs") != that.arguments.containsKey("tormeVelArgs")) {
            return false;
        }
        if (getTormeVelArgs() != null ? !getTormeVelArgs().equals(that.getTormeVelArgs()) : that.getTormeVelArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: an args hash of 10 gives 31*1+10 = 41, then 41*31 = 1271, plus the action id.
        result = 31 * result + (getTormeVelArgs() != null ? getTormeVelArgs().hashCode() : 0);
        result = 31 * result + R.id.action_complaint_dest_to_tormeVelFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionComplaintDestToTormeVelFragment(actionId=" + R.id.action_complaint_dest_to_tormeVelFragment + "){"
                + "tormeVelArgs=" + getTormeVelArgs()
                + "}";
    }
}
