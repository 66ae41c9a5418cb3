/*
 * A Paint created with the given flags and switched to Style.FILL.
 */
package app.gesture;

import com.airbnb.lottie.model.layer.TextLayer;
import android.graphics.Paint;

public class FillPaint extends Paint {

    public FillPaint(TextLayer context, int flags) {
        super(flags);
        setStyle(Style.FILL);
    }

}
