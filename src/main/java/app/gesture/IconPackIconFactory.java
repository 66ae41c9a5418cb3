/*
 * Creates launcher icons from icon pack clock drawables and keeps one shared Calendar whose time
 * zone can be updated. Construction registers a TimeZoneReceiver on the application context for
 * ACTION_TIMEZONE_CHANGED. Layered drawables become ThemedIconDrawable instances that share the
 * factory's Calendar, so a zone update reaches every clock built from it. Other drawables become
 * plain FastBitmapDrawable icons.
 */
package app.gesture;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.graphics.LauncherIcons;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Builds the icons of an icon pack's dynamic clocks, which show the time in the current time
 * zone.
 */
public class IconPackIconFactory {

    /** The layers of one dynamic clock, as its icon pack's appfilter.xml declares them. */
    public static class IconPackEntry {
        /**
         * Each value is the index of that hand's layer within the clock's LayerDrawable.
         */
        public final int hourLayerIndex;
        public final int minuteLayerIndex;
        public final int secondLayerIndex;

        public IconPackEntry(int hourLayerIndex, int minuteLayerIndex, int secondLayerIndex) {
            this.hourLayerIndex = hourLayerIndex;
            this.minuteLayerIndex = minuteLayerIndex;
            this.secondLayerIndex = secondLayerIndex;
        }
    }

    public final Context context;
    public final Calendar time = Calendar.getInstance();

    public IconPackIconFactory(Context context) {
        this.context = context;
        // The receiver is registered on the application context, not the passed context, and holds
        // this factory.
        context.getApplicationContext().registerReceiver(new TimeZoneReceiver(this),
                new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }

    /**
     * The pack's clock as a live icon. A drawable without layers cannot show the time and is
     * used as a still icon.
     */
    public FastBitmapDrawable createIconPackIcon(Bitmap originalBitmap, Drawable icon, IconPackEntry entry) {
        if (icon instanceof LayerDrawable) {
            // mutate() gives this icon its own drawable state, so changes to its layers are not
            // shared with other drawables loaded from the same resource.
            return new ThemedIconDrawable(originalBitmap, (LayerDrawable) icon.mutate(), entry, time);
        }
        // LauncherIcons is taken from a pool by obtain and is always returned by recycle in
        // finally, even if bitmap creation throws.
        LauncherIcons li = LauncherIcons.obtain(context);
        try {
            // A null icon falls back to the original bitmap without any rendering.
            return new FastBitmapDrawable(icon == null ? originalBitmap : li.createIconBitmap(icon), 0);
        } finally {
            li.recycle();
        }
    }

    /** A null zone id (no extra in the broadcast) means the device's default zone. */
    public void onTimeZoneChanged(String timeZoneId) {
        // Only the shared Calendar's zone changes, and clocks built earlier read that same
        // Calendar.
        time.setTimeZone(timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId));
    }
}
