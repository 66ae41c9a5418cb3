/*
 * Worker-thread job for the gestures screen. It refreshes fragment.launcherActivities from
 * Utilities.getLauncherItems, then hops to the main thread to close the progress dialog and open
 * the app picker for the preference.
 */
package app.gesture;

import android.os.Handler;
import android.os.Looper;

import androidx.preference.ListPreference;

import com.android.launcher3.Utilities;

import projekt.launcher.fragments.behaviour.GesturesFragment;

/**
 * Runs on the launcher's worker thread: reloads the app list, then closes the loading dialog and
 * opens the app picker for the gesture on the main thread.
 */
public final class AppListLoader implements Runnable {
    private final GesturesFragment fragment;
    private final ListPreference preference;

    public AppListLoader(GesturesFragment fragment, ListPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public void run() {
        // The list is written from the worker thread, and the main thread reads it only in the
        // post below, after this write.
        fragment.launcherActivities = Utilities.getLauncherItems(fragment.context);
        // Dialogs and pickers must be touched on the main thread, so that work is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.progressDialog.dismiss();
            GesturesFragment.openAppPicker(fragment, preference);
        });
    }
}
