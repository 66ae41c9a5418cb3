package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** J40: the app info sheet shows version, uninstall and the APK's fingerprint and size. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoBottomSheetTest {
    private static final String PKG = "com.example.notes";

    private static View row(ProjektLauncher launcher, int id) {
        LinearLayout row = new LinearLayout(launcher);
        row.setId(id);
        TextView title = new TextView(launcher);
        title.setId(android.R.id.title);
        TextView summary = new TextView(launcher);
        summary.setId(android.R.id.summary);
        row.addView(title);
        row.addView(summary);
        return row;
    }

    @Test
    public void showsTheAppsDetails() throws Exception {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();

        File apk = File.createTempFile("notes", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("hello".getBytes(StandardCharsets.US_ASCII));
        }
        PackageInfo pi = new PackageInfo();
        pi.packageName = PKG;
        pi.versionName = "1.2";
        pi.versionCode = 3;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = PKG;
        pi.applicationInfo.sourceDir = apk.getPath();
        pi.applicationInfo.dataDir = apk.getParent();
        shadowOf(launcher.getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = PKG;
        ri.activityInfo.name = PKG + ".Main";
        ri.activityInfo.applicationInfo = pi.applicationInfo;
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), ri);

        AppInfoBottomSheet sheet = new AppInfoBottomSheet(launcher, null);
        ImageView icon = new ImageView(launcher);
        icon.setId(R.id.app_icon);
        sheet.addView(icon);
        TextView title = new TextView(launcher);
        title.setId(R.id.title);
        sheet.addView(title);
        TextView packageName = new TextView(launcher);
        packageName.setId(R.id.packageName);
        sheet.addView(packageName);
        for (int id : new int[]{R.id.installed_by, R.id.version, R.id.uninstall,
                R.id.open_in_system_settings, R.id.fingerprint, R.id.storage, R.id.loading}) {
            sheet.addView(row(launcher, id));
        }
        // As in the sheet's layout, the fingerprint and storage rows start hidden.
        sheet.findViewById(R.id.fingerprint).setVisibility(View.GONE);
        sheet.findViewById(R.id.storage).setVisibility(View.GONE);

        AppInfo app = new AppInfo();
        app.title = "Notes";
        app.componentName = new ComponentName(PKG, PKG + ".Main");
        app.intent = new Intent(Intent.ACTION_MAIN).setComponent(app.componentName);
        app.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        sheet.populateAndShow(app);

        for (int i = 0; i < 500 && sheet.fingerprintRow.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Notes", title.getText().toString());
        assertEquals(PKG, packageName.getText().toString());
        assertEquals("1.2 (3)", ((TextView) sheet.findViewById(R.id.version)
                .findViewById(android.R.id.summary)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.uninstall).getVisibility());
        assertEquals(View.VISIBLE, sheet.fingerprintRow.getVisibility());
        assertEquals("5d41402abc4b2a76b9719d911017c592", sheet.fingerprintText.getText().toString());
        assertTrue(sheet.storageText.getText().toString().startsWith("App: 5 B"));
    }
}
