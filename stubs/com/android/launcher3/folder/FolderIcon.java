/*
 * Stand-in for the launcher's folder.FolderIcon (Launcher3 host class, not rebuilt here): a folder
 * on the desktop or dock, shown as a preview with the folder's name below. Only the members the
 * project calls.
 */
package com.android.launcher3.folder;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.FolderInfo;

public class FolderIcon extends FrameLayout {
    public FolderInfo info;
    public BubbleTextView mFolderName;

    public FolderIcon(Context context, FolderInfo info) {
        super(context);
        this.info = info;
        setTag(info);
        mFolderName = new BubbleTextView(context);
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setTextVisible(boolean visible) {
        mFolderName.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Shows the folder as its masking app icon; this stand-in draws no preview to hide. */
    public void applyMaskInfo() {
    }

    /** While a picture of the folder is taken, the folder draws no badges or highlight; the stand-in draws neither. */
    public void setTakingScreenshot(boolean takingScreenshot) {
    }
}
