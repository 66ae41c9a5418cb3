/*
 * Round-trip tests for settings backups. backUp drives BackupActivity with the wallpaper and home
 * screen boxes unchecked and waits for its success toast, then RestoreActivity or the backup sheet
 * applies the file. Restore work runs off the main thread, so tests wait with Home.waitFor on the
 * progress dialog and on a toast. Results are checked both through the live SharedPreferences and
 * through the preferences XML on disk, which setUp locates under the app's shared_prefs folder.
 */
package projekt.launcher.activities.backupreset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BackupRestoreTest {
    private App app;
    private SharedPreferences prefs;
    private File prefsFile;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // A launcher must be running before prefs and backups are used.
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        prefs = Utilities.getPrefs(app);
        // The preferences XML sits beside the files folder in shared_prefs, under the
        // package-named file.
        prefsFile = new File(app.getFilesDir().getParent() + "/shared_prefs/", "projekt.launcher_preferences.xml");
    }

    @Test
    public void backupThenRestoreBringsBackTheSettings() throws Exception {
        prefs.edit().putString("pref_launcher_theme", "dark_theme").commit();
        // The backup holds dark_theme; light_theme is written after it, so only a working restore
        // brings dark back.
        File backupFile = backUp(app, "round trip");
        prefs.edit().putString("pref_launcher_theme", "light_theme").commit();

        // Restore it through the restore screen
        ShadowToast.reset();
        // Toasts were reset first so that the wait below sees only the restore's toast.
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class,
                new Intent().putExtra("file_path", backupFile.getPath())).setup().get();
        // The dialog is cleared once the file is read; a settings-only backup enables the settings
        // box and leaves the home screen box disabled.
        Home.waitFor(() -> restore.progressDialog == null);
        assertTrue(restore.settingsCheckBox.isEnabled());
        assertFalse(restore.homescreenCheckBox.isEnabled());
        restore.findViewById(R.id.backup_apply).performClick();
        Home.waitFor(() -> restore.progressDialog == null && ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.restore_successfull), ShadowToast.getTextOfLatestToast());
        // What the app reads now, and what the next save writes.
        assertEquals("dark_theme", prefs.getString("pref_launcher_theme", null));
        // Writing another pref forces a save, and the file must still hold dark_theme, which shows
        // the restore reached the in-memory prefs as well as the file.
        prefs.edit().putBoolean("pref_smartspace", false).commit();
        assertTrue(new String(Files.readAllBytes(prefsFile.toPath()), StandardCharsets.UTF_8).contains(">dark_theme<"));
    }

    @Test
    public void restoreFromABackupsSheetAppliesTheSettingsOnce() throws Exception {
        prefs.edit().putString("pref_launcher_theme", "black_theme").commit();
        backUp(app, "sheet");
        prefs.edit().putString("pref_launcher_theme", "light_theme").commit();
        BackupResetActivity screen = Robolectric.buildActivity(BackupResetActivity.class).setup().get();

        // Long-press the backup, then the sheet's restore row.
        ShadowToast.reset();
        BackupResetActivityTest.row(screen.recyclerView, "sheet").performLongClick();
        screen.bottomSheet.findViewById(R.id.restore_container).performClick();
        // After the first toast, a further second of looper time lets any second apply show its
        // own toast, which the count of 1 would catch.
        Home.waitFor(() -> ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("black_theme", prefs.getString("pref_launcher_theme", null));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void fileWithoutBackupExtensionIsRefused() throws Exception {
        prefs.edit().putString("pref_launcher_theme", "dark_theme").commit();
        byte[] current = Files.readAllBytes(prefsFile.toPath());
        // A valid-looking zip with a preferences entry, but named .zip; the restore must refuse
        // it.
        File zip = new File(app.getCacheDir(), "settings.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("projekt.launcher_preferences.xml"));
            out.write("<map><string name=\"pref_launcher_theme\">light_theme</string></map>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }

        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class,
                new Intent().putExtra("file_path", zip.getPath())).setup().get();
        Home.waitFor(() -> restore.progressDialog == null);
        restore.findViewById(R.id.backup_apply).performClick();
        Home.waitFor(() -> restore.progressDialog == null && ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.backup_reset_restore_invalid), ShadowToast.getTextOfLatestToast());
        // A byte-for-byte equal file shows that nothing was written.
        assertArrayEquals(current, Files.readAllBytes(prefsFile.toPath()));
    }

    /** Backs up the settings only, the way the backup screen does; returns the backup file. */
    static File backUp(App app, String title) throws InterruptedException {
        // Reset so that the wait below ends on this backup's toast and not an earlier one.
        ShadowToast.reset();
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Only the settings are backed up: wallpaper and home screen are unchecked.
        backup.wallpaperCheckBox.setChecked(false);
        ((CheckBox) backup.findViewById(R.id.checkbox_homescreen)).setChecked(false);
        backup.titleInput.setText(title);
        backup.findViewById(R.id.backup_apply).performClick();
        // The expected file is the title plus .backup inside the backup folder.
        File backupFile = new File(UiThreadHelper.getBackupDir(app), title + ".backup");
        Home.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast holds the full path, which confirms the file was written where the path above
        // points.
        assertEquals(app.getString(R.string.backup_successful, backupFile.getPath()), ShadowToast.getTextOfLatestToast());
        return backupFile;
    }
}
