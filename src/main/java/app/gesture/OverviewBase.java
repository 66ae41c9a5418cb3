package app.gesture;

/**
 * The base an OverviewPlaceholder extends; nothing in the tree gives it members.
 */
public class OverviewBase {
}
