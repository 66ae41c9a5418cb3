/*
 * Compares objects as strings in natural order; non-strings throw ClassCastException.
 */
package app.gesture;

import java.util.Comparator;

public class StringComparator implements Comparator {
  @Override
  public int compare(Object left, Object right) {
    return ((String) left).compareTo((String) right);
  }
}
