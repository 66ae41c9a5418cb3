/*
 * Hosts a settings screen that lists user-defined app drawer folders and lets the user create a
 * folder by name and pick the apps it holds. The folder list is read from Utilities, sorted, shown
 * through a RecyclerView adapter, and written back through saveFolders after each create or app
 * pick. Picking apps runs in a separate selection fragment that is started with this fragment as
 * its target. The folder being edited is kept in pendingFolder until onActivityResult consumes it.
 * While the fragment lives, the window's soft input mode is set to adjust nothing, and pause or
 * destroy set it back to unspecified.
 */
package app.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.R;

public class ItemOrderManager extends Fragment {

  /**
   * Cached folder list, replaced as a whole by reloadFolders and kept sorted; the adapter,
   * saveFolders and the empty-text visibility all read it.
   */
  public final List<AppInfo2> folders = new ArrayList<>();
  /**
   * Folder whose apps are being picked; set by showAppPicker and cleared once onActivityResult has
   * saved its new contents.
   */
  public AppInfo2 pendingFolder;
  public CheckBoxHandler folderAdapter;
  public TextView emptyText;

  public boolean dirty;
  /**
   * onCreate puts null at index 0 ahead of the saved tabs, so position 0 holds no tab.
   */
  public final List<AppInfo2> drawerTabs = new ArrayList<>();

  /**
   * Request code the picker's result must carry for onActivityResult to accept it.
   */
  private static final int REQUEST_CODE = 1000;

  @Override
  public void onPause() {
    super.onPause();
    // Undoes the SOFT_INPUT_ADJUST_NOTHING mode set in onCreate.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume puts a new preference fragment into R.id.config, replacing whatever was there.
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    ft.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
    ft.replace(R.id.config, new DrawerFolderPrefsFragment(), null);
    ft.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tab ids are set up before getDrawerTabs is read below.
    Utilities.setupDrawerTabId();
    // emptyText is still null at this point, so reloadFolders skips the visibility update;
    // onCreateView then applies it itself.
    reloadFolders();
    drawerTabs.add(null);
    drawerTabs.addAll(Utilities.getDrawerTabs());
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.drawer_customize_fragment, null, false);

