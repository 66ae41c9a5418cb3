/*
 * Draws its text twice per frame. The first pass uses an ambient shadow centred under the glyphs.
 * The second uses a key shadow pushed down by keyShadowOffset, so both shadows show. shadowInfo is
 * public and mutable, and it is read again on every draw.
 */
package projekt.launcher.views.smartspace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The smartspace's text view, drawn with a key shadow and an ambient shadow whose colours are in
 * shadowInfo.
 */
public class DoubleShadowTextView extends TextView {
    public final ShadowInfo shadowInfo = new ShadowInfo();

    public DoubleShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setShadowLayer(shadowInfo.ambientShadowBlur, 0, 0, shadowInfo.ambientShadowColor);
        super.onDraw(canvas);
        // The paint keeps this key shadow after the frame ends. The next frame's ambient call must
        // therefore reset the layer before its first pass.
        getPaint().setShadowLayer(shadowInfo.keyShadowBlur, 0, shadowInfo.keyShadowOffset,
                shadowInfo.keyShadowColor);
        super.onDraw(canvas);
    }

    public static class ShadowInfo {
        public float ambientShadowBlur = 2f;
        /**
         * Alpha 0x1f is about 12% black. The key shadow's 0x3d is about 24%.
         */
        public int ambientShadowColor = Color.argb(0x1f, 0, 0, 0);
        public float keyShadowBlur = 2f;
        public float keyShadowOffset = 1f;
        public int keyShadowColor = Color.argb(0x3d, 0, 0, 0);
    }
}
