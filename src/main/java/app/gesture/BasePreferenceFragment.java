package app.gesture;

/**
 * The base a BaseHandler extends; nothing in the tree gives it members.
 */
public abstract class BasePreferenceFragment {
}
