/*
 * Keeps a process-wide set of weakly referenced theme delegates and a shared default night mode,
 * with all registry access guarded by the lock object. Factory methods build a DelegateImpl for an
 * activity or a dialog. setDefaultNightMode stores an accepted mode and, when it changes, calls
 * contextApplyDayNight on each delegate still reachable. Weak references let delegates be
 * collected without unregistering; cleared entries are dropped during removal.
 */
package app.gesture;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ThemeUtil {
    /**
     * Monitor guarding activeDelegates. Java monitors are reentrant, so registerDelegate can call
     * removeDelegate while already holding it.
     */
    public static final Object lock = new Object();
    /**
     * Holds weak references, so this set alone does not keep a registered delegate reachable.
     */
    public static final IdentitySet<WeakReference<ThemeUtil>> activeDelegates = new IdentitySet();
    /**
     * Starts at -100, outside the accepted range, so the first call with any accepted mode counts
     * as a change.
     */
    public static int defaultNightMode = -100;

    public static ThemeUtil create(Activity activity, AppCompatCallback callback) {
        // No window is passed for an activity; the dialog overload passes the dialog's context and
        // window.
        return new DelegateImpl(activity, null, callback, activity);
    }

    public static ThemeUtil create(Dialog dialog, AppCompatCallback callback) {
        return new DelegateImpl(dialog.getContext(), dialog.getWindow(), callback, dialog);
    }

    public static void setDefaultNightMode(int nightMode) {
        // Only -1 through 3 are accepted; any other value is logged and ignored, leaving the mode
        // and the delegates untouched. Setting the current mode again does nothing.
        switch (nightMode) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
                if (defaultNightMode != nightMode) {
                    defaultNightMode = nightMode;
                    updateDelegates();
                    return;
                }
                return;
            default:
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        }
    }

    public static void registerDelegate(ThemeUtil delegate) {
        synchronized (lock) {
            // Removing first keeps at most one entry per delegate, so a delegate registered twice
            // still gets one callback per update.
            removeDelegate(delegate);
            activeDelegates.add(new WeakReference(delegate));
        }

    }

    public static void unregisterDelegate(ThemeUtil delegate) {
        synchronized (lock) {
            removeDelegate(delegate);
        }

    }

    public static void removeDelegate(ThemeUtil toRemove) {
        synchronized (lock) {
            Iterator i = activeDelegates.iterator();

            while (i.hasNext()) {
                ThemeUtil delegate = (ThemeUtil) ((WeakReference) i.next()).get();
                // Also prunes entries whose referent has been collected.
                if (delegate == toRemove || delegate == null) {
                    i.remove();
                }
            }

        }
    }

    public static void updateDelegates() {
        synchronized (lock) {
            Iterator i = activeDelegates.iterator();

            while (true) {
                if (!i.hasNext()) {
                    return;
                }

                WeakReference<ThemeUtil> ref = (WeakReference) i.next();
                ThemeUtil delegate = ref.get();
                // Cleared references are skipped here but stay in the set until a later removal.
                if (delegate != null) {
                    delegate.contextApplyDayNight();
                }
            }
        }
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onPostResume();

    public abstract void onDestroy();

    public abstract boolean contextApplyDayNight();

    public abstract void setLocalNightMode(int nightMode);

    public abstract boolean requestWindowFeature(int featureId);
}
