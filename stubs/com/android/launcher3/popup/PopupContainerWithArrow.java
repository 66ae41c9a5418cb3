/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.popup.PopupContainerWithArrow (host code, not
 * rebuilt here): the long-press popup of an item. The stand-in lists the system shortcuts as plain
 * rows in the launcher's drag layer (no app shortcuts, notifications or arrow).
 */
package com.android.launcher3.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

import projekt.launcher.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PopupContainerWithArrow extends LinearLayout {

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The popup open in the launcher, or null. */
    public static PopupContainerWithArrow getOpen(Launcher launcher) {
        ViewGroup dragLayer = launcher.getDragLayer();
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            if (dragLayer.getChildAt(i) instanceof PopupContainerWithArrow) {
                return (PopupContainerWithArrow) dragLayer.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the popup of an app icon with its entries (edit, app info); null while another popup is open. */
    public static PopupContainerWithArrow showForIcon(BubbleTextView icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        if (getOpen(launcher) != null) {
            icon.clearFocus();
            return null;
        }
        PopupContainerWithArrow container = (PopupContainerWithArrow) launcher.getLayoutInflater()
                .inflate(R.layout.popup_container, launcher.getDragLayer(), false);
        container.populateAndShow(icon, Collections.emptyList(), Collections.emptyList(),
                Arrays.asList(new SystemShortcut.Edit(), new SystemShortcut.AppInfo()), true);
        return container;
    }

    public void populateAndShow(BubbleTextView originalIcon, List<String> shortcutIds,
                                List notificationKeys, List<SystemShortcut> systemShortcuts,
                                boolean animate) {
        Launcher launcher = Launcher.getLauncher(getContext());
        ItemInfo itemInfo = (ItemInfo) originalIcon.getTag();
        // The shortcut ids, the notification keys and animate are ignored here. The host fills in
        // app shortcuts and notifications, turns the popup and its arrow toward the icon and
        // animates it open.
        for (SystemShortcut shortcut : systemShortcuts) {
            TextView row = new TextView(getContext());
            row.setText(shortcut.labelResId);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(shortcut.iconResId, 0, 0, 0);
            row.setOnClickListener(shortcut.getOnClickListener(launcher, itemInfo));
            addView(row);
        }
        // The popup is added with no position of its own, so it lies wherever the drag layer puts
        // a child, not beside the icon as in the host.
        launcher.getDragLayer().addView(this);
    }
}
