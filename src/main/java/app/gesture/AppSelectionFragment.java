/*
 * Settings screen that shows the device's launcher activities in a RecyclerView, sorted with
 * AppNameComparator, and lets the user check any number of them. Chosen apps are kept in
 * selectedItems as adapter keys. That list is seeded from the "selected_items" argument, toggled
 * by onItemClicked, and sent back as a "selected_items" extra to the target fragment's
 * onActivityResult with RESULT_OK when the fragment is destroyed. The host must be a
 * SettingsActivity, because the toolbar is put into edit mode on resume and set back to navigation
 * on pause and destroy.
 */
package app.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public class AppSelectionFragment extends Fragment implements SettingsCallbacks {
    public final List<String> selectedItems = new ArrayList<>();
    public AppSelectionAdapter adapter;
    public List<LauncherActivityInfo> launcherItems;
    public RecyclerView recyclerView;

    @Override
    public void onPause() {
        super.onPause();
        ((SettingsActivity) getActivity()).setToolbarNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SettingsActivity) getActivity()).setToolbarEditMode(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // When arguments exist they must hold a "selected_items" list, since addAll throws
        // NullPointerException on a null collection.
        if (args != null)
            selectedItems.addAll(args.getStringArrayList("selected_items"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // load apps and items
        launcherItems = Utilities.getLauncherItems(getContext());
        // Positions in this sorted list are the adapter positions that onItemClicked indexes, so
        // the adapter must be built on this same list.
        Collections.sort(launcherItems, AppNameComparator.INSTANCE);

        recyclerView = (RecyclerView)
                inflater.inflate(R.layout.biometrics_fragment, container, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AppSelectionAdapter(this, launcherItems, this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onItemClicked(final int pos) {
        // NO_POSITION (-1) would make launcherItems.get throw, so such a click is dropped.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }

        final ComponentName name = launcherItems.get(pos).getComponentName();
        final String component = name.flattenToString();
        // toggle the selection of the clicked item
        final String key = adapter.getItemKey(component);
        // Toggle: a key that is already present is removed, and otherwise it is added. Clicking
        // the same row twice leaves the selection as it was.
        if (adapter.fragment.selectedItems.contains(key)) {
            adapter.fragment.selectedItems.remove(key);
        } else {
            adapter.fragment.selectedItems.add(key);
        }
        // The holder is null when the row is not currently laid out; in that case only the stored
        // selection changes.
        final AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
        if (holder != null) {
            holder.checkBox.setChecked(adapter.isSelected(component));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((SettingsActivity) getActivity()).setToolbarNavigation();

        final Fragment target = getTargetFragment();
        if (target != null) {
            // putStringArrayListExtra requires an ArrayList, so the selection is copied into one.
            final ArrayList<String> appList = new ArrayList<>(selectedItems);
            final Intent intent = new Intent().putStringArrayListExtra("selected_items", appList);
            // The receiver checks the request code it set with setTargetFragment.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

}
