/*
 * Walks the settings path to the drawer-folders screen of ItemOrderManager. It creates a folder
 * named "Games" through the name dialog, then picks two apps for it in AppSelectionFragment. It
 * then checks what Utilities.getDrawerFolders reads back. Three installed apps give the picker a
 * known label order. Leaving the picker with back must already have saved the choice, because the
 * stored folders are read right after Home.pressBack with no idle in between.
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import projekt.launcher.Home;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ItemOrderManagerTest {

    @Test
    public void appsPickedForAFolderAreSavedAndReadBack() {
        // Labels are Chess, Cards and Mail, so the label-sorted picker shows Cards at 0, Chess at
        // 1 and Mail at 2.
        Home.installApp(new ComponentName("com.example.chess", "com.example.chess.Board"), "Chess", new File("chess.apk"));
        Home.installApp(new ComponentName("com.example.cards", "com.example.cards.Table"), "Cards", new File("cards.apk"));
        Home.installApp(new ComponentName("com.example.mail", "com.example.mail.Inbox"), "Mail", new File("mail.apk"));
        SettingsActivity activity = SettingsActivityTest.startSettings();
        // Each tap opens the next nested screen: interface, then drawer_fragment, then
        // drawer_folders, whose fragment tap returns.
        SettingsActivityTest.tap(activity, "interface");
        SettingsActivityTest.tap(activity, "drawer_fragment");
        ItemOrderManager manager = (ItemOrderManager) SettingsActivityTest.tap(activity, "drawer_folders");
        assertEquals(activity.getString(R.string.pref_drawer_folders_title), activity.titleView.getText().toString());

        // New folder: the add button opens the name dialog; OK is enabled once a name is typed.
        activity.findViewById(R.id.create_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The OK button starts disabled while the name field is empty, so a folder cannot be
        // created without a name.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.edit)).setText("Games");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the new folder reach the list, so row 0 exists when it is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping the folder row opens the app picker for it.
        // The list follows the options container (which holds a preference list of the same id).
        RecyclerView folders = (RecyclerView) ((ViewGroup) manager.getView().findViewById(R.id.config).getParent()).getChildAt(1);
        // Row 0 is the only folder, "Games", so clicking it opens the picker for that folder.
        SettingsActivityTest.row(folders, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by its class name used as the fragment tag.
        AppSelectionFragment picker = (AppSelectionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AppSelectionFragment.class.getName());

        // Rows are sorted by label: Cards, Chess, Mail. Pick the first two, then go back.
        RecyclerView apps = picker.recyclerView;
        SettingsActivityTest.row(apps, 0).performClick();
        SettingsActivityTest.row(apps, 1).performClick();
        // Back closes the picker, and the folder contents are read straight after, with no looper
        // idle in between.
        Home.pressBack(activity);

        List<AppInfo2> stored = Utilities.getDrawerFolders();
        // Exactly one folder is stored, which shows that the name dialog added one folder and no
        // duplicate.
        assertEquals(1, stored.size());
        assertEquals("Games", stored.get(0).title.toString());
        List<String> saved = new ArrayList<>();
        for (ShortcutInfo app : stored.get(0).contents) {
            saved.add(app.getTargetComponent().flattenToString());
        }
        // Sorting makes the check independent of the order in which the folder keeps its contents.
        Collections.sort(saved);
        assertEquals(Arrays.asList("com.example.cards/com.example.cards.Table",
                "com.example.chess/com.example.chess.Board"), saved);
    }
}
