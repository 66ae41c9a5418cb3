/*
 * Declares a subclass of OverviewBase that adds no members.
 */
package app.gesture;

public class OverviewPlaceholder extends OverviewBase {}
