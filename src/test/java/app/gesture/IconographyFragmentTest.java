/*
 * Exercises the Iconography settings screens against a running launcher. The tests cover choosing
 * an icon shape from the list dialog, resizing desktop icons while watching the preview, the
 * preview with fewer than four apps, and picking an icon pack whose resources are faked. Each test
 * starts settings through SettingsActivityTest and drains the main looper after taps, so dialog
 * callbacks and redraws run. Results are read back from App.getPrefs, from a screen's preferences
 * or from the launcher's drawer icons.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Xml;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** Icon pack, icon shape and per-location icon styles, chosen through the Iconography screens. */
@RunWith(RobolectricTestRunner.class)
public class IconographyFragmentTest {

    @Test
    public void chosenIconShapeIsStoredAndCheckedNextTime() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "iconography");
        // Values and names are parallel arrays, so index 2 of each describes the same shape.
        String[] values = activity.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        String[] names = activity.getResources().getStringArray(R.array.icon_shape_override_paths_names);

        IconographyFragment screen = (IconographyFragment) SettingsActivityTest.tap(activity, "pref_override_icon_shape");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Lets the dialog's click handling save the choice before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(values[2], App.getPrefs().getString("pref_override_icon_shape", null));
        // The summary shows the chosen shape's name, not its stored value.
        assertEquals(names[2], screen.findPreference("pref_override_icon_shape").getSummary().toString());
        SettingsActivityTest.tap(activity, "pref_override_icon_shape");
        ListView shapes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog is opened again, and its adapter builds row 2 here to check that the saved
        // choice is already selected.
        assertTrue(((RadioButton) shapes.getAdapter().getView(2, null, shapes).findViewById(R.id.radio)).isChecked());
    }

    @Test
    public void desktopIconSizeIsStoredAndShownInThePreview() throws InterruptedException {
        for (String app : new String[]{"Bank", "Chat", "Mail", "Maps"}) {
            // Each package name is the lower-cased label, e.g. com.example.bank, and every app
            // shares one apk file.
            Home.installApp("com.example." + app.toLowerCase(), app, new File("none.apk"));
        }
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "iconography");
        WorkspaceIconPrefsFragment desktop = (WorkspaceIconPrefsFragment) SettingsActivityTest.tap(activity, "workspace_iconography");
        // The preview's apps load in the background.
        Home.waitFor(() -> desktop.previewContainer.getChildCount() == 4);

        SettingsActivityTest.tap(activity, "pref_enable_custom_workspace_icon_text_color");
        SeekBar bar = SettingsActivityTest.row(activity, "pref_custom_workspace_icon_size").findViewById(androidx.preference.R.id.seekbar);
        // One right-arrow key step on the icon-size seekbar.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();

        int size = App.getPrefs().getInt("pref_custom_workspace_icon_size", -1);
        // One key step up from the default of 100.
        assertTrue(size > 100);
        // The preview still holds its four icons after the change.
        assertEquals(4, desktop.previewContainer.getChildCount());
        BubbleTextView icon = (BubbleTextView) desktop.previewContainer.getChildAt(0);
        // Icon bounds are the stored size plus the icon's own mOriginalIconSizeDiff. For example,
        // a size of 105 with a diff of 4 gives a width of 109.
        assertEquals(size + icon.mOriginalIconSizeDiff, icon.getIcon().getBounds().width());
    }

    @Test
    public void previewShowsEveryAppWhenFewerThanFourAreInstalled() throws InterruptedException {
        Home.installApp("com.example.bank", "Bank", new File("none.apk"));
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "iconography");
        WorkspaceIconPrefsFragment desktop = (WorkspaceIconPrefsFragment) SettingsActivityTest.tap(activity, "workspace_iconography");
        // Passes once the preview holds one icon, the only app installed, instead of waiting for
        // four.
        Home.waitFor(() -> desktop.previewContainer.getChildCount() == 1);
    }

    @Test
    public void chosenIconPackGivesTheDrawerItsIcons() {
        // AsyncTasks run inline on the calling thread, so background icon work finishes inside the
        // calls that start it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Cleared so that starting settings builds a new launcher state, which then sees the pack
        // installed below.
        LauncherAppState.INSTANCE = null;
        File apk = new File("none.apk");
        Home.installApp("com.example.mail", "Mail", apk);
        Home.installApp("com.example.maps", "Maps", apk);
        Home.installApp(ClockIconFactory.clockComponent, "Clock", apk);
        // The pack: its appfilter gives Mail the pack's drawable "mail".
        Bitmap mail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(mail).setDescription("the pack's mail icon");
        Resources own = RuntimeEnvironment.getApplication().getResources();
        // The fake pack's resources reuse the app's own assets, display metrics and configuration.
        // They override only identifier lookup, XML lookup and drawable lookup.
        ShadowPackageManager.resources.put("com.example.iconpack",
                new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String type, String defPackage) {
                        // appfilter resolves to id 1, the drawable mail to 2, and any other name
                        // to 0, meaning not found.
                        return name.equals("appfilter") ? 1 : name.equals("mail") ? 2 : 0;
                    }

                    @Override
                    public XmlResourceParser getXml(int id) {
                        XmlPullParser parser = Xml.newPullParser();
                        try {
                            // The appfilter maps Mail's component to the drawable mail. Maps and
                            // Clock have no entry.
                            parser.setInput(new StringReader("<resources><item drawable=\"mail\""
                                    + " component=\"ComponentInfo{com.example.mail/com.example.mail.Main}\"/></resources>"));
                        } catch (XmlPullParserException e) {
                            throw new AssertionError(e);
                        }
                        // XmlResourceParser extends XmlPullParser, so the proxy forwards each
                        // call, matched by name and parameter types, to the plain pull parser
                        // built above.
                        return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> XmlPullParser.class
                                        .getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
                    }

                    @Override
                    public Drawable getDrawable(int id, Theme theme) {
                        // Every drawable id returns the same tagged bitmap, which is enough since
                        // only mail is mapped.
                        return new BitmapDrawable(this, mail);
                    }
                });
        Home.installIconPack("com.example.iconpack");

        SettingsActivity activity = SettingsActivityTest.startSettings();
        ProjektLauncher launcher = (ProjektLauncher) LauncherAppState.INSTANCE.mLauncher;
        // Maps's drawing before any pack is chosen, kept for comparison afterward.
        String mapsIcon = Home.drawerIconDrawing(launcher, "Maps");
        SettingsActivityTest.tap(activity, "iconography");
        SettingsActivityTest.tap(activity, "iconpack");

        ListView packs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Two entries are offered, and the fake pack is the one taken at position 1.
        assertEquals(2, packs.getAdapter().getCount());
        // The click gets the row view built by the adapter, with position 1 and id 1.
        packs.performItemClick(packs.getAdapter().getView(1, null, packs), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Mail shows the pack's icon, Maps (not in the pack) its own, the clock the live clock.
        assertTrue(Home.drawerIconDrawing(launcher, "Mail").contains("the pack's mail icon"));
        assertEquals(mapsIcon, Home.drawerIconDrawing(launcher, "Maps"));
        // Clock has no appfilter entry either, yet its drawer icon is a ThemedIconDrawable.
        assertTrue(((BubbleTextView) Home.drawerIcon(launcher, "Clock")).getIcon() instanceof ThemedIconDrawable);
    }
}
