/*
 * Installs a fake app whose data directory holds a five-byte APK and a three-byte database, then
 * starts the launcher and opens the app-info sheet from the app's popup. It waits for the sheet's
 * background loading to finish, then checks the title, package, version, uninstall button,
 * fingerprint and storage text.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** A long press on a drawer app, then "App info": version, uninstall, the APK's fingerprint and size. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoBottomSheetTest {
    /**
     * Used both to install the app and to check the package name the sheet shows.
     */
    private static final String PKG = "com.example.notes";

    @Test
    public void longPressOpensTheAppInfoSheet() throws Exception {
        // The app's folder (its data directory here) holds the APK and a database in a subfolder.
        File apk = new File(Files.createTempDirectory("notes").toFile(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // The five ASCII bytes give the "App: 5 B" expected at the end.
            out.write("hello".getBytes(StandardCharsets.US_ASCII));
        }
        File databases = new File(apk.getParentFile(), "databases");
        databases.mkdir();
        // These three bytes plus the five-byte APK, which sits in the same data directory, make
        // the expected data size of 8 B.
        try (FileOutputStream out = new FileOutputStream(new File(databases, "notes.db"))) {
            out.write("abc".getBytes(StandardCharsets.US_ASCII));
        }
        Home.installApp(PKG, "Notes", apk);
        // The app is installed first, so it already exists when the activity is set up.
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();

        AppInfoBottomSheet sheet = Home.openFromPopup(launcher, "Notes", R.string.app_info_drop_target_label,
                AppInfoBottomSheet.class);
        // Opening the sheet from the popup must leave no popup open.
        assertNull(PopupContainerWithArrow.getOpen(launcher));
        ImageView icon = sheet.findViewById(R.id.app_icon);
        // The fingerprint and icon fill in asynchronously, so checking them before this wait would
        // race with the loader.
        Home.waitFor(() -> sheet.fingerprintRow.getVisibility() == View.VISIBLE && icon.getDrawable() != null);

        // The icon loaded off the UI thread.
        assertNotNull(icon.getDrawable());
        assertEquals(View.GONE, sheet.findViewById(R.id.loading).getVisibility());
        assertEquals("Notes", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertEquals(PKG, ((TextView) sheet.findViewById(R.id.packageName)).getText().toString());
        assertEquals("1.2 (3)", ((TextView) sheet.findViewById(R.id.version)
                .findViewById(android.R.id.summary)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.uninstall).getVisibility());
        assertEquals(View.VISIBLE, sheet.fingerprintRow.getVisibility());
        // The expected value is a fixed string for the five-byte APK written above.
        assertEquals("5d41402abc4b2a76b9719d911017c592", sheet.fingerprintText.getText().toString());
        // The data size adds up every file under the data directory.
        assertEquals("App: 5 B, data: 8 B", sheet.storageText.getText().toString());
    }
}
