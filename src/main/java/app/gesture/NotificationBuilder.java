package app.gesture;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * What a notification shows, gathered before NotificationExtender builds it.
 */
public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence title;
    public CharSequence text;
    public NotificationStyle style;
    public RemoteViews contentView;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Text for a notification field, cut to the length the system keeps. */
    public static CharSequence styledText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
