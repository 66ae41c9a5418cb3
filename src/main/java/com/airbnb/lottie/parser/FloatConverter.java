/*
 * A stateless ValueParser, so its single instance can be shared across parses. An IOException from
 * the reader or from JsonUtils.jsonToPoint propagates to the caller.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatConverter implements ValueParser {

    public static final FloatConverter instance = new FloatConverter();

    /**
     * Reads a point through JsonUtils, passing defValue through unchanged.
     */
    @Override
    public Object parse(JsonReader tokenReader, float defValue) throws IOException {
        return JsonUtils.jsonToPoint(tokenReader, defValue);
    }

}
