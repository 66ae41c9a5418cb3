package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import projekt.launcher.App;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ActionChooserActivityTest {

    @Test
    public void choosingAnActionReturnsAShortcutThatRunsIt() {
        ActionChooserActivity chooser = Robolectric.buildActivity(ActionChooserActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();

        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Row 3 is "Open app drawer" (all_apps)
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        ShadowActivity shadow = shadowOf(chooser);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("projekt.launcher.action.START_ACTION", shortcut.getAction());
        assertEquals("all_apps", shortcut.getStringExtra("action"));
        assertEquals(chooser.getString(R.string.gesture_action_all_apps),
                result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertTrue(chooser.isFinishing());
    }
}
