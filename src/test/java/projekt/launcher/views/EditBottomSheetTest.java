/*
 * Covers the Edit sheet opened from a drawer app's long-press popup. openEditSheet is shared by
 * three tests: hiding an app, renaming it and keeping the new title across a rebuilt launcher
 * until reset, and changing its icon through a chooser popup whose rows are gallery, Default and
 * the icon pack. The rename and icon tests run paused async tasks inline and clear
 * LauncherAppState.INSTANCE before starting, so each launcher builds its state afresh and
 * background writes finish within the call that starts them.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.ChooseIconActivity;

/** A long press on a drawer app, then "Edit": renaming it, changing its icon, hiding it from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class EditBottomSheetTest {

    /** Long-presses the drawer app and taps "Edit" in its popup; the sheet that opens. */
    private static EditBottomSheet openEditSheet(ProjektLauncher launcher, String label) {
        // Home.openFromPopup long-presses the app by its label and taps the popup row with this
        // string; the sheet comes back typed as EditBottomSheet.
        return Home.openFromPopup(launcher, label, R.string.edit_drop_target_label, EditBottomSheet.class);
    }

    @Test
    public void editSheetHidesAnApp() {
        Home.installApp("com.example.camera", "Camera", new File("camera.apk"));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();

        EditBottomSheet sheet = openEditSheet(launcher, "Camera");
        assertEquals("com.example.camera", ((TextView) sheet.findViewById(R.id.packageName)).getText().toString());

        // The hide takes effect at once, with no looper idle before the drawer is checked.
        sheet.findViewById(R.id.hide).performClick();
        assertNull(Home.drawerIcon(launcher, "Camera"));
    }

    @Test
    public void renamedAppKeepsItsTitleAfterARestartUntilReset() {
        // Runs each paused async task on the calling thread, so saving and reloading finish before
        // the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing the singleton keeps state from an earlier test from being reused.
        LauncherAppState.INSTANCE = null;
        Home.installApp("com.example.camera", "Camera", new File("camera.apk"));
        ActivityController<ProjektLauncher> first = Robolectric.buildActivity(ProjektLauncher.class).setup();

        ((EditText) openEditSheet(first.get(), "Camera").findViewById(R.id.title)).setText("Photos");
        // Setting the title text renames the app in the drawer right away; both labels are checked
        // so a leftover "Camera" entry would fail.
        assertNotNull(Home.drawerIcon(first.get(), "Photos"));
        assertNull(Home.drawerIcon(first.get(), "Camera"));
        // Closing the sheet clears the icon cache; the custom title stays.
        Home.pressBack(first.get());
        // The first launcher is fully destroyed so nothing of it is shared with the second.
        first.pause().stop().destroy();

        // A new launcher process reads the title from app_icons.db.
        LauncherAppState.INSTANCE = null;
        // With INSTANCE cleared again, "Photos" can only come from what was saved, not from
        // memory.
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertNotNull(Home.drawerIcon(launcher, "Photos"));
        EditBottomSheet sheet = openEditSheet(launcher, "Photos");
        assertEquals("Photos", ((EditText) sheet.findViewById(R.id.title)).getText().toString());

        // Reset drops the custom title and the drawer shows the app's own label again.
        sheet.findViewById(R.id.reset).performClick();
        assertNotNull(Home.drawerIcon(launcher, "Camera"));
        assertNull(Home.drawerIcon(launcher, "Photos"));
    }

    @Test
    public void iconChooserOpensAPackTakesAGalleryImageAndDefaultResets() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherAppState.INSTANCE = null;
        Home.installApp("com.example.camera", "Camera", new File("camera.apk"));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // The pack is installed after the launcher started, yet it must be listed in the chooser.
        Home.installIconPack("com.example.iconpack");
        // The drawing of the app's own icon, taken before any change, is the baseline for both
        // later comparisons.
        String ownIcon = Home.drawerIconDrawing(launcher, "Camera");

        // Tapping the icon shows the chooser: gallery, "Default", then the pack.
        EditBottomSheet sheet = openEditSheet(launcher, "Camera");
        sheet.findViewById(R.id.app_icon).performClick();
        ListView rows = sheet.popupWindow.getListView();
        // Three rows: gallery, Default and the single installed pack.
        assertEquals(3, rows.getAdapter().getCount());
        // performItemClick needs a row view, so getView builds one; position and id 2 select the
        // pack row.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ChooseIconActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The pack's package goes in an extra so ChooseIconActivity knows which pack to show.
        assertEquals("com.example.iconpack", chooser.intent.getStringExtra(ChooseIconActivity.EXTRA_ICON_PACK));

        // A gallery image becomes the app's icon in the drawer.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A small solid red PNG gives an image whose drawing cannot match the app's own icon.
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/images/1");
        // The shadow resolver returns these PNG bytes when the launcher opens this uri.
        shadowOf(launcher.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        sheet.findViewById(R.id.app_icon).performClick();
        rows = sheet.popupWindow.getListView();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Delivering RESULT_OK with the uri as data hands the image back as the gallery's answer.
        shadowOf(launcher).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertNotEquals(ownIcon, Home.drawerIconDrawing(launcher, "Camera"));

        // "Default" gives the app its own icon back.
        sheet.findViewById(R.id.app_icon).performClick();
        rows = sheet.popupWindow.getListView();
        // Row 1 is "Default".
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // An equal drawing means the custom image was dropped and the own icon restored.
        assertEquals(ownIcon, Home.drawerIconDrawing(launcher, "Camera"));
    }
}
