/*
 * Builds an ellipse Path from animated size and position values and caches it until invalidate
 * clears the cache. The constructor registers both animations with the layer and adds this object
 * to each animation's listeners. invalidate marks the cache stale and asks the drawable to redraw.
 * getPath rebuilds the path lazily, moves it to the animated center and passes it through the trim
 * paths that setContents collected. Value callbacks for SIZE and POSITION go to the matching
 * animation.
 */
package app.gesture;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class PathAnimator implements PathContent, DrawingContent, KeyPathElement {
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final String name;
    public final AnimationInput lottieDrawable;
    public final Path path = new Path();
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    /**
     * True while path reflects the current animation values; only invalidate sets it back to
     * false.
     */
    public boolean pathValid;
    public final PathKeyframe shapeData;
    public TrimPathContent trimPaths = new TrimPathContent();

    public PathAnimator(AnimationInput lottieDrawable, AnimationTarget layer, PathKeyframe circleShape) {
        name = circleShape.label;
        this.lottieDrawable = lottieDrawable;
        sizeAnimation =  circleShape.type.createAnimation();
        positionAnimation = circleShape.interpolator.createAnimation();
        shapeData = circleShape;

        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);

        sizeAnimation.listeners.add(this);
        positionAnimation.listeners.add(this);
    }


    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();

        // When the shape is clamped, the freshly reset, empty path is cached as valid, so nothing
        // is drawn until the next invalidate.
        if (shapeData.clamped) {
            pathValid = true;
            return path;
        }

        PointF size = sizeAnimation.getValue();

        // Example: a size of (100, 60) gives halfWidth 50 and halfHeight 30, which yields control
        // offsets of 27.614 and 16.5684.
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // Bezier control point offsets approximating an ellipse quadrant
        float cornerRadius = halfWidth * 0.55228f;
        float cornerRadius2 = 0.55228f * halfHeight;


        path.reset();
        // Both branches start at the top point (0, -halfHeight). The reversed branch passes left,
        // then bottom, then right; the other passes right, then bottom, then left. Only the
        // winding direction differs.
        if (shapeData.reversed) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - cornerRadius, -halfHeight, -halfWidth, 0 - cornerRadius2, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + cornerRadius2, 0 - cornerRadius, halfHeight, 0, halfHeight);
            path.cubicTo(0 + cornerRadius, halfHeight, halfWidth, 0 + cornerRadius2, halfWidth, 0);
            path.cubicTo(halfWidth, 0 - cornerRadius2, 0 + cornerRadius, -halfHeight, 0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + cornerRadius, -halfHeight, halfWidth, 0 - cornerRadius2, halfWidth, 0);
            path.cubicTo(halfWidth, 0 + cornerRadius2, 0 + cornerRadius, halfHeight, 0, halfHeight);
            path.cubicTo(0 - cornerRadius, halfHeight, -halfWidth, 0 + cornerRadius2, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 - cornerRadius2, 0 - cornerRadius, -halfHeight, 0, -halfHeight);
        }

        PointF position = positionAnimation.getValue();
        // The ellipse is built around the origin and then shifted, so the animated position
        // becomes its center.
        path.offset(position.x, position.y);
        path.close();

        // Trimming runs after the offset and close, so any trim sees the final, positioned
        // outline.
        trimPaths.apply(path);

        pathValid = true;
        return path;
    }

    @Override
    public void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.addIfHit(keyPath, depth, accumulator, currentPartialKeyPath, this);

    }

    @Override
    public <T> void addValueCallback(T property, PropertyValueCallback<T> callback) {
        // Properties are matched by identity, and any property other than SIZE or POSITION is
        // ignored without error.
        if (property == AnimatableProperty.SIZE) {
            sizeAnimation.setValueCallback(callback);
        } else if (property == AnimatableProperty.POSITION) {
            positionAnimation.setValueCallback(callback);
        }
    }


    @Override
    public void setContents(List<Animator2> contentsBefore, List<Animator2> contentsAfter) {
        // Only MergePaths entries whose mode is SIMULTANEOUSLY are linked, and the link goes both
        // ways: each one joins this object's trim list, and this object joins that entry's
        // contents.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Animator2 content = contentsBefore.get(i);
            if (content instanceof MergePaths) {
                MergePaths trimPath = (MergePaths) content;
                if (trimPath.mode == MergeMode.modes.SIMULTANEOUSLY) {
                    trimPaths.contents.add(trimPath);
                    trimPath.contents.add(this);
                }
            }
        }
    }
}
