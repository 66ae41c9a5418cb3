package app.gesture;

/**
 * Compares the items of an old and a new list by position.
 */
public abstract class ListDiffCallback {

  /**
   * Returns the size of the old list.
   *
   * @return The size of the old list.
   */
  public abstract int getOldListSize();

  /**
   * Returns the size of the new list.
   *
   * @return The size of the new list.
   */
  public abstract int getNewListSize();

  /**
   * Decides whether two positions represent the same Item.
   */
  public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

  /**
   * Checks whether two items have the same data.
   */
  public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

  /**
   * Returns a payload about a change; none unless overridden.
   */
  public Object getChangePayload() {
    // A null result leaves the change without extra data.
    return null;
  }
}
