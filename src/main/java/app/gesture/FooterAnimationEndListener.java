/*
 * Adapts a NotificationItemView to the footer layout's icon-animation-end listener interface. When
 * the footer reports a finished icon animation, the item view receives the same NotificationInfo.
 */
package app.gesture;

import com.android.launcher3.notification.NotificationFooterLayout;
import com.android.launcher3.notification.NotificationInfo;
import com.android.launcher3.notification.NotificationItemView;

public final class FooterAnimationEndListener implements NotificationFooterLayout.IconAnimationEndListener {
    private final NotificationItemView itemView;

    public FooterAnimationEndListener(NotificationItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onIconAnimationEnd(NotificationInfo info) {
        itemView.onIconAnimationEnd(info);
    }
}
