/*
 * Walks the drawer-tabs settings screen from creating a tab to filling it, checking what
 * Utilities.getDrawerTabs reads back after each step. Two apps are installed first so the app
 * picker has rows. The test creates a tab named Work through the name dialog. It then opens the
 * picker from the tab's row, picks one app and goes back, and the tab's contents are expected to
 * be saved at that point.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class DrawerTabsFragmentTest {

    @Test
    public void createdTabIsSavedWithItsPickedAppsAndReadBack() {
        // The labels Chess and Mail sort in that order, and the row index 1 below relies on it.
        Home.installApp(new ComponentName("com.example.chess", "com.example.chess.Board"), "Chess", new File("chess.apk"));
        Home.installApp(new ComponentName("com.example.mail", "com.example.mail.Inbox"), "Mail", new File("mail.apk"));
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "interface");
        SettingsActivityTest.tap(activity, "drawer_fragment");
        DrawerTabsFragment fragment = (DrawerTabsFragment) SettingsActivityTest.tap(activity, "drawer_tabs");
        assertEquals(activity.getString(R.string.pref_drawer_tabs_title), activity.titleView.getText().toString());

        // New tab: the add button opens the name dialog; OK is enabled once a name is typed.
        fragment.getView().findViewById(R.id.create_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.edit)).setText("Work");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Right after OK, the tab is stored with no apps.
        List<AppInfo2> stored = Utilities.getDrawerTabs();
        assertEquals(1, stored.size());
        assertEquals("Work", stored.get(0).title.toString());
        assertTrue(stored.get(0).contents.isEmpty());
        // The id is kept to check later that adding apps updates this tab instead of creating
        // another one.
        int firstId = stored.get(0).tabId;
        // Each new tab takes the next id.
        assertEquals(firstId + 1, App.getPrefs().getInt("drawer_tab_next_id", 1));

        // Tapping the tab row opens the app picker; the picked app fills the tab when going back.
        // The list follows the options container (which holds a preference list of the same id).
        RecyclerView tabs = (RecyclerView) ((ViewGroup) fragment.getView()
                .findViewById(R.id.config).getParent()).getChildAt(1);
        // Row 0 is the only tab, Work.
        SettingsActivityTest.row(tabs, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found through its class name, which serves as its fragment tag.
        AppSelectionFragment picker = (AppSelectionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AppSelectionFragment.class.getName());
        // Rows are sorted by label: Chess, Mail.
        SettingsActivityTest.row(picker.recyclerView, 1).performClick();
        // Going back is the step expected to save the pick, so the tabs are read again only after
        // it.
        Home.pressBack(activity);

        stored = Utilities.getDrawerTabs();
        assertEquals(1, stored.size());
        assertEquals("Work", stored.get(0).title.toString());
        // The same id as before, and still one tab, shows the tab was updated in place.
        assertEquals(firstId, stored.get(0).tabId);
        List<String> apps = new ArrayList<>();
        for (ShortcutInfo app : stored.get(0).contents) {
            // Compared as flattened package/class strings, so only the component matters, not the
            // label or icon.
            apps.add(app.getTargetComponent().flattenToString());
        }
        // Exactly Mail, the second row, and no other app.
        assertEquals(Arrays.asList("com.example.mail/com.example.mail.Inbox"), apps);
    }
}
