package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** J12-J14: icon pack, icon shape and per-location icon styles, chosen through the Iconography screens. */
@RunWith(RobolectricTestRunner.class)
public class IconographyFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void chosenIconShapeIsStoredAndCheckedNextTime() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "iconography");
        String[] values = activity.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        String[] names = activity.getResources().getStringArray(R.array.icon_shape_override_paths_names);

        IconographyFragment screen = (IconographyFragment) SettingsActivityTest.tap(activity, "pref_override_icon_shape");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(values[2], App.getPrefs().getString("pref_override_icon_shape", null));
        assertEquals(names[2], screen.findPreference("pref_override_icon_shape").getSummary().toString());
        SettingsActivityTest.tap(activity, "pref_override_icon_shape");
        ListView shapes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(((RadioButton) shapes.getAdapter().getView(2, null, shapes).findViewById(R.id.radio)).isChecked());
    }

    @Test
    public void desktopIconSizeIsStoredAndShownInThePreview() throws InterruptedException {
        for (String app : new String[]{"Bank", "Chat", "Mail", "Maps"}) {
            LockedAppsFragmentTest.installLauncherApp("com.example." + app.toLowerCase(), "com.example.Main", app);
        }
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "iconography");
        WorkspaceIconPrefsFragment desktop = (WorkspaceIconPrefsFragment) SettingsActivityTest.tap(activity, "workspace_iconography");
        // The preview's apps load in the background.
        for (int i = 0; i < 500 && desktop.previewContainer.getChildCount() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        SettingsActivityTest.tap(activity, "pref_enable_custom_workspace_icon_text_color");
        SeekBar bar = SettingsActivityTest.row(activity, "pref_custom_workspace_icon_size").findViewById(androidx.preference.R.id.seekbar);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();

        int size = App.getPrefs().getInt("pref_custom_workspace_icon_size", -1);
        // One key step up from the default of 100.
        assertTrue(size > 100);
        assertEquals(4, desktop.previewContainer.getChildCount());
        BubbleTextView icon = (BubbleTextView) desktop.previewContainer.getChildAt(0);
        assertEquals(size + icon.mOriginalIconSizeDiff, icon.getIconSize());
    }

    @Test
    public void iconPackPickerListsTheDefaultAndThePacksAndStoresThePick() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherAppState.INSTANCE = null;
        ActivityInfo pack = new ActivityInfo();
        pack.packageName = "com.example.iconpack";
        pack.name = "com.example.iconpack.Themes";
        pack.applicationInfo = new ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        PackageInfo packInfo = new PackageInfo();
        packInfo.packageName = pack.packageName;
        packInfo.applicationInfo = pack.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packInfo);
        ResolveInfo themes = new ResolveInfo();
        themes.activityInfo = pack;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), themes);

        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "iconography");
        SettingsActivityTest.tap(activity, "iconpack");

        ListView packs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, packs.getAdapter().getCount());
        packs.performItemClick(packs.getAdapter().getView(1, null, packs), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.example.iconpack", App.getPrefs().getString("pref_icon_pack", null));
    }
}
