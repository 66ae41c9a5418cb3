package app.gesture;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Utilities;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

/**
 * Fragment that shows the list view for selecting which apps are locked behind biometrics
 */
public class LockedAppsFragment extends Fragment implements SettingsCallbacks {

    /**
     * These are assigned in onCreateView and stay null until it runs.
     */
    public RecyclerView recyclerView;
    public List<LauncherActivityInfo> launcherItems;
    public LockedAppsAdapter adapter;

    @Override
    public void onPause() {
        super.onPause();
        ((SettingsActivity) getActivity()).setToolbarNavigation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((SettingsActivity) getActivity()).setToolbarNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SettingsActivity) getActivity()).setToolbarEditMode(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Load apps and sort them
        launcherItems = Utilities.getLauncherItems(getContext());
        // Sort before the adapter is built so that click positions index the same order the list
        // shows.
        Collections.sort(launcherItems, AppNameComparator.INSTANCE);

        // Create a new instance of the RecyclerView
        recyclerView = (RecyclerView) inflater.inflate(R.layout.biometrics_fragment, container, false);

        // Use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // Use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Setup the adapter
        adapter = new LockedAppsAdapter(launcherItems, this);
        recyclerView.setAdapter(adapter);

        // The RecyclerView itself is the fragment's root view.
        return recyclerView;
    }

    @Override
    public void onItemClicked(int position) {
        // Click positions can be NO_POSITION while the layout is updating, so bail out before
        // indexing the list.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        LauncherActivityInfo item = launcherItems.get(position);
        // The flattened component name is the key kept in the locked set and checked by isLocked,
        // so both must use this same form.
        String componentClassName = item.getComponentName().flattenToString();

        // Update locked apps set
        if (adapter.lockedApps.contains(componentClassName)) {
            adapter.lockedApps.remove(componentClassName);
        } else {
            adapter.lockedApps.add(componentClassName);
        }
        Set<String> lockedApps = adapter.lockedApps;
        SharedPreferences.Editor editor = adapter.preferences.edit();
        editor.remove("locked_apps").apply();
        editor.putStringSet("locked_apps", lockedApps).apply();
        // This is null when the row is not currently laid out; then only the stored set changes
        // here.
        AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.checkBox.setChecked(adapter.isLocked(componentClassName));
        }
    }
}
