/*
 * Settings screen for app drawer tabs: it loads the saved tabs, shows them in a list handled by an
 * ItemTouchHelper, and lets the user create a tab through a dialog and fill it with apps through a
 * selection fragment. reloadTabs reads stored tabs into drawerTabs, sorted by compareTabs, and
 * createTab and onActivityResult persist through saveTab. pickApps remembers the tab in pendingTab
 * and opens the selection with request code 2000. onActivityResult then rebuilds that tab from the
 * returned package names. A nested preference fragment in the config container keeps two switches
 * in step.
 */
package app.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.R;

public class DrawerTabsFragment extends Fragment {
    /**
     * Tabs in display order; reloadTabs refills it from storage and saveTab builds the saved list
     * from it.
     */
    public final List<AppInfo2> drawerTabs = new ArrayList<>();
    public ItemTouchHelper itemTouchHelper;
    public DrawerTabsAdapter adapter;
    /**
     * Tab waiting for the app selection; pickApps sets it, and onActivityResult fills, saves and
     * clears it.
     */
    public AppInfo2 pendingTab;
    public TextView emptyText;

    public boolean dirty;

    @Override
    public void onResume() {
        super.onResume();
        // onCreate sets ADJUST_NOTHING, but onResume runs after it and resets the mode to
        // unspecified, so that mode applies while the screen is visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Each start swaps a fresh preferences fragment into the config container (the view is
        // gone by the time the fragment stops).
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.config, new DrawerTabsPrefsFragment(), null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadTabs();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void showCreateTabDialog(View view) {
        View dialogView = getLayoutInflater().inflate(R.layout.create_new_folder_dialog, null, false);
        EditText editText = dialogView.findViewById(R.id.edit);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        builder.setTitle(R.string.pages_drawer_tabs_add);
        builder.setPositiveButton(android.R.string.ok, new CreateTabClickListener(this, editText));
        builder.setNegativeButton(android.R.string.cancel, DrawerTabsFragment::dismissDialog);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The OK button is disabled only after show(), once the dialog's buttons exist, and it
        // stays off until the text watcher enables it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        editText.addTextChangedListener(new InputEnableWatcher(this, dialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_customize_fragment, null, false);
        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText(R.string.pages_drawer_tabs_empty);
        // The empty label reflects the tabs that onCreate already loaded, because reloadTabs skips
        // the label while the view does not exist.
        emptyText.setVisibility(drawerTabs.isEmpty() ? View.VISIBLE : View.GONE);
        FloatingActionButton createButton = view.findViewById(R.id.create_button);
        createButton.setOnClickListener(this::showCreateTabDialog);
        adapter = new DrawerTabsAdapter(this, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        TabDragCallback callback = new TabDragCallback(this);
        // The ItemTouchHelper passes the list's touch gestures on to TabDragCallback.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2000 from pickApps with RESULT_OK is handled; a cancelled selection
        // leaves pendingTab set.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK){
            if (pendingTab != null && data != null){
                ArrayList<String> packageNames = data.getStringArrayListExtra("selected_items");
                AppInfo2 tab = pendingTab;
                // Contents are rebuilt from scratch, so apps the user deselected are dropped from
                // the tab.
                tab.contents.clear();
                Context context = getContext();
                UserHandle user = Process.myUserHandle();
                List<LauncherActivityInfo> allApps = Utilities.getLauncherItems(context);
                // A shortcut is appended for every launcher activity whose package was selected; a
                // package with two launcher activities adds two shortcuts, and selected packages
                // with no launcher activity are skipped.
                for (int i = 0; i < allApps.size(); i++) {
                    LauncherActivityInfo item = allApps.get(i);
                    ComponentName component = item.getComponentName();
                    if (component == null) continue;
                    for (String packageName : packageNames) {
                        if (component.getPackageName().equals(packageName)) {
                            com.android.launcher3.AppInfo app = new com.android.launcher3.AppInfo(context, item, user);
                            app.title = item.getLabel();
                            ShortcutInfo shortcut = new ShortcutInfo(app);
                            shortcut.componentName = component.flattenToShortString();
                            shortcut.isDrawerFolder = true;
                            tab.add(shortcut, tab.contents.size(), false);
                        }
                    }
                }
                saveTab(tab);
                pendingTab = null;
            }
        }
    }

    public void createTab(EditText editText, DialogInterface dialog, int which) {
        AppInfo2 tab = new AppInfo2();
        tab.setTitle(editText.getText().toString());
        // Creating a tab whose title already exists replaces the stored tab of that title, because
        // saveTab filters by title.
        tab.tabId = Utilities.getNextDrawerTabId();
        drawerTabs.add(tab);
        saveTab(tab);
        adapter.notifyDataSetChanged();
        // Reloading reads back the saved list so the new tab takes its sorted place instead of
        // staying at the end.
        reloadTabs();
        dialog.dismiss();
    }

    public final void pickApps(AppInfo2 tab) {
        String fragmentName = AppSelectionFragment.class.getName();
        ArrayList<String> packageNames = new ArrayList<>();
        Bundle args = new Bundle();
        Fragment fragment = new AppSelectionFragment();
        // With a null tab the selection starts empty and pendingTab keeps its earlier value.
        if (tab != null) {
            List<ShortcutInfo> contents = tab.contents;
            for (ShortcutInfo info : contents) {
                ComponentName compName = info.getTargetComponent();
                if (compName == null) continue;
                packageNames.add(compName.getPackageName());
            }
            pendingTab = tab;
        }
        args.putStringArrayList("selected_items", packageNames);
        fragment.setArguments(args);
        // Request code 2000 routes the selection result back to onActivityResult here.
        fragment.setTargetFragment(this, 2000);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.container, fragment, fragmentName);
        // The back stack entry lets Back return from the selection to this list.
        transaction.addToBackStack(fragmentName);
        transaction.commit();
    }

