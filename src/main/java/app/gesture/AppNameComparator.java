/*
 * Singleton raw comparator that orders launcher activities by label, delegating to
 * AppLabelComparator.compareLabels.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    public static final AppNameComparator INSTANCE = new AppNameComparator();

    private AppNameComparator() {
    }

    @Override
    public final int compare(Object appInfo1, Object appInfo2) {
        // Both arguments must be LauncherActivityInfo; any other type throws ClassCastException.
        return AppLabelComparator.compareLabels((LauncherActivityInfo) appInfo1, (LauncherActivityInfo) appInfo2);
    }
}
