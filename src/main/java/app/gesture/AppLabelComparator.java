/*
 * RecyclerView adapter for the hidden-apps screen. It binds each app row with its check box ticked
 * when the app's flattened component is in CustomAppFilter's hidden set. Row taps go through
 * AppViewHolder to the given callbacks. It also offers a static case-insensitive label comparison
 * for sorting the list.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Set;

import projekt.launcher.R;
import projekt.launcher.utils.CustomAppFilter;

/**
 * The hidden-apps list: every app with a check box that is ticked while the app is hidden.
 */
public class AppLabelComparator extends RecyclerView.Adapter<AppViewHolder> {
    /**
     * The set is fetched once, when the adapter is made. isAppHidden always consults that same set
     * object.
     */
    public final Set<String> hiddenApps = CustomAppFilter.getHiddenApps();
    private final List<LauncherActivityInfo> apps;
    private final SettingsCallbacks callbacks;

    public AppLabelComparator(List<LauncherActivityInfo> apps, SettingsCallbacks callbacks) {
        this.apps = apps;
        this.callbacks = callbacks;
    }

    /** Orders apps by label, ignoring case. */
    public static int compareLabels(LauncherActivityInfo a, LauncherActivityInfo b) {
        // Returns negative, zero or positive. For "Camera" against "calendar", the first
        // difference is 'm' against 'l', so the result is positive and Calendar sorts first.
        return a.getLabel().toString().compareToIgnoreCase(b.getLabel().toString());
    }

    public boolean isAppHidden(String component) {
        return hiddenApps.contains(component);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hide_item, parent, false), callbacks);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        LauncherActivityInfo info = apps.get(position);
        // The hidden set is keyed by the full flattened component, "package/class". Two activities
        // of one package are therefore tracked separately.
        holder.bind(info, isAppHidden(info.getComponentName().flattenToString()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
