/*
 * List that stays empty: size is zero, get, set and remove return null, and added elements are
 * discarded.
 */
package app.gesture;

import java.util.AbstractList;

public class NoOpStringList extends AbstractList<String> {

  public static NoOpStringList EMPTY;

  @Override
  public void add(int i, String str) {
  }

  @Override
  public String get(int i) {
    return null;
  }

  @Override
  public String remove(int i) {
    return null;
  }

  @Override
  public String set(int i, String str) {
    return null;
  }

  @Override
  public int size() {
    return 0;
  }
}
