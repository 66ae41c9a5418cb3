/*
 * Changes a JsonReader's peeked state so that a pending object name can be read as a value.
 */
package com.google.gson.stream;

import java.io.IOException;

public final class NameValuePromoter {

    public static NameValuePromoter instance;

    public void promoteNameToValue(JsonReader jsonReader) throws IOException {
        int i = jsonReader.peeked;
        if (i == 0) {
            // A peeked value of zero is first resolved through doPeek, so the check below always
            // sees a real state.
            i = jsonReader.doPeek();
        }
        // Only three peeked states can be promoted, each to a fixed replacement.
        if (i == 13) {
            jsonReader.peeked = 9;
        } else if (i == 12) {
            jsonReader.peeked = 8;
        } else if (i == 14) {
            jsonReader.peeked = 10;
        } else {
            // Any other state is not a name, so the message reports the actual token and reader
            // location.
            throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + jsonReader.locationString());
        }
    }
}
