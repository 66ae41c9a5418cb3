/*
 * Single shared comparator that orders views using the folder's view comparison.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.folder.Folder;

import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
	public static final ViewOrderComparator instance;

	static {
		instance = new ViewOrderComparator();
	}

	private ViewOrderComparator() {
	}

	@Override
	public final int compare(Object a, Object b) {
		// Elements must be Views; any other type throws ClassCastException at this cast.
		return Folder.compareViews((View) a, (View) b);
	}
}
