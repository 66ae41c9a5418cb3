/*
 * Contract for a card implementation. Each method takes the EmptyMarker card it acts on and either
 * reads or writes its background color, radius, elevation or maximum elevation, or recomputes the
 * card's padding and shape. There is also a no-argument initialize hook.
 */
package app.gesture;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    ColorStateList getBackgroundColor(EmptyMarker card);

    float getElevation(EmptyMarker card);

    float getMaxElevation(EmptyMarker card);

    float getMinimumHeight(EmptyMarker card);

    float getMinimumWidth(EmptyMarker card);

    float getRadius(EmptyMarker card);

    void initialize();

    /**
     * Takes every starting property in one call, matching the separate setters for background,
     * radius, elevation and maximum elevation.
     */
    void initializeCard(EmptyMarker card, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setBackgroundColor(EmptyMarker card, ColorStateList color);

    void setElevation(EmptyMarker card, float elevation);

    void setMaxElevation(EmptyMarker card, float maxElevation);

    void setRadius(EmptyMarker card, float radius);

    void updatePadding(EmptyMarker card);

    void updateCardShape(EmptyMarker card);
}
