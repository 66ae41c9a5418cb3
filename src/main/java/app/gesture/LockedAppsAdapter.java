/*
 * Backs a RecyclerView list of launcher activities in which each row has a check box. The box is
 * ticked when the activity's flattened component name is in the locked set, which is read from
 * preferences once, at construction. Rows are inflated from hide_item, and every holder gets the
 * same callbacks.
 */
package app.gesture;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The per-app lock list: every app with a check box that is ticked while the app is locked behind
 * biometrics ("locked_apps", flattened component names).
 */
public class LockedAppsAdapter extends RecyclerView.Adapter<AppViewHolder> {
    public final SharedPreferences preferences = App.getPrefs();
    /**
     * This is a mutable copy, so edits through this field never change the set the preferences
     * returned. An absent key gives an empty set. Later preference writes are not seen here.
     */
    public final Set<String> lockedApps =
            new HashSet<>(preferences.getStringSet("locked_apps", Collections.emptySet()));
    private final List<LauncherActivityInfo> apps;
    private final SettingsCallbacks callbacks;

    public LockedAppsAdapter(List<LauncherActivityInfo> apps, SettingsCallbacks callbacks) {
        this.apps = apps;
        this.callbacks = callbacks;
    }

    public boolean isLocked(String component) {
        // A plain set lookup, so a change to lockedApps shows on the next bind of that row.
        return lockedApps.contains(component);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hide_item, parent, false), callbacks);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        LauncherActivityInfo info = apps.get(position);
        // The lookup key is the flattened form because the stored set holds names in that form.
        holder.bind(info, isLocked(info.getComponentName().flattenToString()));
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so its size and order must not change without notifying the
        // adapter.
        return apps.size();
    }
}
