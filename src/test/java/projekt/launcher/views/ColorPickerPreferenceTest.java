/*
 * Walks the Iconography settings to a static back-shape colour, picks a red swatch in the colour
 * chooser and checks the result in three places: the stored int, the preference summary and the
 * tint on the row's preview image. The back-shape toggle and the static colour mode are set first,
 * in that order, before the colour entry is tapped.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.gesture.IconographyFragment;
import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** The colour picked for the icons' back shape is stored and shown in its row. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerPreferenceTest {

    @Test
    public void pickedBackShapeColourIsStoredAndShown() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        IconographyFragment iconography = (IconographyFragment) SettingsActivityTest.tap(activity, "iconography");
        SettingsActivityTest.tap(activity, "pref_draw_icon_back_shape");
        // Colour mode: the second entry, "static".
        SettingsActivityTest.tap(activity, "pref_draw_icon_shape_color_mode");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Idling runs the work posted by the list click, so the mode is applied before the colour
        // row is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        SettingsActivityTest.tap(activity, "pref_draw_icon_shape_color_mode_color");
        // The dialog is found in the fragment's child manager under a tag built from the fragment
        // name and the preference key; any other tag returns null.
        ColorChooserDialog picker = (ColorChooserDialog) iconography.getChildFragmentManager()
                .findFragmentByTag("IconographyFragment|pref_draw_icon_shape_color_mode_color");
        ArrayList<View> swatches = new ArrayList<>();
        // Swatches are matched by content description; get(0) below throws if no swatch carries
        // that text.
        picker.getDialog().getWindow().getDecorView()
                .findViewsWithText(swatches, "#F44336", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The hex text has no alpha, and the stored int adds an opaque 0xFF alpha byte, so #F44336
        // is stored as 0xFFF44336; -1 is only the fallback when nothing was stored.
        assertEquals(0xFFF44336, App.getPrefs().getInt("pref_draw_icon_shape_color_mode_color", -1));
        assertEquals("#F44336", iconography.colorPref.getSummary().toString());
        ImageView preview = SettingsActivityTest.row(activity, "pref_draw_icon_shape_color_mode_color")
                .findViewById(R.id.colorPreview);
        // PorterDuffColorFilter compares by colour and mode, so this proves the preview is tinted
        // with the picked colour in SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(0xFFF44336, PorterDuff.Mode.SRC_ATOP), preview.getColorFilter());
    }
}
