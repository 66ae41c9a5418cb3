/*
 * Plain holder for a drawer folder or tab, storing a title, an ordered list of shortcuts, a tab id
 * and a tab kind.
 */
package app.gesture;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;

/**
 * A drawer folder or drawer tab: a title and the apps it holds. Stored by
 * Utilities.saveDrawerFolders / read by Utilities.getDrawerFolders and getDrawerTabs.
 */
public class AppInfo2 extends FolderInfo {
    public CharSequence title;
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    /** A drawer tab's id; 0 for a folder or a tab stored before ids were given. */
    public int tabId;

    /**
     * Sets the title on this class's own field, not on anything inherited from FolderInfo.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** Puts the app at the given place in the contents; animate is for a shown folder, which this is not. */
    public void add(ShortcutInfo item, int rank, boolean animate) {
        // rank must lie between 0 and the current size, or an IndexOutOfBoundsException is thrown.
        // With three apps, rank 1 puts the new app second and shifts the rest down one place.
        contents.add(rank, item);
    }

    /** Kind of drawer tab; DrawerTabsFragment orders tabs of kind 0 by title and the others by kind. */
    public int type;
}
