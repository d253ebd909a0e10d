/*
 * Typed navigation arguments for the TormeVel fragment: fromBundle copies the one required
 * tormeVelArgs entry from a Bundle into a map, and getTormeVelArgs casts it back out. Equality,
 * hash and string form are all built from that single value.
 */
package calbefen.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.TormeVelArgs;

import androidx.navigation.NavArgs;

public final class TormeVelFragmentArgs implements NavArgs {
  public final HashMap argumentValues = new HashMap();

  @SuppressWarnings("unchecked")
  public static TormeVelFragmentArgs fromBundle(Bundle bundle) {
    TormeVelFragmentArgs __result = new TormeVelFragmentArgs();
    // The class loader is set first so the bundle can rebuild TormeVelArgs when the value
    // is read.
    bundle.setClassLoader(TormeVelFragmentArgs.class.getClassLoader());
    // A missing key and a stored null both end in IllegalArgumentException, since the argument has
    // no default value.
    if (bundle.containsKey("tormeVelArgs")) {
      TormeVelArgs tormeVelArgs;
      // This test looks at the class itself, not the stored value, so it gives the same answer on
      // every call; when it fails, UnsupportedOperationException is thrown before the bundle is
      // read.
      if (Parcelable.class.isAssignableFrom(TormeVelArgs.class)
          || Serializable.class.isAssignableFrom(TormeVelArgs.class)) {
        tormeVelArgs = (TormeVelArgs) bundle.get("tormeVelArgs");
      } else {
        throw new UnsupportedOperationException(TormeVelArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (tormeVelArgs == null) {
        throw new IllegalArgumentException("Argument \"tormeVelArgs\" is marked as non-null but was passed a null value.");
      }
      __result.argumentValues.put("tormeVelArgs", tormeVelArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"tormeVelArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public TormeVelArgs getTormeVelArgs() {
    // Gives null when the map has no entry, which fromBundle never allows but an instance made
    // with the default constructor would show.
    return (TormeVelArgs) argumentValues.get("tormeVelArgs");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || TormeVelFragmentArgs.class != object.getClass()) {
      return false;
    }
    TormeVelFragmentArgs that = (TormeVelFragmentArgs) object;
    // Key presence is compared before the values, because a missing entry and a stored null both
    // read back as null through the getter.
    if (argumentValues.containsKey("tormeVelArgs") != that.argumentValues.containsKey("tormeVelArgs")) {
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
    // Starting from 1 and multiplying by 31, the result is 31 plus the value's hash, or just 31
    // when the value is null.
    result = 31 * result + (getTormeVelArgs() != null ? getTormeVelArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TormeVelFragmentArgs{"
        + "tormeVelArgs=" + getTormeVelArgs()
        + "}";
  }
}
