/*
 * Draws an image layer from a bitmap. loadBitmap finds the bitmap for the layer model's refId
 * through the LottieDrawable's image asset manager. It creates that manager lazily and replaces it
 * when the callback's context no longer matches. On a first request it decodes from the assets
 * folder or from a base64 data URL and caches the result with putBitmap. draw and getBounds both
 * call loadBitmap on every call and scale the bitmap by LottieUtils.getScale(). draw also applies
 * the given alpha and, when addValueCallback has set colorFilterAnimation, that animation's color
 * filter.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class ImageLayer extends AnimationHost {
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final Paint paint = new FilteredPaint(3);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    public ImageLayer(LottieDrawable lottieDrawable, ImageLayerModel imageLayer) {
        super(lottieDrawable, imageLayer);
    }

    public final Bitmap loadBitmap() {
        LottieDrawable lottieDrawable;
        String refId = this.layerModel.refId;
        lottieDrawable = this.lottieDrawable;
        Drawable.Callback callback = lottieDrawable.getCallback();
        ImageAssetManager images;
        // Without a drawable callback there is no manager to ask, so the method ends up returning
        // null.
        if (callback == null) {
            images = null;
        } else {
            ImageAssetManager currentManager = lottieDrawable.imageAssetManager;
            if (currentManager != null) {
                Drawable.Callback currentCallback = lottieDrawable.getCallback();
                Context context;
                // A context can only be taken from a View callback; any other callback type counts
                // as having no context.
                if (currentCallback == null || !(currentCallback instanceof View)) {
                    context = null;
                } else {
                    context = ((View) currentCallback).getContext();
                }
                // drop the cached manager when it belongs to another context
                if (!((context == null && currentManager.context == null) || currentManager.context.equals(context))) {
                    lottieDrawable.imageAssetManager = null;
                }
            }
            // The manager is built from the current callback, the images folder and the
            // composition's image map, then kept on the drawable for later calls.
            if (lottieDrawable.imageAssetManager == null) {
                lottieDrawable.imageAssetManager = new ImageAssetManager(lottieDrawable.getCallback(),
                        lottieDrawable.imageAssetsFolder, lottieDrawable.composition.images);
            }
            images = lottieDrawable.imageAssetManager;
        }
        if (images != null) {
            IconBitmapEntry iconBitmapEntry = images.entries.get(refId);
            if (iconBitmapEntry != null) {
                // A bitmap that is already cached is returned at once, so decoding happens only
                // while an entry's icon is still null.
                Bitmap bitmap = iconBitmapEntry.icon;
                if (bitmap != null) {
                    return bitmap;
                }
                String path = iconBitmapEntry.path;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = 160;
                // Only a path that starts with "data:" and contains "base64," is treated as inline
                // data; every other path is read as an asset under the images folder.
                if (!path.startsWith("data:") || path.indexOf("base64,") <= 0) {
                    InputStream open;
                    String errorMessage = "Unable to open asset.";
                    try {
                        if (!TextUtils.isEmpty(images.imagesFolder)) {
                            // The path is appended directly to the folder string, with no
                            // separator added between them.
                            open = images.context.getAssets().open(images.imagesFolder + path);
                            Bitmap decodeStream = BitmapFactory.decodeStream(open, null, options);
                            // The decoded image is resized to the width and height stored on the
                            // asset entry.
                            bitmap = LottieUtils.resizeBitmap(decodeStream, iconBitmapEntry.width, iconBitmapEntry.height);

                        } else {
                            // This exception is not caught by the IOException handler below, so it
                            // propagates out of draw or getBounds.
                            throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                        }
                    } catch (IOException e) {
                        // On an I/O error the message is logged and bitmap is still null here, so
                        // null is returned and nothing is cached.
                        AppLogger.logError(errorMessage, e);
                        return bitmap;
                    }
                } else {
                    String errorMessage = "data URL did not have correct base64 format.";
                    byte[] bytes;
                    try {
                        // Everything after the first comma is decoded;
                        // "data:image/png;base64,AAAA" decodes "AAAA" with Base64.DEFAULT.
                        bytes = Base64.decode(path.substring(path.indexOf(',') + 1), 0);
                    } catch (IllegalArgumentException e) {
                        AppLogger.logError(errorMessage, e);
                        // Malformed base64 is logged and null is returned without caching.
                        return bitmap;
                    }
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                }
                // Stores the result under refId so the next call takes the cached-bitmap path
                // above.
                images.putBitmap(refId, bitmap);
            } else {
                return null;
            }
        } else {
            return null;
        }
        return bitmap; // Bitmap or null
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        Bitmap bitmapLoadBitmap = loadBitmap();
        // A missing or recycled bitmap leaves the canvas untouched.
        if (bitmapLoadBitmap == null || bitmapLoadBitmap.isRecycled()){
            return;
        }
        float scale = LottieUtils.getScale();
        this.paint.setAlpha(alpha);
        BaseKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
        if (baseKeyframeAnimation != null) {
            // With no filter animation, the paint keeps whatever color filter it was given
            // earlier.
            this.paint.setColorFilter((ColorFilter) baseKeyframeAnimation.getValue());
        }
        // save and restore keep the concatenated layer matrix from affecting anything drawn after
        // this layer.
        canvas.save();
        canvas.concat(matrix);
        this.srcRect.set(0, 0, bitmapLoadBitmap.getWidth(), bitmapLoadBitmap.getHeight());
        // The destination is scaled and truncated: a 101x50 bitmap at scale 1.5 gives 151x75.
        this.dstRect.set(0, 0, (int) (bitmapLoadBitmap.getWidth() * scale), (int) (bitmapLoadBitmap.getHeight() * scale));
        canvas.drawBitmap(bitmapLoadBitmap, this.srcRect, this.dstRect, this.paint);
        canvas.restore();
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // The superclass result stays in rectF when no bitmap loads; otherwise it is replaced by
        // the scaled bitmap size, mapped through the inherited boundsMatrix.
        super.getBounds(rectF, matrix, applyParents);
        Bitmap bitmapLoadBitmap = loadBitmap();
        if (bitmapLoadBitmap != null) {
            float width = bitmapLoadBitmap.getWidth();
            float scale = LottieUtils.getScale();
            float height = bitmapLoadBitmap.getHeight();
            rectF.set(0.0f, 0.0f, width * scale, height * LottieUtils.getScale());
            this.boundsMatrix.mapRect(rectF);
        }
    }

    @Override
    public <T> void addValueCallback(T property, SimpleValueCallback<T> simpleValueCallback) {
        // Shared property handling runs first; only the color filter property is handled by this
        // layer itself.
        LottieProperties.applyValueCallback(property, simpleValueCallback);
        if (property == LottieProperty.COLOR_FILTER) {
            // A null callback clears the animation, but the paint still holds the last filter draw
            // applied.
            this.colorFilterAnimation = simpleValueCallback == null ? null
                    : new CallbackValueAnimation<>((SimpleValueCallback<ColorFilter>) simpleValueCallback, null);
        }
    }
}
