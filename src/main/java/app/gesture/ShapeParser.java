/*
 * Reads a rectangle shape from JSON. It loops over the fields of the current object, matches each
 * name to an index in OPTIONS, and passes position, size and rotation to helper parsers that share
 * the cache entry. The values it collects are put into a RectangleShape.
 */
package app.gesture;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.RectangleShape;

public abstract class ShapeParser {

  /**
   * The order of these names sets the switch cases 0 to 4 below, so reordering them would send
   * each value to the wrong field.
   */
  public static JsonNameOptions OPTIONS = JsonNameOptions.of(
          "nm",
          "p",
          "s",
          "r",
          "hd"
  );

  public static RectangleShape parseShape(
          JsonTokenReader jsonTokenReader, CacheEntry cacheEntry
  ) throws JsonParseException {
    // A key missing from the JSON leaves its value at null, or at false for hidden, and that value
    // is passed to the constructor.
    String name = null;
    PointInterpolator<PointF, PointF> position = null;
    PathType size = null;
    AnimatableFloatValue rotation = null;
    boolean hidden = false;

    // The object is neither opened nor closed here, so the caller must position the reader inside
    // the object and close it afterwards.
    while (jsonTokenReader.hasNext()) {
      switch (jsonTokenReader.selectName(OPTIONS)) {
        case 0:
          name = jsonTokenReader.nextString();
          break;
        case 1:
          position =
                  PositionParser.parse(jsonTokenReader, cacheEntry);
          break;
        case 2:
          size =
                  AttrResolver.parseSize(jsonTokenReader, cacheEntry);
          break;
        case 3:
          rotation =
                  AttrResolver.parseRotation(
                          jsonTokenReader, cacheEntry);
          break;
        case 4:
          hidden = jsonTokenReader.nextBoolean();
          break;
        // Any name not found in OPTIONS has its whole value skipped, so the reader stays in step
        // with the next name.
        default:
          jsonTokenReader.skipValue();
      }
    }

    return new RectangleShape(
            name, position, size, rotation, hidden);
  }

}
