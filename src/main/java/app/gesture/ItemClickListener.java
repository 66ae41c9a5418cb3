package app.gesture;

import android.view.View;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

/**
 * Binds one launcher and one item, so every click goes to SmartspaceShortcut along with the clicked
 * view.
 */
public final class ItemClickListener implements View.OnClickListener {
	private final Launcher launcher;
	private final ItemInfo info;

	public ItemClickListener(Launcher lIn, ItemInfo itemInfoIn) {
		this.launcher = lIn;
		this.info = itemInfoIn;
	}

	@Override
	public final void onClick(View viewIn) {
		SmartspaceShortcut.onItemClick(this.launcher, this.info, viewIn);
	}
}
