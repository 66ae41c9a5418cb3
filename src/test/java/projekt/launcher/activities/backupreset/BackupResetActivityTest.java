/*
 * Tests the backup screen: listing backups from the backup folder, sharing and deleting through
 * the long-press sheet, importing from another launcher, and picking a backup file from elsewhere.
 * Tests that back up start a launcher and write a pref first, then create backups with
 * BackupRestoreTest.backUp. The static row helper finds a list row by its title, and
 * BackupRestoreTest uses it as well.
 */
package projekt.launcher.activities.backupreset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BackupResetActivityTest {

    @Before
    public void freshProcess() {
        // Runs before each test, so the launcher started in that test builds its app state anew.
        LauncherAppState.INSTANCE = null;
    }

    @Test
    public void backupsAreListedSharedAndDeleted() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        // commit writes synchronously, so the backups taken next hold this theme.
        Utilities.getPrefs(app).edit().putString("pref_launcher_theme", "dark_theme").commit();
        File monday = BackupRestoreTest.backUp(app, "Monday");
        File tuesday = BackupRestoreTest.backUp(app, "Tuesday");

        BackupResetActivity activity = Robolectric.buildActivity(BackupResetActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Exactly the two backups made here, with no divider row, since no imported file exists
        // yet.
        assertEquals(2, list.getAdapter().getItemCount());

        // Long-press a backup, then share it from the sheet.
        row(list, "Monday").performLongClick();
        // The sheet acts on the backup that was last long-pressed.
        activity.bottomSheet.findViewById(R.id.share_container).performClick();
        // Sharing goes through a chooser, and the send intent itself is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream extra is a file Uri; removing the scheme leaves a path to compare with the
        // backup's.
        assertEquals(monday.getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString().replace("file://", ""));

        // Long-press the other one and delete it.
        row(list, "Tuesday").performLongClick();
        activity.bottomSheet.findViewById(R.id.delete_container).performClick();
        // Deletion finishes with work posted to the main looper, so the checks follow the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tuesday.exists());
        assertTrue(monday.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // The toast names the file with its .backup extension, not the title alone.
        assertEquals(app.getString(R.string.backup_delete_successful, "Tuesday.backup"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importFromAnotherLauncherClearsTheHomeScreenAndRestarts() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Installing that package makes it an import source, the first item, at index 0, of the
        // dialog.
        Home.installPackage("com.teslacoilsw.launcher");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // An empty launcher.db is created so the test can see that the import deletes it.
        app.openOrCreateDatabase("launcher.db", 0, null).close();

        BackupResetActivity activity = Robolectric.buildActivity(BackupResetActivity.class).setup().get();
        activity.findViewById(R.id.import_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        // The chosen import runs through posted work, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        // The source package is kept in device prefs for the restarted launcher to read.
        assertEquals("com.teslacoilsw.launcher", Utilities.getDevicePrefs(app).getString("data_import_src_pkg", null));
        assertFalse(app.getDatabasePath("launcher.db").exists());
        // A different launcher instance in the singleton shows that the launcher was restarted.
        assertNotSame(launcher, LauncherAppState.INSTANCE.mLauncher);
    }

    @Test
    public void aBackupFileFromElsewhereIsPickedListedAndOffersItsRestore() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        Utilities.getPrefs(app).edit().putString("pref_launcher_theme", "dark_theme").commit();
        // A backup the user keeps in Downloads, out of the backup folders.
        File kept = BackupRestoreTest.backUp(app, "Friday");
        // Moving the file into Downloads empties the backup folder, so the list starts at 0.
        File download = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                kept.getName());
        download.getParentFile().mkdirs();
        assertTrue(kept.renameTo(download));
        ActivityController<BackupResetActivity> controller = Robolectric.buildActivity(BackupResetActivity.class).setup();
        BackupResetActivity activity = controller.get();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());

        // Browse opens the file picker; the picked file comes back as its result.
        activity.findViewById(R.id.browse_button).performClick();
        // The picker is started for a result inside a chooser, and the GET_CONTENT intent is its
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Intent getContent = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        // receiveResult takes the intent that was started, so the shadow can match the result to
        // that request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(download)));

        // A picked file opens RestoreActivity with its path in the file_path extra.
        Intent restore = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestoreActivity.class.getName(), restore.getComponent().getClassName());
        assertEquals(download.getPath(), restore.getStringExtra("file_path"));
        // Back from the restore screen, the list shows it below the imported-files divider.
        controller.pause().resume();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // row throws when no row has that title, so this call is itself the check.
        row(activity.recyclerView, "Friday");
    }

    /** The list row showing the backup of that title. */
    static View row(RecyclerView list, String title) {
        // Measuring with unspecified sizes and then a fixed layout creates the children; only rows
        // laid out are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            // contentEquals compares against any CharSequence type; rows with no title view, such
            // as the divider, are skipped.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }
}
