/*
 * Adds public title, text and style fields to the androidx builder for callers to fill in.
 * NotificationExtender later copies title and text into the real content fields.
 */
package app.gesture;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * What a notification shows, gathered on androidx's NotificationCompat.Builder before
 * NotificationExtender builds it.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public CharSequence title;
    public CharSequence text;
    public NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Text for a notification field, cut to the length the system keeps. */
    public static CharSequence styledText(CharSequence text) {
        // Delegates to the inherited length limiter, so over-long text is cut rather than
        // rejected.
        return limitCharSequenceLength(text);
    }
}
