/*
 * Immutable record of a rectangle's four edges, its width and height, and a scale factor. Note
 * that the constructor takes the edges first, in left, top, right, bottom order.
 */
package app.gesture;

public class Bounds {
   public final int bottom;
   public final int height;
   public final float scale;
   public final int top;
   public final int width;
   public final int left;
   public final int right;

   public Bounds(int left, int top, int right, int bottom, int width, int height, float scale) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.width = width;
      this.height = height;
      this.scale = scale;
   }
}
