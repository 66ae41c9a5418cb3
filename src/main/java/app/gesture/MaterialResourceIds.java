/*
 * Holds int resource IDs for Material animator and motion-spec resources as named constants.
 */
package app.gesture;

public abstract class MaterialResourceIds {
    public static final int design_appbar_state_list_animator = 2130837505;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int mtrl_btn_state_list_anim = 2130837513;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837514;
    public static final int mtrl_chip_state_list_anim = 2130837515;
    public static final int mtrl_fab_hide_motion_spec = 2130837516;
    public static final int mtrl_fab_show_motion_spec = 2130837517;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Fields assigned here rather than inline are not compile-time constants, so other classes
        // read them at run time instead of copying the value in.
        design_fab_hide_motion_spec = 2130837506;
        design_fab_show_motion_spec = 2130837507;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837518;
        mtrl_fab_transformation_sheet_expand_spec = 2130837519;
    }
}
