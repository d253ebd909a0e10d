/*
 * Builds a back stack of intents from an activity's declared parent chain and launches them
 * together as a new task. addParentStack walks parents upward from a component and inserts each
 * one at the same index, so ancestors end up ahead of their descendants. startActivities then
 * flags the first intent to clear and start a fresh task, and hands the whole array to
 * ContextHelper.ActivityStarter. Intents must be added before startActivities is called.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import contexts.ContextHelper;

public final class ParentStackBuilder implements Iterable<Intent> {

    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    public ParentStackBuilder(Context context) {
        this.context = context;
    }

    public final void startActivities() {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] intentArray = intents.toArray(new Intent[0]);
        // The flags go on a copy, so the stored first intent keeps its original flags and a later
        // call starts from the same list.
        intentArray[0] = new Intent(intentArray[0])
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        Object lock = ContextHelper.lock;
        ContextHelper.ActivityStarter.startActivities(context, intentArray, null);
    }

    public final ParentStackBuilder addParentStack(ComponentName sourceActivityName) {
        // Example: with intents [X], a source whose parent is P1 and P1's parent P2, insertAt is
        // 1; P1 goes in to give [X, P1], then P2 gives [X, P2, P1]. The loop stops when a lookup
        // returns null.
        final int insertAt = intents.size();
        try {
            Context navContext = context;
            for (Intent parent = ParentActivityLookup.getParentActivityIntent(navContext,
                    sourceActivityName); parent != null;
                 parent = ParentActivityLookup.getParentActivityIntent(context,
                         parent.getComponent())) {
                intents.add(insertAt, parent);
                navContext = context;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent"
                    + " metadata");
            // Intents inserted before the failing lookup stay in the list.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        return intents.iterator();
    }

}
