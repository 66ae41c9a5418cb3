/*
 * Parses a Lottie merge-paths object from a JSON reader, reading its name, mode and hidden flag.
 */
package app.gesture;

import java.io.IOException;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ElementParser {

    /**
     * selectName returns the index of a matching key in this order, or -1 for any other key.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    /**
     * The reader must already be inside the object, since this neither begins nor ends it; keys
     * that are absent leave name and mode null and hidden false.
     */
    public static MergePaths parseElement(JsonReader reader) throws IOException {
        String namespace = null;
        MergePaths.MergePathsMode elementType = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    namespace = reader.nextString();
                    break;
                case 1:
                    elementType = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys have both name and value skipped so that the reader stays
                    // aligned with the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        return new MergePaths(namespace, elementType, hidden);
    }
}
