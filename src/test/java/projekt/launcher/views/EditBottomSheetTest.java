package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.ShortcutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** J41: renaming a shortcut, asking for an icon without icon packs, and resetting it. */
@RunWith(RobolectricTestRunner.class)
public class EditBottomSheetTest {

    @Test
    public void renamesAndResetsAShortcut() {
        LauncherAppState.INSTANCE = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();

        EditBottomSheet sheet = new EditBottomSheet(launcher, null);
        ImageView icon = new ImageView(launcher);
        icon.setId(R.id.app_icon);
        EditText title = new EditText(launcher);
        title.setId(R.id.title);
        EditText packageName = new EditText(launcher);
        packageName.setId(R.id.packageName);
        View reset = new View(launcher);
        reset.setId(R.id.reset);
        LinearLayout hide = new LinearLayout(launcher);
        hide.setId(R.id.hide);
        Switch hideSwitch = new Switch(launcher);
        hideSwitch.setId(R.id.switchWidget);
        hide.addView(hideSwitch);
        View loading = new View(launcher);
        loading.setId(R.id.loading);
        for (View v : new View[]{icon, title, packageName, reset, hide, loading}) {
            sheet.addView(v);
        }

        ShortcutInfo shortcut = new ShortcutInfo();
        shortcut.itemType = LauncherSettings.Favorites.ITEM_TYPE_DEEP_SHORTCUT;
        shortcut.title = "Compose";
        shortcut.originalTitle = "Compose";
        shortcut.intent = new Intent().setComponent(new ComponentName("com.example.mail", "com.example.mail.Compose"));
        shortcut.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        shortcut.originalIcon = shortcut.iconBitmap;
        sheet.populateAndShow(shortcut);

        assertEquals("Compose", title.getText().toString());
        assertEquals("com.example.mail", packageName.getText().toString());
        assertEquals(View.GONE, hide.getVisibility());

        title.setText("Write mail");
        assertEquals("Write mail", shortcut.title);
        assertEquals("Write mail", shortcut.dbValues.getAsString("titleAlias"));
        assertTrue(sheet.iconChanged);

        // No icon pack is installed: the picker cannot open.
        icon.performClick();
        assertEquals(launcher.getString(R.string.icon_pack_missing), ShadowToast.getTextOfLatestToast());

        reset.performClick();
        assertEquals("Compose", title.getText().toString());
        assertEquals("", shortcut.title);
        assertEquals("", shortcut.dbValues.getAsString("titleAlias"));
        assertTrue(shortcut.dbValues.containsKey("iconName"));
        assertEquals(null, shortcut.dbValues.getAsString("iconName"));
    }
}
