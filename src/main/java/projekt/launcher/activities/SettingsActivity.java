/*
 * Runs the launcher's settings screens. One activity swaps settings fragments into a container,
 * keeps a custom toolbar in step with the shown screen, and sends color picker results to the
 * fragment that owns each setting. onCreate falls back to the launcher when the launcher state or
 * its device profile is missing. Otherwise it applies the theme, shows pending purchase or
 * verification dialogs once, builds the toolbar, and opens a start screen chosen from the intent;
 * while ProjektLauncher.loadFragments is set, it also adds each class in FRAGMENTS with no
 * container. The static preferenceFragments map links each indexed preference to the fragment
 * class that holds it and is emptied in onDestroy. A local reload broadcast, heard only between
 * onResume and onPause, recreates the activity.
 */
package projekt.launcher.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import app.gesture.AnimationsFragment;
import app.gesture.AppDrawerIconFragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import app.gesture.SettingsClickListener2;
import app.gesture.BaseActivity2;
import app.gesture.BaseSettingsFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import app.gesture.ColorSettingsFragment;
import app.gesture.CustomizationFragment;
import common.DebuggingFragment;
import app.gesture.DockFragment;
import app.gesture.DrawerPreferencesFragment;
import app.gesture.DrawerTabsFragment;
import common.FolderIconFragment;
import app.gesture.FontPreferenceFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import app.gesture.GestureFragment;
import app.gesture.GridPreferencesFragment;
import app.gesture.HiddenAppsFragment;
import app.gesture.IconPreviewFragment;
import app.gesture.IconographyFragment;
import app.gesture.IntegrationsFragment;
import app.gesture.ItemOrderManager;
import app.gesture.InterfaceDesktopPrefsFragment;
import app.gesture.LockedAppsFragment;
import app.gesture.MainSettingsFragment;
import androidx.core.app.ActivityCompat;
import app.gesture.SettingsDialogClickListener2;
import common.SaveClickListener;
import common.SearchClickListener;
import app.gesture.SearchFragment;
import app.gesture.SettingsDialogClickListener;
import app.gesture.ThemeApplier;
import common.ShowFragmentRunnable;
import app.gesture.SmartspaceFragment;
import app.gesture.SettingsLongClickListener2;
import common.VerificationFailedListener;
import common.WeatherFragment;
import app.gesture.WidgetSettingsFragment;
import app.gesture.WorkspaceIconPrefsFragment;
import common.AppreciationListener;

import java.util.LinkedHashMap;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.fragments.behaviour.GesturesFragment;
import projekt.launcher.fragments.layout.InterfaceFragment;

public class SettingsActivity extends BaseActivity2 implements ColorChooserDialog.ColorCallback {

    /**
     * Classes that onCreate adds with no container while ProjektLauncher.loadFragments is set, in
     * this order. Each one is created through newInstance, so it needs an accessible no-argument
     * constructor. If one class throws, the loop stops and the classes after it are not added.
     */
    public static Class[] FRAGMENTS = {
        AnimationsFragment.class,
        ColorSettingsFragment.class,
        DebuggingFragment.class,
        InterfaceDesktopPrefsFragment.class,
        GestureFragment.class,
        DrawerPreferencesFragment.class,
        GesturesFragment.class,
        GridPreferencesFragment.class,
        IconographyFragment.class,
        InterfaceFragment.class,
        SmartspaceFragment.class,
        WeatherFragment.class,
        FontPreferenceFragment.class,
        WidgetSettingsFragment.class,
        IntegrationsFragment.class
    };

    /**
     * Static index from a Preference object to the fragment class that holds it, kept in insertion
     * order. Every instance of this activity shares it. For a duplicate preference the first owner
     * recorded is kept, and onDestroy empties the whole map.
     */
    public static LinkedHashMap<Preference, Class> preferenceFragments = new LinkedHashMap<>();

    /**
     * Title view of the custom toolbar. onCreate sets it only when an action bar exists, and
     * setTitleForFragment writes to it.
     */
    public TextView titleView;

    public static final String TAG = SettingsActivity.class.getSimpleName();

