/*
 * Abstract preference fragment base that adds no members of its own.
 */
package app.gesture;

public abstract class BaseHandler extends BasePreferenceFragment {}
