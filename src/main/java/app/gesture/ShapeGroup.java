/*
 * Groups animation contents built from shape data under one optional transform, and combines them
 * for path queries, drawing, bounds, key-path lookup and value callbacks. Construction turns each
 * shape model into content, picks up the first ShapeTransform, and lets visitor contents walk the
 * list. Path, drawing and bounds calls iterate contents from last to first and apply the group
 * transform through one shared transformMatrix. Each of these calls overwrites that matrix and the
 * path and bounds fields, so their results are only valid until the next call.
 */
package app.gesture;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup implements PathRenderer, PathContent, app.gesture.ContentModel, app.gesture.KeyPathElement {
    /**
     * Scratch matrix shared by getPath, drawLayer and drawBounds. It is reset or overwritten at
     * the start of each call.
     */
    public final Matrix transformMatrix = new Matrix();

    /**
     * Reused output of getPath, so a caller's earlier result changes when getPath runs again.
     */
    public final Path path = new Path();
    public final RectF bounds = new RectF();

    public final String name;
    public final app.gesture.AnimationInput lottieDrawable;
    public final boolean hidden;
    public final List<Animator2> contents;
    public List<PathContent> pathContents;
    public TransformHolder transform;

    /**
     * Builds contents from the data's shape list and uses the first ShapeTransform found, if any.
     * The data's reversed flag is passed as hidden.
     */
    public ShapeGroup(app.gesture.AnimationInput lottieDrawable, app.gesture.AnimationTarget layer, app.gesture.ShapeGroupData shapeGroup) {
        this(lottieDrawable, layer, shapeGroup.name, shapeGroup.reversed,
                createContents(lottieDrawable, layer, shapeGroup.shapes), findShapeTransform(shapeGroup.shapes));
    }

    public ShapeGroup(app.gesture.AnimationInput lottieDrawable, app.gesture.AnimationTarget layer, String name, boolean hidden, List<Animator2> contentModels,
               ShapeTransform transform) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contentModels;

        // Without a ShapeTransform no holder is created, so the group draws with its parent's
        // matrix and alpha unchanged.
        if (transform != null) {
            this.transform = new TransformHolder(transform);
            this.transform.addAnimationsToNode(layer);
            this.transform.setParent(this);
        }

        // Search for any content visitors.
        List<app.gesture.ContentVisitor> contentVisitors = new ArrayList<>();
        // Collects visitors from last to first; the loop below reverses again, so visitors are
        // invoked in their list order.
        for (int i = contentModels.size() - 1; i >= 0; i--) {
            Animator2 content = contentModels.get(i);
            if (content instanceof ContentVisitor) {
                contentVisitors.add((ContentVisitor) content);
            }
        }

        // Let each visitor walk the contents, starting from the end of the list.
        for (int i = contentVisitors.size() - 1; i >= 0; i--) {
            // Each visitor gets a fresh iterator positioned after the last element, so it can walk
            // backwards over every content.
            contentVisitors.get(i).visit(contentModels.listIterator(contentModels.size()));
        }
    }

    /**
     * Keeps model order and drops models whose createContent returns null, so the result can be
     * shorter than the input.
     */
    private static List<Animator2> createContents(app.gesture.AnimationInput drawable, app.gesture.AnimationTarget layer, List<app.gesture.PathFactory> mContentModels) {
        List<Animator2> contents = new ArrayList<>(mContentModels.size());
        for (int i = 0; i < mContentModels.size(); i++) {
            Animator2 content = mContentModels.get(i).createContent(drawable, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Returns the first ShapeTransform in list order, or null when there is none or the list is
     * empty.
     */
    private static ShapeTransform findShapeTransform(List<app.gesture.PathFactory> mContentModels) {
        for (int i = 0; i < mContentModels.size(); i++) {
            app.gesture.PathFactory contentModel = mContentModels.get(i);
            if (contentModel instanceof ShapeTransform) {
                return (ShapeTransform) contentModel;
            }
        }
        return null;
    }

    @Override
    public Path getPath() {
        // The matrix is reset first so a group without a transform adds child paths with the
        // identity matrix.
        transformMatrix.reset();
        if (transform != null) {
            transformMatrix.set(transform.getMatrix());
        }
        path.reset();
        // A hidden group yields an empty path, not null.
        if (hidden) {
            return path;
        }

        // Children are added from last to first, each transformed by the group matrix; contents
        // that are not PathContent are skipped.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Animator2 content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), transformMatrix);
            }
        }
        return path;
    }

    @Override
    public void invalidate() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Built lazily on the first call in list order and cached, so later changes to contents are
     * not reflected.
     */
    public List<PathContent> getPathContents() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                Object content = contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (hidden) {
            return;
        }
        // Starts from the parent's matrix and prepends the group transform, so the group transform
        // applies before the parent's.
        transformMatrix.set(parentMatrix);
        if (transform != null) {
            transformMatrix.preConcat(transform.getMatrix());
            // Scales the incoming alpha by the opacity percent, treating a missing opacity as 100.
            // For example, opacity 50 and alpha 200 give (0.5 × 200 / 255) × 255 = 100.
            alpha = (int)((((transform.opacity == null ? 100 : transform.opacity.getValue()) / 100f) * alpha / 255f) * 255);
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof PathRenderer) {
                ((PathRenderer) content).drawLayer(canvas, transformMatrix, alpha);
            }
        }
    }

    @Override
    public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        transformMatrix.set(parentMatrix);
        if (transform != null) {
            transformMatrix.preConcat(transform.getMatrix());
        }

        // Scratch rectangle that each child renderer fills before it is unioned into outBounds.
        // outBounds is only grown here, never cleared.
        bounds.set(0, 0, 0, 0);

        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof PathRenderer) {
                ((PathRenderer) content).drawBounds(bounds, transformMatrix, applyParents);
                outBounds.union(bounds);
            }
        }
    }

    @Override
    public void resolveKeyPath(app.gesture.KeyPath keyPath, int depth, List<app.gesture.KeyPath> accumulator, app.gesture.KeyPath currentPartialKeyPath) {
        if (!keyPath.matches(name, depth)) {
            return;
        }

        // The name "__container" is matched but not added to the partial key path, so it never
        // resolves to this group itself.
        if (!"__container".equals(name)) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(name);

            if (keyPath.fullyResolvesTo(name, depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }

        if (keyPath.propagateKeyPath(name, depth)) {
            // Children are searched at the depth advanced by the key path's increment for this
            // name, and they share the same accumulator.
            int newDepth = depth + keyPath.getIncrement(name, depth);
            for (int i = 0; i < contents.size(); i++) {
                Animator2 content = contents.get(i);
                if (content instanceof app.gesture.KeyPathElement) {
                    ((KeyPathElement) content).resolveKeyPath(keyPath, newDepth, accumulator,
                            currentPartialKeyPath);
                }
            }
        }
    }

    /**
     * Value callbacks go only to the group transform and are dropped when the group has none.
     */
    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (transform != null) {
            transform.addValueCallback(property, callback);
        }
    }

    @Override
    public void setContents(List<Animator2> contentsBefore, List<Animator2> contentsAfter) {
        // Iterating from last to first, each child is given as "before" the outer contents plus
        // every later sibling already visited, and as "after" its earlier siblings. For example,
        // with outer [X] and contents [A, B, C], C gets [X] and [A, B], B gets [X, C] and [A], and
        // A gets [X, C, B] and [].
        List<Animator2> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Animator2 content = contents.get(i);
            content.setContents(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }
}
