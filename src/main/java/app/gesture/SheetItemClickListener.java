/*
 * Click listener for an edit bottom sheet. It captures a folder's info, its folder icon and an
 * image view, and on each click passes them with the clicked view to the sheet's resetFolderIcon.
 */
package app.gesture;

import android.view.View;
import android.widget.ImageView;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.folder.FolderIcon;

import projekt.launcher.views.EditBottomSheet;

public final class SheetItemClickListener implements View.OnClickListener {
    private final EditBottomSheet sheet;
    private final FolderInfo info;
    private final FolderIcon icon;
    private final ImageView imageView;

    public SheetItemClickListener(EditBottomSheet sheet, FolderInfo info, FolderIcon icon, ImageView imageView) {
        this.sheet = sheet;
        this.info = info;
        this.icon = icon;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        sheet.resetFolderIcon(info, icon, imageView, view);
    }
}
