/*
 * Stateless singleton Comparator over LauncherActivityInfo objects that leaves the ordering to
 * AppLabelComparator.compareLabels; arguments of any other type fail the cast with
 * ClassCastException.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

public final class AppInfoComparator implements Comparator {
    public static final AppInfoComparator INSTANCE = new AppInfoComparator();

    private AppInfoComparator() {
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return AppLabelComparator.compareLabels((LauncherActivityInfo)o, (LauncherActivityInfo)o2);
    }
}
