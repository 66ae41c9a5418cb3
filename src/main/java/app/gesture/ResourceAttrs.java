/*
 * Groups named int constants for code that needs these fixed values, with no instance state or
 * behaviour.
 */
package app.gesture;

/**
 * Abstract with no instance members, so it is used only through its static fields.
 */
abstract public class ResourceAttrs {
  /**
   * Each field is a compile-time constant, so code that reads it gets the value copied in when
   * compiled; changing a value here has no effect on that code until it is recompiled as well.
   */
  public static final int alpha = 2130968622;
  public static final int coordinatorLayoutStyle = 2130968751;
  public static final int font = 2130968834;
  public static final int fontProviderAuthority = 2130968836;
  public static final int fontProviderCerts = 2130968837;
  public static final int fontProviderFetchStrategy = 2130968838;
  public static final int fontProviderFetchTimeout = 2130968839;
  public static final int fontProviderPackage = 2130968840;
  public static final int fontProviderQuery = 2130968841;
  public static final int fontStyle = 2130968842;
  public static final int fontVariationSettings = 2130968843;
  public static final int fontWeight = 2130968844;
  public static final int keylines = 2130968904;
  public static final int layout_anchor = 2130968912;
  public static final int layout_anchorGravity = 2130968913;
  public static final int layout_behavior = 2130968914;
  public static final int layout_dodgeInsetEdges = 2130968917;
  public static final int layout_insetEdge = 2130968919;
  public static final int layout_keyline = 2130968920;
  public static final int statusBarBackground = 2130969125;
  public static final int ttcIndex = 2130969231;
}