    /**
     * Recreates the activity only for the reload action and ignores other intents. It is
     * registered in onResume with a filter for that same action and unregistered in onPause, so
     * broadcasts sent while the activity is paused are never seen.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("projekt.launcher.activity.action.RELOAD".equals(action)) {
                // recreate runs onDestroy, which clears the preference index and sets
                // loadFragments again, so the new instance preloads FRAGMENTS again.
                recreate();
            }
        }
    };

    /**
     * Dialog button callback that ignores which. It dismisses the dialog first and then asks the
     * overlay manager to restore purchases.
     */
    public static void onResetConfirmed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        App.getOverlayManager().restorePurchases();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Adds the fragment with no container view, tagged with its full class name. Its arguments set
     * key_preference_load_start to true, where openFragment sets false, and they replace any
     * arguments the fragment already had.
     */
    public static void showFragment(final SettingsActivity settingsActivity, Fragment fragment) {
        final String name = fragment.getClass().getName();
        Bundle args = new Bundle();
        args.putBoolean("key_preference_load_start", true);
        fragment.setArguments(args);
        FragmentManager commitHost = settingsActivity.getFragmentHost();
        FragmentTransaction transaction = commitHost.beginTransaction();
        transaction.add(fragment, name);
        // commitNow attaches the fragment synchronously and cannot be combined with
        // addToBackStack. None is added here, so a preload leaves the back stack entry count that
        // onCreate checks unchanged.
        transaction.commitNow();
        // The runnable is posted to the current thread's looper and runs on a later pass, after
        // the synchronous add has finished.
        new Handler().post(new ShowFragmentRunnable(settingsActivity, fragment));
    }

    public static void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Static entry point into indexPreferences. For a fragment that is not a BaseSettingsFragment
     * it does nothing.
     */
    public static void loadFragment(SettingsActivity settingsActivity, Fragment fragment) {
        settingsActivity.indexPreferences(fragment);
    }

    /**
     * Makes a fragment the visible screen. Its arguments carry first_run from z and
     * key_preference_load_start as false. It replaces whatever is in R.id.container, with fade
     * animations for enter, exit, pop enter and pop exit, and goes on the back stack under its
     * full class name, which is also its tag for findFragmentByTag lookups.
     */
    public static void openFragment(final SettingsActivity settingsActivity, Fragment fragment, boolean z) {
        final String name;
        name = fragment.getClass().getName();
        Bundle args = new Bundle();
        args.putBoolean("first_run", z);
        args.putBoolean("key_preference_load_start", false);
        fragment.setArguments(args);
        // Puts the toolbar back in navigation mode, with back and search shown and save hidden, in
        // case an earlier screen left it in edit mode.
        settingsActivity.setToolbarNavigation();
        FragmentManager commitHost = settingsActivity.getFragmentHost();
        FragmentTransaction transaction = commitHost.beginTransaction();
        transaction.setCustomAnimations(
            R.animator.fade_in,
            R.animator.fade_out,
            R.animator.fade_in,
            R.animator.fade_out
        );
        transaction.replace(R.id.container, fragment, name);
        // Each opened screen adds one back stack entry. Back pops to the previous screen, and
        // onCreate uses a non-zero entry count to tell that the stack was restored.
        transaction.addToBackStack(name);
        transaction.commit();
        // commit is asynchronous, so the title is taken from the class name passed in rather than
        // from the host, where the fragment may not be yet.
        settingsActivity.setTitleForFragment(fragment.getClass().getSimpleName());
    }

