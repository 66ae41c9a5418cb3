/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package app.gesture;

public abstract class BaseHolder {}
