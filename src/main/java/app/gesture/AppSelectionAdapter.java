/*
 * RecyclerView adapter for AppSelectionFragment. Each app row is bound with its check box ticked
 * when the app's package is in fragment.selectedItems. Taps reach the given callbacks through
 * AppViewHolder.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import projekt.launcher.R;

/**
 * The app list of AppSelectionFragment: every launcher app with a check box ticked while its
 * package is among the fragment's selected items.
 */
public class AppSelectionAdapter extends RecyclerView.Adapter<AppViewHolder> {
    public final AppSelectionFragment fragment;
    private final List<LauncherActivityInfo> apps;
    private final SettingsCallbacks callbacks;

    public AppSelectionAdapter(AppSelectionFragment fragment, List<LauncherActivityInfo> apps, SettingsCallbacks callbacks) {
        this.fragment = fragment;
        this.apps = apps;
        this.callbacks = callbacks;
    }

    /** The selection key of a flattened component: its package. */
    public String getItemKey(String component) {
        // Here the string comes from flattenToString in onBindViewHolder, so it has the
        // "package/class" form. For example, "com.a/.Main" gives "com.a".
        return ComponentName.unflattenFromString(component).getPackageName();
    }

    public boolean isSelected(String component) {
        // Selection is kept per package. All activities of one package therefore show the same
        // check state.
        return fragment.selectedItems.contains(getItemKey(component));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hide_item, parent, false), callbacks);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        LauncherActivityInfo info = apps.get(position);
        holder.bind(info, isSelected(info.getComponentName().flattenToString()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