    /**
     * Returns the first non-null fragment in host order that is visible (isVisible), or null
     * when none is.
     */
    public final Fragment getVisibleFragment() {
        // Fragments added by showFragment have no view, so isVisible is false for them and this
        // method never returns them.
        FragmentManager fragmentManager = getFragmentHost();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Does nothing when there is no action bar. Otherwise it relies on the custom toolbar view
     * that onCreate installs.
     */
    public void setToolbarNavigation() {
        ActionBar actionBarCompat = getActionBarCompat();
        if (actionBarCompat != null) {
            View actionCustomView = actionBarCompat.getCustomView();
            ImageView back = actionCustomView.findViewById(R.id.back);
            ImageView save = actionCustomView.findViewById(R.id.save);
            ImageView search = actionCustomView.findViewById(R.id.search);
            back.setVisibility(View.VISIBLE);
            search.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
        }
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Rebuilds the activity so that a new accent color takes effect. If the color screen is
     * visible, the activity's own intent gets launch_color_fragment. The new onCreate then sees an
     * empty back stack and opens the main screen with the color screen on top.
     */
    public void restartWithColorFragment() {
        Intent intent = getIntent();
        FragmentManager host = getFragmentHost();
        String str = "launch_color_fragment";
        ColorSettingsFragment colorFragment = (ColorSettingsFragment)host.findFragmentByTag(ColorSettingsFragment.class.getName());
        if (colorFragment != null && colorFragment.isVisible()) {
            intent.putExtra(str, true);
        }
        // Empties the whole back stack before the rebuild.
        host.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The changed intent is set back before recreate so that the rebuilt instance reads the
        // extra from getIntent.
        setIntent(intent);
        recreate();
    }

    public void onNavigateUpClicked(View view) {
        onBackPressed();
    }

    /**
     * Walks only two levels: the top-level preferences of the screen that are categories, and the
     * direct children of those categories. Loose top-level preferences are not indexed, and
     * neither are children of a group nested inside a category. A preference already in the map
     * keeps its first class. Example: a screen with category A holding 2 children, category B
     * holding 3, and one loose preference adds 5 entries, and indexing it again adds none.
     */
    public final void indexPreferences(Fragment fragment) {
        if (fragment instanceof BaseSettingsFragment) {
            PreferenceGroup screen = ((BaseSettingsFragment)fragment).getPreferenceScreen();
            int count = screen.getPreferenceCount();
            for (int index=0; index<count; index++) {
                Preference preference = screen.getPreference(index);
                if (preference instanceof PreferenceCategory) {
                    PreferenceCategory category = (PreferenceCategory)preference;
                    int childCount = category.getPreferenceCount();
                    for (int childIndex=0; childIndex<childCount; childIndex++) {
                        Preference p = category.getPreference(childIndex);
                        if (!preferenceFragments.containsKey(p)) {
                            preferenceFragments.put(p, fragment.getClass());
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the search screen, then turns edit mode off. That hides back and search and shows
     * save, overriding the navigation state that openFragment had just set.
     */
    public void onSearchClicked(View view) {
        openFragment(this, new SearchFragment(), false);
        setToolbarEditMode(false);
    }

    /**
     * Opens a market details URI for this app's own package name after dismissing the dialog.
     */
    public void openPlayStore(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * Required by ColorCallback. Dismissing the picker without choosing a color changes nothing.
     */
    @Override
    public void onColorChooserDismissed(ColorChooserDialog colorPicker) {
    }

    /**
     * Routes a picked color by the picker's tag, written as the fragment's simple name, a bar,
     * then a key; tag() is used unless it is null, and getTag() is the fallback. For
     * ColorSettingsFragment the key maps to a code from 0 to 12 and then to one preference key and
     * its Preference. An unknown key gives -1, which no case matches, so nothing is saved.
     * Example: the tag ColorSettingsFragment|scrim gives code 3 and saves under
     * pref_custom_drawer_background_color.
     */
    @Override
    public void onColorSelection(ColorChooserDialog colorPicker, int color) {
        String string = colorPicker.tag();
        if (string == null) {
            string = colorPicker.getTag();
        }
        // split takes a regular expression, so the bar has to be escaped to be matched literally.
        String[] split = string.split("\\|");
        if (split[0].equals(ColorSettingsFragment.class.getSimpleName())) {
            ColorSettingsFragment colorSettingsFragment =
                (ColorSettingsFragment)getFragmentHost().findFragmentByTag(ColorSettingsFragment.class.getName());
            // When the color fragment is no longer in the host, the pick is dropped.
            if (colorSettingsFragment != null) {
                String value = split[1];
                int i;
                switch (value) {
                    case "drawer_scroll_indicator":
                        i = 11;
                        break;
                    case "folder_background":
                        i = 10;
                        break;
                    case "dock_indicator":
                        i = 9;
                        break;
                    case "launcher_theme":
                        i = 0;
                        break;
                    case "scrim":
                        i = 3;
                        break;
                    case "bottom_glow":
                        i = 2;
                        break;
                    case "top_glow":
                        i = 1;
                        break;
                    case "smartspace_color":
                        i = 12;
                        break;
                    case "allapps_qsb":
                        i = 4;
                        break;
                    case "workspace_qsb":
                        i = 5;
                        break;
                    case "gicon_qsb_drawer":
                        i = 7;
                        break;
                    case "dock_background":
                        i = 8;
                        break;
                    case "gicon_qsb":
                        i = 6;
                        break;
                    default:
                        i = -1;
                        break;
                }
                // The codes only connect the two switches inside this method. Each code picks one
                // preference key and the matching Preference field of the fragment.
                switch (i) {
                    case 0:
                        colorSettingsFragment.updateColorPreference(color, "pref_launcher_accent_color", colorSettingsFragment.accentColorPref);
                        // Only the launcher theme color also rebuilds the activity, which returns
                        // to the color screen if it is visible.
                        restartWithColorFragment();
                        break;
                    case 1:
                        colorSettingsFragment.updateColorPreference(color, "pref_enable_custom_gradient_top_glow_color", colorSettingsFragment.topGlowColorPref);
                        break;
                    case 2:
                        colorSettingsFragment.updateColorPreference(color, "pref_enable_custom_gradient_bottom_glow_color", colorSettingsFragment.bottomGlowColorPref);
                        break;
                    case 3:
                        colorSettingsFragment.updateColorPreference(color, "pref_custom_drawer_background_color", colorSettingsFragment.drawerBackgroundPref);
                        break;
                    case 4:
                        colorSettingsFragment.updateColorPreference(color, "pref_drawer_qsb_color", colorSettingsFragment.drawerQsbColorPref);
                        break;
                    case 5:
                        colorSettingsFragment.updateColorPreference(color, "pref_workspace_qsb_color", colorSettingsFragment.workspaceQsbColorPref);
                        break;
                    case 6:
                        colorSettingsFragment.updateColorPreference(color, "pref_gicon_qsb_color", colorSettingsFragment.giconQsbColorPref);
                        break;
                    case 7:
                        colorSettingsFragment.updateColorPreference(color, "pref_gicon_qsb_drawer_color", colorSettingsFragment.giconQsbDrawerColorPref);
                        break;
                    case 8:
                        colorSettingsFragment.updateColorPreference(color, "pref_dock_background_color", colorSettingsFragment.dockBackgroundColorPref);
                        break;
                    case 9:
                        colorSettingsFragment.updateColorPreference(color, "pref_dock_indicator_color", colorSettingsFragment.dockIndicatorColorPref);
                        break;
                    case 10:
                        colorSettingsFragment.updateColorPreference(color, "pref_folder_background_color", colorSettingsFragment.folderBackgroundColorPref);
                        break;
                    case 11:
                        colorSettingsFragment.updateColorPreference(color, "pref_drawer_scroll_indicator", colorSettingsFragment.drawerScrollIndicatorPref);
                        break;
                    case 12:
                        colorSettingsFragment.updateColorPreference(color, "pref_smartspace_color", colorSettingsFragment.smartspaceColorPref);
                        break;
                }
            }
        } else if (split[0].equals(IconPreviewFragment.class.getSimpleName())) {
            // For IconPreviewFragment tags the key picks which icon settings fragment, looked up
            // by its class-name tag, saves the color as its text color. The tag names the preview
            // fragment, not the fragment that does the saving.
            String string2 = split[1];
            int c;
            switch (string2) {
                case "app_drawer_icon_text_color":
                    c = 0;
                    break;
                case "workspace_icon_text_color":
                    c = 2;
                    break;
                case "dock_icon_text_color":
                    c = 1;
                    break;
                case "folder_icon_text_color":
                    c = 3;
                    break;
                default:
                    c = -1;
                    break;
            }
            // Code 0 is the app drawer, 1 the dock, 2 the workspace and 3 folders. The unknown-key
            // value -1 matches nothing, so no color is saved.
            switch (c) {
                case 0:
                    ((AppDrawerIconFragment)
                        getFragmentHost().findFragmentByTag(
                            AppDrawerIconFragment.class.getName()
                    )).saveTextColor(color);
                    break;
                case 1:
                    ((DockFragment)
                        getFragmentHost().findFragmentByTag(
                            DockFragment.class.getName()
                    )).saveTextColor(color);
                    break;
                case 2:
                    ((WorkspaceIconPrefsFragment)
                        getFragmentHost().findFragmentByTag(
                            WorkspaceIconPrefsFragment.class.getName()
                    )).saveTextColor(color);
                    break;
                case 3:
                    ((FolderIconFragment)
                        getFragmentHost().findFragmentByTag(
                            FolderIconFragment.class.getName()
                    )).saveTextColor(color);
                    break;
            }
        } else if (split[0].equals(IconographyFragment.class.getSimpleName()) &&
                split[1].equals("pref_draw_icon_shape_color_mode_color")) {
            ((IconographyFragment)
                getFragmentHost().findFragmentByTag(
                    IconographyFragment.class.getName()
            )).saveIconColor(color);
        }
    }

    /**
     * Maps a fragment's simple class name to a toolbar title string. Four interface-related
     * classes share one title.
     */
    public final void setTitleForFragment(String s) {
        String string = null;
        if (s.equals(MainSettingsFragment.class.getSimpleName())) {
            string = getString(R.string.settings_toolbar);
        } else if (s.equals(ColorSettingsFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_theme_subcategory_colors);
        } else if (s.equals(IconographyFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_theme_subcategory_iconography);
        } else if (s.equals(FontPreferenceFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_theme_subcategory_typography);
        } else if (s.equals(GridPreferencesFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_layout_subcategory_grids);
        } else if (s.equals(InterfaceFragment.class.getSimpleName()) ||
                s.equals(InterfaceDesktopPrefsFragment.class.getSimpleName()) ||
                s.equals(DrawerPreferencesFragment.class.getSimpleName()) ||
                s.equals(GestureFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_layout_subcategory_interface);
        } else if (s.equals(IntegrationsFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_integrations);
        } else if (s.equals(WidgetSettingsFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_layout_subcategory_widgets);
        } else if (s.equals(AnimationsFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_behaviour_subcategory_animations);
        } else if (s.equals(GesturesFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_behaviour_subcategory_gestures);
        } else if (s.equals(DebuggingFragment.class.getSimpleName())) {
            string = getString(R.string.home_category_advanced_subcategory_debugging);
        } else if (s.equals(CustomizationFragment.class.getSimpleName())) {
            string = getString(R.string.pages_overview_customization);
        } else if (s.equals(HiddenAppsFragment.class.getSimpleName())) {
            string = getString(R.string.pref_pages_hide_apps_title);
        } else if (s.equals(LockedAppsFragment.class.getSimpleName())) {
            string = getString(R.string.pref_biometrics_per_app);
        } else if (s.equals(DrawerTabsFragment.class.getSimpleName())) {
            string = getString(R.string.pref_drawer_tabs_title);
        } else if (s.equals(ItemOrderManager.class.getSimpleName())) {
            string = getString(R.string.pref_drawer_folders_title);
        }
        // A name with no match, SearchFragment for one, leaves the current title in place.
        if (string != null) {
            titleView.setText(string);
        }
    }

    /**
     * Puts the toolbar into its save state: save is shown, while back and search are hidden. When
     * enabled is true they are INVISIBLE and keep their space; when it is false they are GONE and
     * take none. setToolbarNavigation reverses this.
     */
    public void setToolbarEditMode(boolean enabled) {
        ActionBar actionBarCompat = getActionBarCompat();
        if (actionBarCompat != null) {
            View actionCustomView = actionBarCompat.getCustomView();
            ImageView back = actionCustomView.findViewById(R.id.back);
            ImageView save = actionCustomView.findViewById(R.id.save);
            ImageView search = actionCustomView.findViewById(R.id.search);
            int visibility = View.VISIBLE;
            if (enabled) {
                visibility = View.INVISIBLE;
            } else {
                visibility = View.GONE;
            }
            back.setVisibility(visibility);
            if (enabled) {
                visibility = View.INVISIBLE;
            } else {
                visibility = View.GONE;
            }
            search.setVisibility(visibility);
            save.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Results arrive in onRequestPermissionsResult, which hands them to every fragment in the
     * host.
     */
    public void requestAppPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Opens the system app details screen for this package and returns false whatever the outcome.
     */
    public boolean onAppInfoClicked(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        return false;
    }

    /**
     * Decides what back does based on the visible screen, after resetting the toolbar to
     * navigation mode. On the main screen it starts the home intent instead of popping. With no
     * main screen in the host, as when onCreate opened only the integrations or widgets screen,
     * finishAffinity ends the task. The listed sub-screens only pop through backPressedDispatcher.
     * Any other screen pops and then sets the title again from whatever fragment is now visible.
     */
    @Override
    public void onBackPressed() {
        setToolbarNavigation();

        MainSettingsFragment mainSettingsFragment =
            (MainSettingsFragment)getFragmentHost().findFragmentByTag(
                MainSettingsFragment.class.getName()
        );
        AppDrawerIconFragment appDrawerIconFragment =
            (AppDrawerIconFragment)getFragmentHost().findFragmentByTag(
                AppDrawerIconFragment.class.getName()
        );
        DockFragment dockFragment =
            (DockFragment)getFragmentHost().findFragmentByTag(
                DockFragment.class.getName()
        );
        WorkspaceIconPrefsFragment workspaceIconPrefsFragment =
            (WorkspaceIconPrefsFragment)getFragmentHost().findFragmentByTag(
                WorkspaceIconPrefsFragment.class.getName()
        );
        SmartspaceFragment smartspaceFragment =
            (SmartspaceFragment)getFragmentHost().findFragmentByTag(
                SmartspaceFragment.class.getName()
        );
        WeatherFragment weatherFragment =
            (WeatherFragment)getFragmentHost().findFragmentByTag(
                WeatherFragment.class.getName()
        );
        InterfaceDesktopPrefsFragment interfaceDesktopPrefsFragment =
            (InterfaceDesktopPrefsFragment)getFragmentHost().findFragmentByTag(
                InterfaceDesktopPrefsFragment.class.getName()
        );
        DrawerPreferencesFragment drawerPreferencesFragment =
            (DrawerPreferencesFragment)getFragmentHost().findFragmentByTag(
                DrawerPreferencesFragment.class.getName()
        );
        GestureFragment gestureFragment =
            (GestureFragment)getFragmentHost().findFragmentByTag(
                GestureFragment.class.getName()
        );
        SearchFragment searchFragment =
            (SearchFragment)getFragmentHost().findFragmentByTag(
                SearchFragment.class.getName()
        );

        if (getVisibleFragment() == mainSettingsFragment) {
            // Brings up the home screen while the main settings screen stays where it is.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else if (mainSettingsFragment == null) {
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity.
            finishAffinity();
        } else if ((appDrawerIconFragment != null && appDrawerIconFragment.isVisible()) ||
            (dockFragment != null && dockFragment.isVisible()) ||
            (workspaceIconPrefsFragment != null && workspaceIconPrefsFragment.isVisible()) ||
            (smartspaceFragment != null && smartspaceFragment.isVisible()) ||
            (weatherFragment != null && weatherFragment.isVisible()) ||
            (interfaceDesktopPrefsFragment != null && interfaceDesktopPrefsFragment.isVisible()) ||
            (drawerPreferencesFragment != null && drawerPreferencesFragment.isVisible()) ||
            (gestureFragment != null && gestureFragment.isVisible()) ||
            (searchFragment != null && searchFragment.isVisible())) {
            backPressedDispatcher.onBackPressed();
        } else {
            backPressedDispatcher.onBackPressed();
            // The title is recomputed only on this path. The sub-screens listed above pop without
            // it.
            if (getVisibleFragment() != null) {
                setTitleForFragment(getVisibleFragment().getClass().getSimpleName());
            }
        }
    }

    /**
     * When the launcher state, its Launcher or its device profile is missing, super receives null
     * so that no saved fragments are restored, and the activity starts ProjektLauncher and
     * finishes. Otherwise it runs the theme, dialog, toolbar, start screen and preload steps in
     * that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LauncherAppState state = LauncherAppState.INSTANCE;
        Launcher launcher;
        // The assignment inside the condition fetches the launcher only once state is known to be
        // non-null. Short-circuiting means getDeviceProfile is called only when a launcher exists.
        boolean invalid = state == null || (launcher = state.mLauncher) == null ||
            launcher.getDeviceProfile() == null;
        super.onCreate(invalid ? null : savedInstanceState);

        if (invalid) {
            startActivity(new Intent(this, ProjektLauncher.class));
            finish();
        } else {
            new ThemeApplier(this).applyTheme();

            setContentView(R.layout.settings_activity);

            // check if we have thanked for the purchase yet
            SharedPreferences prefs = App.getLockedPrefs();
            // The shown flag is written before the dialog appears, so later creates do not show
            // the message again, whichever button is used or if the dialog is left open.
            if (prefs.getBoolean("pref_should_be_grateful", false) &&
                    !prefs.getBoolean("pref_appreciation_showed", false)) {
                // we haven't
                // mark that we have and show the message
                prefs.edit().putBoolean("pref_appreciation_showed", true).apply();

                // build and show the dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.pro_purchase_verified);
                builder.setMessage(R.string.pro_purchase_verified_message);
                builder.setPositiveButton(R.string.ok, new AppreciationListener(this));
                builder.setNegativeButton(R.string.later, SettingsDialogClickListener.INSTANCE);
                builder.show();
            }

            // The flag is removed before the dialog shows, so it appears once each time the flag
            // is set. Because the dialog is not cancelable, back and outside taps do not close it;
            // only its single button does.
            if (prefs.getBoolean("pref_show_verification_error", false)) {
                prefs.edit().remove("pref_show_verification_error").apply();

                // build and show the dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.plus_verification_error_title);
                builder.setMessage(R.string.plus_verification_error_message);
                builder.setPositiveButton(R.string.retry, SettingsDialogClickListener2.INSTANCE);
                builder.setCancelable(false);
                builder.show();
            }

            // Uses the same show-once pattern as the error dialog above, with a single OK button.
            if (prefs.getBoolean("pref_show_verification_failed", false)) {
                prefs.edit().remove("pref_show_verification_failed").apply();

                // build and show the dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.plus_verification_failed_title);
                builder.setMessage(R.string.plus_verification_failed_message);
                builder.setPositiveButton(R.string.ok, VerificationFailedListener.INSTANCE);
                builder.setCancelable(false);
                builder.show();
            }

            // The action bar shows only the inflated settings_toolbar layout. Title long-click,
            // back, save and search are wired to listener objects that hold this activity. Without
            // an action bar, titleView stays null.
            ActionBar actionBarCompat = getActionBarCompat();
            if (actionBarCompat != null) {
                Utilities.themeActionBar(this, actionBarCompat);
                View inflate = getLayoutInflater().inflate(R.layout.settings_toolbar, null, false);
                // Only the inflated toolbar layout is shown.
                actionBarCompat.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBarCompat.setCustomView(inflate);
                View actionCustomView = actionBarCompat.getCustomView();
                titleView = actionCustomView.findViewById(R.id.title);
                titleView.setOnLongClickListener(new SettingsLongClickListener2(this));
                ImageView backArrow = actionCustomView.findViewById(R.id.back);
                ImageView saveIcon = actionCustomView.findViewById(R.id.save);
                backArrow.setOnClickListener(new SettingsClickListener2(this));
                saveIcon.setOnClickListener(new SaveClickListener(this));
                ImageView searchIcon = actionCustomView.findViewById(R.id.search);
                searchIcon.setOnClickListener(new SearchClickListener(this));
            }

            Intent intent = getIntent();
            // A recreate restores the back stack, whose screens are not opened again.
            boolean launchMainFragment = getFragmentHost().getBackStackEntryCount() == 0;
            // Picks the start screen from the intent. The integration action opens
            // IntegrationsFragment with its first_run extra. launch_widgets_fragment, checked
            // before launch_color_fragment, opens only the widgets screen. launch_color_fragment
            // opens the main screen and then the color screen. Any other intent falls through to
            // the main screen.
            if (intent != null && launchMainFragment) {
                String str = "ninja.sesame.app.action.CONFIG_INTEGRATION";
                String action = intent.getAction();
                if (str.equals(action)) {
                    openFragment(this, new IntegrationsFragment(),
                        intent.getBooleanExtra("first_run", false));
                    launchMainFragment = false;
                } else {
                    BaseSettingsFragment settingsFragment;
                    if (intent.getBooleanExtra("launch_widgets_fragment", false)) {
                        settingsFragment = new WidgetSettingsFragment();
                        openFragment(this, settingsFragment, false);
                        launchMainFragment = false;
                    } else if (intent.getBooleanExtra("launch_color_fragment", false)) {
                        // Both commits are queued in this order, so main sits under colors on the
                        // back stack and back from colors returns to main.
                        openFragment(this, new MainSettingsFragment(), false);
                        settingsFragment = new ColorSettingsFragment();
                        openFragment(this, settingsFragment, false);
                        launchMainFragment = false;
                    }
                }
            }

            // This path also covers a null intent, since launchMainFragment stays true then.
            if (launchMainFragment) {
                MainSettingsFragment settingsFragment = new MainSettingsFragment();
                openFragment(this, settingsFragment, false);
            }

            Utilities.changeActivityTheme(this);

            // settingsOpen is set here and cleared again in onResume.
            ProjektLauncher.settingsOpen = true;
            // The flag is cleared before loading, so the preload runs once per settings activity even
            // if a fragment fails to load.
            if (ProjektLauncher.loadFragments) {
                ProjektLauncher.loadFragments = false;
                // Instantiate fragments on a UI thread!
                try {
                    // Classes are added in the order of FRAGMENTS. An InstantiationException or
                    // IllegalAccessException ends the loop, and the remaining classes are skipped
                    // until onDestroy sets loadFragments again.
                    for (Class<? extends Fragment> fragmentClass : FRAGMENTS) {
                        showFragment(this, fragmentClass.newInstance());
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    Log.e(TAG, "failed to load fragment", e);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The index holds Preference objects from this activity's fragments and is cleared so they
        // are not kept after the activity is gone; the next settings activity, a re-created one
        // too, indexes them again.
        preferenceFragments.clear();
        ProjektLauncher.loadFragments = true;
        super.onDestroy();
    }

    /**
     * Unregisters the receiver on every pause, matching the registration in onResume. When the
     * activity was started for the widgets screen, any pause, including opening another activity
     * from it, ends the whole task.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("launch_widgets_fragment", false)) {
            finishAffinity();
        }
    }

    /**
     * Forwards the result to every fragment in the host, including those added without a view,
     * whatever fragment made the request, so each fragment has to check requestCode itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<Fragment> fragments = getFragmentHost().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Repeats onCreate's launcher-state check on every resume. When it fails, the activity
     * finishes and returns before the theme, settingsOpen and receiver steps run.
     */
    @Override
    public void onResume() {
        super.onResume();

        // ensure we have the necessary launcher state
        LauncherAppState state = LauncherAppState.INSTANCE;
        Launcher launcher;
        if (state == null || (launcher = state.mLauncher) == null ||
                launcher.getDeviceProfile() == null) {
            // close ourselves and open the launcher
            startActivity(new Intent(this, ProjektLauncher.class));
            finish();
            return;
        }

        Utilities.changeActivityTheme(this);
        ProjektLauncher.settingsOpen = false;
        // Registered through LocalBroadcastManager, so only reload broadcasts sent through it
        // inside this app's process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            reloadReceiver, new IntentFilter("projekt.launcher.activity.action.RELOAD"));
    }
}
