/*
 * Draws a clock icon that shows the current time on every draw. With layers, each hand's layer
 * gets a drawable level worked out from the time; without them, the base bitmap is drawn and two
 * hands are stroked over it. Each draw schedules one self-invalidation at the next second or
 * minute boundary, so the icon keeps updating while it is drawn.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

import com.android.launcher3.FastBitmapDrawable;

import java.util.Calendar;

/**
 * A live clock icon. With the layers of an icon pack's dynamic clock, the hour, minute and second
 * layers are turned to the current time; without layers, hour and minute hands are drawn over the
 * clock app's icon. It redraws itself when the shown time changes.
 */
public class ThemedIconDrawable extends FastBitmapDrawable {
    private final LayerDrawable mLayers;
    private final IconPackIconFactory.IconPackEntry mEntry;
    private final Calendar mTime;
    private final Paint mHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mTick = this::invalidateSelf;

    public ThemedIconDrawable(Bitmap icon, LayerDrawable layers,
                              IconPackIconFactory.IconPackEntry entry, Calendar time) {
        super(icon, 0);
        mLayers = layers;
        mEntry = entry;
        mTime = time;
        mHandPaint.setColor(Color.DKGRAY);
        mHandPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        long now = System.currentTimeMillis();
        mTime.setTimeInMillis(now);
        // HOUR is the 12-hour field, 0 to 11, so one turn of the hour hand spans 720 minutes.
        int hour = mTime.get(Calendar.HOUR);
        int minute = mTime.get(Calendar.MINUTE);
        int second = mTime.get(Calendar.SECOND);
        Rect bounds = getBounds();

        boolean showsSeconds = false;
        if (mLayers != null) {
            // Levels follow the hand's position on the dial, 0..10000 for one full turn.
            setLevel(mEntry.hourLayerIndex, (hour * 60 + minute) * 10000 / 720);
            // At 3:30:15 the hour level is 210*10000/720 = 2916 and the minute level is
            // 1815*10000/3600 = 5041, with integer division truncating.
            setLevel(mEntry.minuteLayerIndex, (minute * 60 + second) * 10000 / 3600);
            // Refreshes come every second only when the second layer index falls inside the layer
            // list; otherwise they come every minute.
            showsSeconds = setLevel(mEntry.secondLayerIndex, second * 10000 / 60);
            mLayers.setBounds(bounds);
            mLayers.draw(canvas);
        } else {
            super.draw(canvas);
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            mHandPaint.setStrokeWidth(radius / 10f);
            // The hour hand is thicker and shorter than the minute hand; the last argument is the
            // fraction of a full turn, for example 0.5 at 6:00.
            drawHand(canvas, cx, cy, radius * 0.45f, (hour * 60 + minute) / 720f);
            mHandPaint.setStrokeWidth(radius / 16f);
            drawHand(canvas, cx, cy, radius * 0.7f, minute / 60f);
        }

        // Redraw at the next second or minute, whichever the icon shows.
        long delay = showsSeconds ? 1000 - now % 1000 : 60000 - now % 60000;
        // Removing the pending tick keeps repeated draws from piling up callbacks. With now %
        // 60000 = 59250, the next tick comes 750 ms later on the uptime clock.
        unscheduleSelf(mTick);
        scheduleSelf(mTick, SystemClock.uptimeMillis() + delay);
    }

    private boolean setLevel(int index, int level) {
        // An out-of-range index, negative ones included, skips that layer and returns false.
        if (index < 0 || index >= mLayers.getNumberOfLayers()) {
            return false;
        }
        mLayers.getDrawable(index).setLevel(level);
        return true;
    }

    private void drawHand(Canvas canvas, float cx, float cy, float length, float turn) {
        // Angles run clockwise from twelve o'clock: x uses sine and y subtracts cosine because
        // screen y grows downward.
        double angle = turn * 2 * Math.PI;
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)),
                cy - (float) (length * Math.cos(angle)), mHandPaint);
    }
}
