/*
 * Parses a colour from four numbers in r, g, b, a order, optionally wrapped in a JSON array, and
 * returns it as a packed ARGB int; defValue is not used.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorJsonReader implements ValueParser {

    public static final ColorJsonReader INSTANCE = new ColorJsonReader();

    @Override
    public Object parse(JsonReader jsonTokenReader, float defValue) throws IOException {
        boolean deep = jsonTokenReader.peek() == JsonReader.Token.BEGIN_ARRAY;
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
        // Example: [1, 0.5, 0, 1] becomes argb(255, 255, 127, 0) because the casts truncate 127.5;
        // any component above 1 leaves all four unscaled.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
