/*
 * Holds fixed integer constants, one per named dimension, grouped by prefix for compat buttons,
 * fast scrolling, item touch handling and notifications. Most are initialized inline; six are
 * declared blank and assigned in the static initializer instead.
 */
package app.gesture;

public abstract class Dimens {
   /**
    * Inline values are constant expressions, so referencing code takes them in when it is built;
    * changing one means rebuilding those callers too.
    */
   public static final int compat_button_inset_horizontal_material = 2131165307;
   public static final int compat_button_inset_vertical_material = 2131165308;
   public static final int compat_button_padding_horizontal_material = 2131165309;
   public static final int compat_button_padding_vertical_material = 2131165310;
   public static final int compat_control_corner_material = 2131165311;
   public static final int compat_notification_large_icon_max_height = 2131165312;
   public static final int compat_notification_large_icon_max_width = 2131165313;
   /**
    * Blank final fields: each must be assigned exactly once in the static block below. Because
    * their values are not given inline, they are not constant variables, so other classes read
    * them at run time instead of taking them in when built.
    */
   public static final int fastscroll_default_thickness;
   public static final int fastscroll_margin;
   public static final int fastscroll_minimum_range;
   public static final int item_touch_helper_max_drag_scroll_per_frame;
   public static final int item_touch_helper_swipe_escape_max_velocity;
   public static final int item_touch_helper_swipe_escape_velocity;
   public static final int notification_action_icon_size = 2131165547;
   public static final int notification_action_text_size = 2131165548;
   public static final int notification_big_circle_margin = 2131165549;
   public static final int notification_content_margin_start = 2131165550;
   public static final int notification_large_icon_height = 2131165559;
   public static final int notification_large_icon_width = 2131165560;
   public static final int notification_main_column_padding_top = 2131165561;
   public static final int notification_media_narrow_margin = 2131165566;
   public static final int notification_right_icon_size = 2131165569;
   public static final int notification_right_side_padding_top = 2131165570;
   public static final int notification_small_icon_background_padding = 2131165571;
   public static final int notification_small_icon_size_as_large = 2131165572;
   public static final int notification_subtext_size = 2131165573;
   public static final int notification_top_pad = 2131165574;
   public static final int notification_top_pad_large_text = 2131165575;

   static {
      fastscroll_default_thickness = 2131165408;
      fastscroll_margin = 2131165410;
      fastscroll_minimum_range = 2131165411;
      item_touch_helper_max_drag_scroll_per_frame = 2131165451;
      item_touch_helper_swipe_escape_max_velocity = 2131165452;
      item_touch_helper_swipe_escape_velocity = 2131165453;
   }
}
