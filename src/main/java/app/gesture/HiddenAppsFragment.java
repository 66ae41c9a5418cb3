/*
 * Shows launcher activities, sorted by name, in a vertical list and lets the user toggle each
 * one's hidden state by tapping its row. Click positions index the same sorted list that backs the
 * adapter. The adapter's hiddenApps set of flattened component names is the state that gets
 * toggled, saved and pushed to CustomAppFilter. After each toggle the launcher model is asked to
 * reload if the app state exists.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import java.util.Collections;
import java.util.List;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.utils.CustomAppFilter;

public class HiddenAppsFragment extends Fragment implements SettingsCallbacks
    {
  public AppLabelComparator adapter;
  public RecyclerView recyclerView;

  public List<LauncherActivityInfo> launcherActivities;

  @Override
  public void onPause() {
    // All three callbacks call the superclass first, then change the toolbar. The first two set the
    // navigation, and the third turns on edit mode.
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
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.launcherActivities = Utilities.getLauncherItems(getContext());
      // Sorting before the adapter is built keeps list positions aligned with launcherActivities,
      // which onItemClicked indexes directly.
      Collections.sort(launcherActivities, AppNameComparator.INSTANCE);

      recyclerView = (RecyclerView) inflater.inflate(R.layout.hidden_apps_fragment, container, false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(
              new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
      adapter = new AppLabelComparator(launcherActivities, this);
      
      recyclerView.setAdapter(adapter);
      Utilities.changeActivityTheme(getActivity());
      
      return recyclerView;
  }

  @Override
  public void onItemClicked(int position) {
        // A position of -1 means there is no row, so it is ignored before the list is indexed.
        if (position == -1) return;

        ComponentName app = launcherActivities.get(position).getComponentName();
        AppLabelComparator appAdapter = adapter;
        // The flattened string form is the key stored in hiddenApps, so adding and removing use
        // the same text for a given component.
        String componentToToggle = app.flattenToString();
        RecyclerView recyclerView = this.recyclerView;
        if (appAdapter.hiddenApps.contains(componentToToggle)) {
            appAdapter.hiddenApps.remove(componentToToggle);
        } else {
            appAdapter.hiddenApps.add(componentToToggle);
        }

        CustomAppFilter.saveHiddenApps(appAdapter.hiddenApps);

        // Only a row that is currently laid out has a holder, so a null result is skipped.
        AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.checkBox.setChecked(appAdapter.isAppHidden(componentToToggle));
        }

        Context context = getContext();
        // Every component still in the set is marked hidden again, not only the toggled one; a
        // component just removed from the set is not passed here.
        for (String component : adapter.hiddenApps) {
            CustomAppFilter.setAppHidden(context, component, true);
        }

        if (LauncherAppState.INSTANCE != null) {
            LauncherAppState.INSTANCE.mModel.forceReload(-1);
        }
    }
}