    emptyText = view.findViewById(R.id.empty_text);
    emptyText.setText(R.string.pages_drawer_folders_empty);
    emptyText.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);

    FloatingActionButton createButton = view.findViewById(R.id.create_button);
    createButton.setOnClickListener(new ClickForwarder(this));

    // Kept in a field because createFolder calls notifyDataSetChanged on it.
    folderAdapter = new CheckBoxHandler(this, null);
    RecyclerView list = view.findViewById(R.id.recycler_view);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    list.setAdapter(folderAdapter);
    new ItemTouchHelper(new DialogActionHandler(this)).attachToRecyclerView(list);

    return view;
  }

  public void onCreateFolderClicked(View v) {
    View dialogView = getLayoutInflater().inflate(R.layout.create_new_folder_dialog, null, false);
    EditText editText = dialogView.findViewById(R.id.edit);

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setView(dialogView);
    builder.setTitle(R.string.pages_drawer_folder_add);
    builder.setPositiveButton(android.R.string.ok, new CreateFolderListener(this, editText));
    builder.setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE);

    AlertDialog dialog = builder.create();
    dialog.show();
    // OK starts disabled and can only be fetched once the dialog is shown; the text watcher added
    // next is what changes its state.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    editText.addTextChangedListener(new ButtonEnableTextWatcher(this, dialog));
  }

  /**
   * Adds the folder, saves it at the front of storage, then reloads so the list comes back sorted
   * before the adapter refreshes. Example: stored [A, B] and new "C" are saved as [C, A, B] and
   * shown as sorted by the comparator.
   */
  public void createFolder(EditText editText, DialogInterface dialog, int which) {
    AppInfo2 drawerFolder = new AppInfo2();
    drawerFolder.setTitle(editText.getText().toString());
    folders.add(drawerFolder);
    saveFolders(drawerFolder);
    reloadFolders();
    folderAdapter.notifyDataSetChanged();
    dialog.dismiss();
  }

  /**
   * Call {@link #showAppPicker(AppInfo2)}
   */
  public static void showPickerFor(ItemOrderManager fragment, AppInfo2 item) {
    fragment.showAppPicker(item);
  }

  public final void showAppPicker(AppInfo2 folder) {
    String name = AppSelectionFragment.class.getName();
    ArrayList<String> packageNames = new ArrayList<>();
    Bundle args = new Bundle();
    Fragment fragment = new AppSelectionFragment();

    // With a null folder the picker opens with nothing preselected, and pendingFolder keeps its
    // previous value. Preselection uses package names only, and contents without a target
    // component are skipped.
    if (folder != null) {
      for (ShortcutInfo info : folder.contents) {
        ComponentName componentName = info.getTargetComponent();
        if (componentName == null) continue;
        packageNames.add(componentName.getPackageName());
      }
      pendingFolder = folder;
    }
    args.putStringArrayList("selected_items", packageNames);
    fragment.setArguments(args);
    // Target fragment plus REQUEST_CODE is how the picker's result gets back to onActivityResult
    // here.
    fragment.setTargetFragment(this, REQUEST_CODE);

    FragmentTransaction ft = getFragmentManager().beginTransaction();
    ft.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
    ft.replace(R.id.container, fragment, name);
    // On the back stack, so going back returns to this list.
    ft.addToBackStack(name);
    ft.commit();
  }

  /**
   * Discards in-memory changes and reads the stored folders again; the null check covers calls
   * made before the view exists.
   */
  public final void reloadFolders() {
    folders.clear();
    folders.addAll(Utilities.getDrawerFolders());
    Collections.sort(folders, LauncherItemComparator.INSTANCE);
    if (emptyText != null) {
      emptyText.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Writes every folder with appendedFolder moved to the front, dropping any other folder whose
   * title equals its title. With null, the list is written in its current order. Example: folders
   * [A, B, C] with appendedFolder B are saved as [B, A, C].
   */
  public final void saveFolders(AppInfo2 appendedFolder) {
    boolean newFolder = appendedFolder == null;
    List<ItemInfo> folders = new ArrayList<>();
    List<ItemInfo> mergeSource = new ArrayList<>();

    for (AppInfo2 folder : this.folders) {
      if (!newFolder && appendedFolder.title.equals(folder.title)) {
        // Skip the saved folder; it is added first
        continue;
      }
      folders.add(folder);
    }
    //Add the appended folder to the top
    if (!newFolder) {
      mergeSource.add(appendedFolder);
    }
    mergeSource.addAll(folders);
    Utilities.saveDrawerFolders(mergeSource);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled pick, a missing pending folder or missing data leaves the stored folders
    // untouched.
    if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && pendingFolder != null && data != null) {
      List<String> packageNames = data.getStringArrayListExtra("selected_items");
      AppInfo2 folder = pendingFolder;
      // Contents are rebuilt from scratch, so apps deselected in the picker drop out.
      folder.contents.clear();

      Context context = getContext();
      List<LauncherActivityInfo> launcherActivities = Utilities.getLauncherItems(context);
      UserHandle userHandle = android.os.Process.myUserHandle();
      // Each launcher activity whose package is among the selected names becomes a shortcut, in
      // launcher-list order. A package with several launcher activities adds one shortcut per
      // activity, and a name listed twice adds the activity twice.
      int i = 0, size = launcherActivities.size();
      for (; i < size; ++i) {
        LauncherActivityInfo info = launcherActivities.get(i);
        ComponentName componentName = info.getComponentName();
        if (componentName == null) continue;
        for (String packageName : packageNames) {
          if (componentName.getPackageName().equals(packageName)) {
            // Take the label from the launcher activity info
            AppInfo appInfo = new AppInfo(context, info, userHandle);
            appInfo.title = info.getLabel();
            ShortcutInfo shortcutInfo = new ShortcutInfo(appInfo);
            shortcutInfo.componentName = componentName.flattenToShortString();
            shortcutInfo.isDrawerFolder = true;
            // Appended at the current end, so the order of the contents follows the loop.
            folder.add(shortcutInfo, folder.contents.size(), false);
          }
        }
      }

      // Saving puts the edited folder first in storage; the in-memory list is not reloaded here.
      saveFolders(folder);
      // Cleared so that a later result without a new showAppPicker call is ignored.
      pendingFolder = null;
    }
  }

  /**
   * Reloads the folder list
   */
  public static void refreshFolders(ItemOrderManager fragment) {
    fragment.reloadFolders();
  }

  public static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Case-insensitive title order, e.g. "apps" sorts before "Games"; both titles must be non-null.
   */
  public static int compareByTitle(AppInfo2 a, AppInfo2 b) {
    CharSequence titleA = a.title;
    CharSequence titleB = b.title;
    return titleA.toString().compareToIgnoreCase(titleB.toString());
  }

  public static class DrawerFolderPrefsFragment extends BaseSettingsFragment implements Preference.OnPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      addPreferencesFromResource(R.xml.drawer_folder_fragment_prefs);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
      // Accepts every change unchanged.
      return true;
    }
  }
}
