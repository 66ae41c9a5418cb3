/*
 * Singleton raw Comparator that casts both arguments to LauncherActivityInfo and orders them with
 * AppLabelComparator.compareLabels, so other types throw ClassCastException.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

public final class LauncherActivityComparator implements Comparator {
    public static final LauncherActivityComparator INSTANCE = new LauncherActivityComparator();

    private LauncherActivityComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return AppLabelComparator.compareLabels((LauncherActivityInfo) a, (LauncherActivityInfo) b);
    }
}
