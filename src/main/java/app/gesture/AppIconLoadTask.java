/*
 * Loads an app icon off the main thread and puts it into an image view, showing a placeholder and
 * dimming a target view while the work runs. onPreExecute shows the placeholder and disables the
 * target, doInBackground builds the folder-mask bitmap, and onPostExecute installs it and undoes
 * both changes.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.graphics.LauncherIcons;

import java.lang.ref.WeakReference;

public class AppIconLoadTask extends AsyncTask {
    /**
     * The views and the context are held weakly, so the task keeps none of them alive; each one is
     * read again and null-checked where it is used.
     */
    public final WeakReference<ImageView> imageRef;
    public final ItemInfo itemInfo;
    public final WeakReference<Context> contextRef;
    public final WeakReference<View> placeholderRef;
    public final WeakReference<View> targetRef;

    public AppIconLoadTask(Context context, ImageView imageView, View view, View view2, ItemInfo itemInfo) {
        contextRef = new WeakReference<>(context);
        placeholderRef = new WeakReference<>(view);
        targetRef = new WeakReference<>(view2);
        imageRef = new WeakReference<>(imageView);
        this.itemInfo = itemInfo;
    }

    @Override
    public Object doInBackground(Object[] args) {
        Context context = contextRef.get();
        LauncherIcons icons = LauncherIcons.obtain(context);
        // itemInfo must be an ItemInfoWithIcon or the cast throws; whether itemType equals -100 is
        // passed as the second flag.
        Bitmap folderMaskIcon = icons.createFolderMaskIcon(((ItemInfoWithIcon) itemInfo).iconBitmap, itemInfo.itemType == -100, false);
        // The LauncherIcons instance is released with recycle() right after the bitmap is built,
        // pairing the obtain call above.
        icons.recycle();
        return new BitmapDrawable(context.getResources(), folderMaskIcon);
    }

    @Override
    public void onPostExecute(Object result) {
        Drawable drawable = (Drawable) result;
        ImageView imageView = imageRef.get();
        View placeholder = placeholderRef.get();
        View target = targetRef.get();
        // If the image view or the placeholder is gone, nothing is applied, and the target stays
        // dimmed and disabled.
        if (imageView != null && placeholder != null) {
            imageView.setImageDrawable(drawable);
            placeholder.setVisibility(View.GONE);
            if (target != null) {
                target.setAlpha(1.0f);
                target.setEnabled(true);
            }
        }
    }

    @Override
    public void onPreExecute() {
        View placeholder = placeholderRef.get();
        View target = targetRef.get();
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
        if (target != null) {
            target.setAlpha(0.3f);
            target.setEnabled(false);
        }
    }
}
