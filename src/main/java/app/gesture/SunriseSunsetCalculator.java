/*
 * Computes the day's sunrise and sunset times as epoch milliseconds for a given latitude and
 * longitude, and whether the given time falls between them. All three results are stored in fields
 * instead of being returned. The input time is treated as epoch milliseconds, because it is
 * subtracted from y2000time and compared directly with the results.
 */
package app.gesture;

public class SunriseSunsetCalculator {
    public static SunriseSunsetCalculator instance;

    public int dayState; // 0 between sunrise and sunset, 1 otherwise
    public long sunriseMillis;
    public long sunsetMillis;

    public void calculateSunTimes(final long currentTimeMinutes, final double lat, final double lng) {
        final long y2000time = 946728000000L;

        float n = (currentTimeMinutes - y2000time) / (86400f * 1000f);

        float m = 0.01720197f * n + 6.24006f;
        double l = m + 0.03341960161924362 * Math.sin(m) + 0.00034906598739326 * Math.sin(2 * m) + 0.000005236000106378924 * Math.sin(3 * m) + 1.796593063 + Math.PI;

        final double lngFraction = -lng / 360.0;
        // Rounding selects the nearest whole-day cycle, and the longitude fraction shifts noon:
        // lng 90 gives a lngFraction of -0.25, which moves noon a quarter of a day earlier.
        double J_noon = Math.round(n - 0.0009f - lngFraction) + 0.0009f + lngFraction + 0.0053 * Math.sin(m) + -0.0069 * Math.sin(2 * l);

        final double declination = Math.asin(Math.sin(l) * Math.sin(0.4092797040939331));

        // This is the cosine of the hour angle between noon and sunrise or sunset; a value outside
        // -1 to 1 means the sun does not cross the horizon that day.
        double J_arc_noon = (Math.sin(-0.10471975803375244) - Math.sin(0.01745329238474369 * lat) * Math.sin(declination)) / (Math.cos(0.01745329238474369 * lat) * Math.cos(declination));

        if (J_arc_noon >= 1) {
            // no sunrise
            sunsetMillis = -1;
            sunriseMillis = -1;
            dayState = 1;
            return;
        } else if (J_arc_noon <= -1) {
            dayState = 0;
            // no sunset
            sunsetMillis = -1;
            sunriseMillis = -1;
            return;
        }
        // Converts the angle to a fraction of a day: a cosine of 0 gives acos of pi/2, which
        // becomes 0.25, so sunset falls 6 hours after noon and sunrise 6 hours before it.
        J_arc_noon = (float)(Math.acos(J_arc_noon) / (2 * Math.PI));

        double j_set_ = J_noon + J_arc_noon;

        sunsetMillis = (long)Math.round(j_set_ * (86400f * 1000f)) + y2000time;
        double j_rize = J_noon - J_arc_noon;
        sunriseMillis = (long)Math.round(j_rize * (86400f * 1000f)) + y2000time;
        // The comparisons are strict, so a time exactly at sunrise or sunset counts as dayState 1.
        if (sunriseMillis < currentTimeMinutes && sunsetMillis > currentTimeMinutes) {
            dayState = 0;
        } else {
            dayState = 1;
        }
    }

}
