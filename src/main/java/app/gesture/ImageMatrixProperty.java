/*
 * Lets an animator read and write an ImageView's image matrix as a Property.
 */
package app.gesture;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Object get(Object object) {
        ImageView imageView = (ImageView) object;
        // Copies into the one shared Matrix, so every get returns the same object, overwritten by
        // the next get.
        this.matrix.set(imageView.getImageMatrix());
        return this.matrix;
    }

    @Override
    public void set(Object object, Object matrix) {
        ((ImageView) object).setImageMatrix((Matrix) matrix);
    }
}
