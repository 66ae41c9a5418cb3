/*
 * clockComponent names the clock activity whose icon gets live hands. createClockIcon wraps the
 * given bitmap with a fresh Calendar, so the hands show the time of the call and not a later one.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.Calendar;

/**
 * Builds the live icon of the clock app: its icon with hands showing the current time.
 */
public class ClockIconFactory {
    public static final ComponentName clockComponent =
            new ComponentName("com.google.android.deskclock", "com.android.deskclock.DeskClock");

    /**
     * The context is neither read nor stored.
     */
    public ClockIconFactory(Context context) {
    }

    public ThemedIconDrawable createClockIcon(Bitmap originalBitmap) {
        return new ThemedIconDrawable(originalBitmap, null, null, Calendar.getInstance());
    }
}
