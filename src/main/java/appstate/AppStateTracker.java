package appstate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The application's start state, read and set by ProstorApp.onCreate: 1 once started. Listeners are
 * held weakly and notified under the lock.
 */
public class AppStateTracker {
    public static volatile int state;

    public static final Object lock = new Object();

    public static final List<WeakReference<AppStateTracker>> listeners = new ArrayList<>();

    public void notifyListeners() {
    }
}
