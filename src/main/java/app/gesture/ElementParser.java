package app.gesture;

/**
 * Reads the fields "nm", "mm" and "hd" of a JSON object; any other field is skipped.
 */
public abstract class ElementParser {

    public static final NameOptions NAMES = NameOptions.of("nm", "mm", "hd");

    /**
     * Fields that are missing stay null, or false for the hidden flag. If a field appears more
     * than once, its last value wins.
     */
    public static ParsedElement parseElement(JsonTokenReader reader) {
        String namespace = null;
        ParsedElement.ElementType elementType = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    namespace = reader.nextString();
                    break;
                case 1:
                    elementType = ParsedElement.ElementType.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // The unknown name and its value are both consumed so the reader stays in
                    // step.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        return new ParsedElement(namespace, elementType, hidden);
    }
}
