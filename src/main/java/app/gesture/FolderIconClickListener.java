/*
 * Click listener that holds the edit sheet, the icon handler and the folder captured at creation,
 * and passes them with the tapped view to EditBottomSheet.showFolderIconPicker.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.FolderInfo;

import projekt.launcher.views.EditBottomSheet;

/**
 * Opens the icon picker for a folder when the edit sheet's icon is tapped.
 */
public final class FolderIconClickListener implements View.OnClickListener {
    private final EditBottomSheet sheet;
    private final BitmapDrawableUtils iconsHandler;
    private final FolderInfo folderInfo;

    public FolderIconClickListener(EditBottomSheet sheet, BitmapDrawableUtils iconsHandler, FolderInfo folderInfo) {
        this.sheet = sheet;
        this.iconsHandler = iconsHandler;
        // The folder is fixed when the listener is built, so a sheet reused for another folder
        // needs a new listener.
        this.folderInfo = folderInfo;
    }

    @Override
    public void onClick(View view) {
        sheet.showFolderIconPicker(iconsHandler, folderInfo, view);
    }
}
