package app.gesture;

import android.graphics.Paint;

public class FillPaint extends Paint {

    /**
     * The context argument is ignored; only the flags and the FILL style are applied.
     */
    public FillPaint(PaintConfig context, int flags) {
        super(flags);
        setStyle(Style.FILL);
    }

}
