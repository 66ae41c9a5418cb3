/*
 * Bitmap renderer that draws a folder icon's preview onto whatever Canvas it receives. The drawing
 * is delegated to FolderAdaptiveIcon.drawPreview, with the x and y values fixed at construction.
 */
package app.gesture;

import android.graphics.Canvas;

import com.android.launcher3.dragndrop.FolderAdaptiveIcon;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.graphics.BitmapRenderer;

public final class FolderIconRenderer implements BitmapRenderer.Renderer {
   private final float x;
   private final float y;
   private final FolderIcon folderIcon;

   public FolderIconRenderer(float x, float y, FolderIcon folderIcon) {
      super();
      this.x = x;
      this.y = y;
      this.folderIcon = folderIcon;
   }

   @Override
   public final void draw(final Canvas canvas) {
      FolderAdaptiveIcon.drawPreview(this.x, this.y, this.folderIcon, canvas);
   }
}
