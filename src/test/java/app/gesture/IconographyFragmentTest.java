package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

/** J12: Settings > Iconography > Icon pack lists the default icons and the installed packs and stores the pick. */
@RunWith(RobolectricTestRunner.class)
public class IconographyFragmentTest {

    @Test
    public void iconPackPickerStoresTheChosenPack() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherAppState.INSTANCE = null;
        SettingsActivity.preferenceFragments.clear();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        ActivityInfo pack = new ActivityInfo();
        pack.packageName = "com.example.iconpack";
        pack.name = "com.example.iconpack.Themes";
        pack.applicationInfo = new ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        PackageInfo packInfo = new PackageInfo();
        packInfo.packageName = pack.packageName;
        packInfo.applicationInfo = pack.applicationInfo;
        shadowOf(launcher.getPackageManager()).installPackage(packInfo);
        ResolveInfo themes = new ResolveInfo();
        themes.activityInfo = pack;
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), themes);

        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        IconographyFragment iconography = new IconographyFragment();
        SettingsActivity.openFragment(activity, iconography, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = iconography.getListView();
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = ((PreferenceGroup.PreferencePositionCallback) adapter).getPreferenceAdapterPosition("iconpack");
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();

        ListView packs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, packs.getAdapter().getCount());
        packs.performItemClick(packs.getAdapter().getView(1, null, packs), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.example.iconpack", App.getPrefs().getString("pref_icon_pack", null));
    }
}