    public final void reloadTabs() {
        drawerTabs.clear();
        drawerTabs.addAll(Utilities.getDrawerTabs());
        Collections.sort(drawerTabs, DrawerTabsFragment::compareTabs);
        // emptyText is null when this runs from onCreate, before onCreateView has built the view.
        if (emptyText != null) {
            emptyText.setVisibility(drawerTabs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    // Saves the given tab first, replacing any tab with the same title; null just saves the current list
    public final void saveTab(AppInfo2 appInfo) {
        boolean remove = appInfo == null;
        List<AppInfo2> tabsToEdit = new ArrayList<>();
        List<AppInfo2> editedTabs = new ArrayList<>();
        for (AppInfo2 tab : drawerTabs) {
            if (remove || !appInfo.title.equals(tab.title)) tabsToEdit.add(tab);
        }
        // Example: with drawerTabs [A, B] and an edited B, the saved order is [B, A]; the edited
        // tab leads regardless of the sort.
        if (!remove) editedTabs.add(appInfo);
        editedTabs.addAll(tabsToEdit);
        Utilities.saveDrawerTabs(editedTabs);
    }

    // Tabs of type 0 are ordered by title, the rest by type
    public static int compareTabs(AppInfo2 entry1, AppInfo2 entry2) {
        int typeOrder1 = entry1.type;
        int typeOrder2 = entry2.type;
        if (typeOrder1 == 0 && typeOrder2 == 0) {
            return entry1.title.toString().compareToIgnoreCase(entry2.title.toString());
        } else {
            // Example: a type-0 tab sorts before a type-2 tab. Two tabs of the same non-zero type
            // compare equal, and the stable Collections.sort keeps their stored order.
            return ((Integer) entry1.type).compareTo(entry2.type);
        }
    }

    /**
     * Handler for the create dialog's cancel button.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Static entry point that forwards to the instance pickApps for code that holds the fragment.
     */
    public static void pickApps(DrawerTabsFragment fragment, AppInfo2 tab) {
        fragment.pickApps(tab);
    }

    /**
     * Preference screen shown in the config container; on creation the second switch copies the
     * first one's state, and a listener on the first keeps them linked afterwards.
     */
    public static class DrawerTabsPrefsFragment extends BaseSettingsFragment implements Preference.OnPreferenceChangeListener {
        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            addPreferencesFromResource(R.xml.drawer_tabs_fragment_prefs);
            SwitchPreference hideTabs = findPreference("pref_show_zeroth_tab");
            SwitchPreference hideApps = findPreference("pref_hide_apps_main_page");
            hideApps.setChecked(hideTabs.isChecked());
            hideTabs.setOnPreferenceChangeListener(new SwitchPreferenceChangeListener(hideApps));
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Every change is accepted unchanged.
            return true;
        }

        /**
         * Copies the new value to the given switch and disables that switch when the value is
         * false; nothing here enables it again. Returning true lets the change be stored.
         */
        public static boolean syncHideToggle(SwitchPreference hideTabs, Preference preference, Object newValue) {
            boolean isChecked = (boolean) newValue;
            hideTabs.setChecked(isChecked);
            if (!isChecked) hideTabs.setEnabled(false);
            return true;
        }
    }
}
