/*
 * On application start, after the base onCreate, sets AppStateTracker's shared static state to 1
 * and then notifies the registered trackers while holding the tracker lock.
 */
package ru.solsatro.utils;

import appstate.AppStateTracker;

import app.di.HiltBaseApplication;

import java.lang.ref.WeakReference;

public final class ProstorApp extends HiltBaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        int state = AppStateTracker.state;

        // If the state is already 1, the method returns without notifying anyone.
        if (AppStateTracker.state == 1) {
            return;
        }

        int newState = 1;
        AppStateTracker.state = newState;

        synchronized (AppStateTracker.lock) {
            for (WeakReference<AppStateTracker> listener : AppStateTracker.listeners) {
                // A weak reference may already have been cleared by garbage collection; cleared
                // entries are skipped but stay in the list.
                AppStateTracker it = listener.get();
                if (it != null) {
                    it.notifyListeners();
                }
            }
        }
    }
}
