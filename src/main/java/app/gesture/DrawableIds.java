package app.gesture;

public abstract class DrawableIds {
    /**
     * abc_vector_test is assigned in the static block, so unlike the others it is not a
     * compile-time constant: callers read it from this class instead of inlining the number.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131231167;
    public static final int notification_bg = 2131231168;
    public static final int notification_bg_low = 2131231169;
    public static final int notification_bg_low_normal = 2131231170;
    public static final int notification_bg_low_pressed = 2131231171;
    public static final int notification_bg_normal = 2131231172;
    public static final int notification_bg_normal_pressed = 2131231173;
    public static final int notification_icon_background = 2131231174;
    public static final int notification_template_icon_bg = 2131231175;
    public static final int notification_template_icon_low_bg = 2131231176;
    public static final int notification_tile_bg = 2131231177;
    public static final int notify_panel_notification_icon_bg = 2131231178;

    static {
        abc_vector_test = 2131230924;
    }
}
