/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.graphics.IconShape.PathShape (host code, not
 * rebuilt here), under the name the project's icon shapes extend: an icon shape drawn as a path,
 * with a morph animation between two rectangles. Only the members the project's shapes override.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.Rect;

public abstract class PathShapeBase {

    /** Adds the shape's outline for the box at (left, top) with the given radius to the path. */
    public abstract void buildPath(Path path, float left, float top, float radius);

    /** Morphs the path from the start rectangle to the shape filling the end rectangle. */
    public abstract ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(Rect start,
            Rect end, float endRadius, Path path);
}
