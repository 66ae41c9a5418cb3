package app.gesture;

import android.graphics.Color;

public class ColorJsonReader implements GsonAdapter {

    public static final ColorJsonReader INSTANCE = new ColorJsonReader();

    @Override
    public Object read(JsonTokenReader jsonTokenReader, float defValue) throws JsonReadException {
        // Takes either a bare sequence of four numbers or one wrapped in a JSON array.
        boolean deep = jsonTokenReader.peek() == JsonTokenReader.JsonToken.BEGIN_ARRAY;
        if (deep) {
            jsonTokenReader.beginArray();
        }
        double r = jsonTokenReader.nextDouble();
        double g = jsonTokenReader.nextDouble();
        double b = jsonTokenReader.nextDouble();
        double a = jsonTokenReader.nextDouble();

        if (deep) {
            jsonTokenReader.endArray();
        }

        // Components in the 0..1 range are scaled to 0..255
        if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
