/*
 * Stand-in for the launcher's BubbleTextView (Launcher3 host class, not rebuilt here): an icon
 * with a label below it. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.graphics.DrawableFactory;

public class BubbleTextView extends TextView {
    /** Set for the icons shown inside an open folder. */
    public boolean isFolder;
    /** Difference between the size the icon was created with and the grid's icon size. */
    public int mOriginalIconSizeDiff;
    /** The label size (px) the view was created with. */
    public int mOriginalTextSize;

    private Drawable mIcon;
    private int mIconSize;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOriginalTextSize = (int) getTextSize();
    }

    public Drawable getIcon() {
        return mIcon;
    }

    /** Shows the drawable above the label, scaled to the icon size. */
    public void setIcon(Drawable icon) {
        mIcon = icon;
        if (icon != null && mIconSize > 0) {
            icon.setBounds(0, 0, mIconSize, mIconSize);
        }
        setCompoundDrawables(null, icon, null, null);
    }

    public int getIconSize() {
        return mIconSize;
    }

    public void setIconSize(int iconSize) {
        mIconSize = iconSize;
    }

    public void setIconVisible(boolean visible) {
        if (mIcon != null) {
            mIcon.setAlpha(visible ? 255 : 0);
        }
    }

    /** Labels are shown everywhere but in the dock. */
    public boolean shouldTextBeVisible() {
        Object tag = getParent() instanceof FolderIcon ? ((View) getParent()).getTag() : getTag();
        return !(tag instanceof ItemInfo) || ((ItemInfo) tag).container != -101;
    }

    public void setTextVisibility(boolean visible) {
        setTextColor(getTextColors().withAlpha(visible ? 255 : 0));
    }

    /** Shows an app: its label and the icon the launcher's drawable factory makes, with the app as the view's tag. */
    public void applyFromApplicationInfo(AppInfo info) {
        setText(info.title);
        setIcon(DrawableFactory.get(getContext()).newIcon(info));
        setTag(info);
    }
}
