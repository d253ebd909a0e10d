/*
 * Collects thin static forwarders that pass their arguments unchanged to Activity framework
 * methods: starting an intent sender or activity for a result, finishing the task affinity,
 * checking permission rationale and requesting permissions, signalling that shared elements are
 * ready, and looking up a required view. The nested classes hold no state, so their methods can be
 * called in any order. Each result or exception comes from the framework call itself.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class ActivityCompatHelper extends ContextCompat {
    /**
     * Assigned in the static block rather than inline, so Java does not treat it as a compile-time
     * constant and callers read it at run time.
     */
    public static final int NO_REQUEST_CODE;

    static {
        NO_REQUEST_CODE = 0;
    }

    public ActivityCompatHelper() {
    }

    public static final class ActivityNavCompat {
        public static void startIntentSenderForResultCompat(
                Activity activity, IntentSender intent,
                int requestCode, Intent fillInIntent,
                int flagsMask, int flagsValues,
                int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            // IntentSender.SendIntentException from the framework is not caught here; it passes to
            // the caller.
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, options);
        }

        public static void finishAffinityCompat(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResultCompat(
                Activity activity, Intent intent, int requestCode,
                Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }
    }

    public interface SharedElementsReadyListener {
        void onReady();
    }

    public static final class PermissionCompat {
        public static boolean shouldShowRationale(
                Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        public static void requestPermissionsCompat(
                Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        /**
         * The argument is typed as Object and cast, so anything that is not an
         * OnSharedElementsReadyListener fails with ClassCastException.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }
    }

    public static final class ViewLookupCompat {
        public static <T extends View> T requireViewByIdCompat(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }
}
