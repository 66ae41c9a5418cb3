/*
 * Parser that reads one JSON number through JsonUtils.valueFromObject and returns it times scale;
 * 2.0 at scale 1.5 gives 3.0.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleEvaluator implements ValueParser {
    public static final ScaleEvaluator INSTANCE = new ScaleEvaluator();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return JsonUtils.valueFromObject(reader) * scale;
    }
}
