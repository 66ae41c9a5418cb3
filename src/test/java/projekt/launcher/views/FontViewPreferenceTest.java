/*
 * Picks a font on the Typography settings screen through a faked chooser result and checks what
 * follows: the file is copied into the cache's font folder, its path goes into pref_font_path, the
 * summary shows the file name, the text-style preference is disabled and the preview row switches
 * to the copied typeface.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.gesture.FontLoader;
import app.gesture.FontPreferenceFragment;
import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** A font picked on the Typography screen is copied for the launcher and shown in the preview. */
@RunWith(RobolectricTestRunner.class)
public class FontViewPreferenceTest {

    @Test
    public void pickedFontIsCopiedAndPreviewed() throws Exception {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        // A font file on the device: one of the fonts the Android runtime here ships.
        File picked = new File(System.getProperty("robolectric.nativeruntime.fontdir"), "DancingScript-Regular.ttf");
        FontPreferenceFragment typography = (FontPreferenceFragment) SettingsActivityTest.tap(activity, "typography");

        SettingsActivityTest.tap(activity, "pref_font");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's answer is faked by returning the picked file's uri as the result data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The expected copy is the cache directory plus "font/" plus the original file name.
        File copy = new File(activity.getCacheDir(), "font/" + picked.getName());
        assertEquals(copy.getAbsolutePath(), App.getPrefs().getString("pref_font_path", null));
        // A byte-for-byte comparison proves the whole file was copied.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(picked.getName(), typography.fontPreference.getSummary().toString());
        // Once a custom font is set, the text-style choice is turned off.
        assertFalse(typography.textStylePreference.isEnabled());
        TextView sample = (TextView) SettingsActivityTest.row(activity, "pref_font_view").findViewById(R.id.text_normal);
        // The typeface is applied after loading, so the test waits; the == check passes only if
        // loadTypeface returns the same instance for the same path and flag.
        Home.waitFor(() -> sample.getTypeface() == FontLoader.loadTypeface(activity, copy.getAbsolutePath(), true));
    }
}
