/*
 * Interpolates between two path node arrays for an animator, node by node, writing into one cached
 * result array instead of allocating per frame.
 */
package app.gesture;

import android.animation.TypeEvaluator;

public class PathDataEvaluator implements TypeEvaluator<PathNode[]> {
  // Result array, reused between calls while the node shapes stay compatible.
  public PathNode[] cachedNodes;

  @Override
  public PathNode[] evaluate(float fraction, PathNode[] startArray, PathNode[] endArray) {
    if (!ThemeUtils.isCompatible(startArray, endArray)) {
      throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
    }
    // When the cache's shape does not match the start array, it is replaced by a deep copy;
    // otherwise it is reused, so each returned array is overwritten by the next call.
    if (!ThemeUtils.isCompatible(cachedNodes, startArray)) {
      cachedNodes = ThemeUtils.deepCopyNodes(startArray);
    }
    for (int i = 0; i < startArray.length; i++) {
      cachedNodes[i].interpolate(startArray[i], endArray[i], fraction);
    }
    return cachedNodes;
  }
}
