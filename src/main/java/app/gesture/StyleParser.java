/*
 * Parses a style object in which only the name in nameKey leads into a nested object whose fields
 * become colors and floats; every other name and its value are skipped.
 */
package app.gesture;

public abstract class StyleParser {
	public static StringOptions nameKey = StringOptions.of("a");
	public static StringOptions fieldKeys = StringOptions.of("fc", "sc", "sw", "t");

	public static ParsedStyle parseStyle(JsonTokenReader reader, AnimationHandle handle) throws JsonParseException {
		reader.beginObject();
		ParsedStyle style = null;

		while(reader.hasNext()) {
			switch (reader.selectName(nameKey)) {
				case 0:
					reader.beginObject();
					AnimatableColorValue fillColor = null;
					AnimatableColorValue strokeColor = null;
					AnimatableFloatValue strokeWidth = null;
					AnimatableFloatValue tracking = null;

					while(reader.hasNext()) {
						// The index follows fieldKeys order: first key fill color, second stroke
						// color, third stroke width, fourth tracking; any other name is skipped.
						switch (reader.selectName(fieldKeys)) {
							case 0:
								fillColor = AttrResolver.parseColor(reader, handle);
								break;
							case 1:
								strokeColor = AttrResolver.parseColor(reader, handle);
								break;
							case 2:
								strokeWidth = AttrResolver.parseFloat(reader, handle);
								break;
							case 3:
								tracking = AttrResolver.parseFloat(reader, handle);
								break;
							default:
								reader.nextName();
								reader.skipValue();
						}
					}

					reader.endObject();
					// If the key appears twice, the later nested object replaces the earlier
					// style.
					style = new ParsedStyle(fillColor, strokeColor, strokeWidth, tracking);
					break;
				default:
					reader.nextName();
					reader.skipValue();
					break;
			}
		}

		reader.endObject();
		// An absent nested object still yields a ParsedStyle, with all four values null.
		if (style == null) {
			style = new ParsedStyle(null, null, null, null);
		}

		return style;
	}
}
