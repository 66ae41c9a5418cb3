package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** J41: a long press on a drawer app, then "Edit": renaming it, then hiding it from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class EditBottomSheetTest {

    @Test
    public void editSheetRenamesAndHidesAnApp() {
        Home.installApp("com.example.camera", "Camera", new File("camera.apk"));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();

        Home.drawerIcon(launcher, "Camera").performLongClick();
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpen(launcher);
        for (int i = 0; i < popup.getChildCount(); i++) {
            TextView entry = (TextView) popup.getChildAt(i);
            if (entry.getText().toString().equals(launcher.getString(R.string.edit_drop_target_label))) {
                entry.performClick();
            }
        }
        EditBottomSheet sheet = null;
        ViewGroup dragLayer = launcher.getDragLayer();
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            if (dragLayer.getChildAt(i) instanceof EditBottomSheet) {
                sheet = (EditBottomSheet) dragLayer.getChildAt(i);
            }
        }
        assertNotNull(sheet);
        EditText title = sheet.findViewById(R.id.title);
        assertEquals("Camera", title.getText().toString());
        assertEquals("com.example.camera", ((TextView) sheet.findViewById(R.id.packageName)).getText().toString());

        title.setText("Photos");
        assertTrue(sheet.iconChanged);

        sheet.findViewById(R.id.hide).performClick();
        assertNull(Home.drawerIcon(launcher, "Camera"));
    }
}
