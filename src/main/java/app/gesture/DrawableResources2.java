/*
 * Holds int constants named after UI drawables, grouped by name prefix and listed in ascending
 * numeric order. The class is abstract and has no other members, so it is never instantiated
 * directly and serves only as a namespace for static access.
 */
package app.gesture;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it. A changed value takes effect in those callers only after they are recompiled.
 * Because the values are constants, they can also be used as case labels in a switch.
 */
public abstract class DrawableResources2 {
    /**
     * Within each group, values rise in declaration order, and no two constants in the class share
     * a value. Nothing in the class enforces either property, so new entries must keep both by
     * hand.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080077;
    public static final int abc_action_bar_item_background_material = 0x7F080078;
    public static final int abc_btn_borderless_material = 0x7F080079;
    public static final int abc_btn_check_material = 0x7F08007A;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08007C;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08007D;
    public static final int abc_btn_colored_material = 0x7F08007E;
    public static final int abc_btn_default_mtrl_shape = 0x7F08007F;
    public static final int abc_btn_radio_material = 0x7F080080;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080082;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080083;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080084;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080085;
    public static final int abc_cab_background_internal_bg = 0x7F080086;
    public static final int abc_cab_background_top_material = 0x7F080087;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080088;
    public static final int abc_control_background_material = 0x7F080089;
    public static final int abc_dialog_material_background = 0x7F08008A;
    public static final int abc_edit_text_material = 0x7F08008B;
    public static final int abc_ic_ab_back_material = 0x7F08008C;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08008D;
    public static final int abc_ic_clear_material = 0x7F08008E;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08008F;
    public static final int abc_ic_go_search_api_material = 0x7F080090;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080091;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080092;
    public static final int abc_ic_menu_overflow_material = 0x7F080093;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080094;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080095;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080096;
    public static final int abc_ic_search_api_material = 0x7F080097;
    public static final int abc_ic_star_black_16dp = 0x7F080098;
    public static final int abc_ic_star_black_36dp = 0x7F080099;
    public static final int abc_ic_star_black_48dp = 0x7F08009A;
    public static final int abc_ic_star_half_black_16dp = 0x7F08009B;
    public static final int abc_ic_star_half_black_36dp = 0x7F08009C;
    public static final int abc_ic_star_half_black_48dp = 0x7F08009D;
    public static final int abc_ic_voice_search_api_material = 0x7F08009E;
    public static final int abc_item_background_holo_dark = 0x7F08009F;
    public static final int abc_item_background_holo_light = 0x7F0800A0;
    public static final int abc_list_divider_mtrl_alpha = 0x7F0800A2;
    public static final int abc_list_focused_holo = 0x7F0800A3;
    public static final int abc_list_longpressed_holo = 0x7F0800A4;
    public static final int abc_list_pressed_holo_dark = 0x7F0800A5;
    public static final int abc_list_pressed_holo_light = 0x7F0800A6;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F0800A7;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F0800A8;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F0800A9;
    public static final int abc_list_selector_disabled_holo_light = 0x7F0800AA;
    public static final int abc_list_selector_holo_dark = 0x7F0800AB;
    public static final int abc_list_selector_holo_light = 0x7F0800AC;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F0800AD;
    public static final int abc_popup_background_mtrl_mult = 0x7F0800AE;
    public static final int abc_ratingbar_indicator_material = 0x7F0800AF;
    public static final int abc_ratingbar_material = 0x7F0800B0;
    public static final int abc_ratingbar_small_material = 0x7F0800B1;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F0800B2;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F0800B3;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F0800B4;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F0800B5;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F0800B6;
    public static final int abc_seekbar_thumb_material = 0x7F0800B7;
    public static final int abc_seekbar_tick_mark_material = 0x7F0800B8;
    public static final int abc_seekbar_track_material = 0x7F0800B9;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F0800BA;
    public static final int abc_spinner_textfield_background_material = 0x7F0800BB;
    public static final int abc_switch_thumb_material = 0x7F0800BC;
    public static final int abc_switch_track_mtrl_alpha = 0x7F0800BD;
    public static final int abc_tab_indicator_material = 0x7F0800BE;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F0800BF;
    public static final int abc_text_cursor_material = 0x7F0800C0;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F0800C1;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F0800C2;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F0800C3;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F0800C4;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F0800C5;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F0800C6;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F0800C7;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F0800C8;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F0800C9;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F0800CA;
    public static final int abc_textfield_search_material = 0x7F0800CB;
    public static final int abc_vector_test = 0x7F0800CC;
    /**
     * The md_ group continues the ascending order with values above those of the abc_ group.
     */
    public static final int md_btn_selected = 0x7F0801AE;
    public static final int md_btn_selected_dark = 0x7F0801AF;
    public static final int md_btn_selector = 0x7F0801B0;
    public static final int md_btn_selector_dark = 0x7F0801B1;
    public static final int md_btn_selector_ripple = 0x7F0801B2;
    public static final int md_btn_selector_ripple_dark = 0x7F0801B3;
    public static final int md_btn_shape = 0x7F0801B4;
    public static final int md_item_selected = 0x7F0801B5;
    public static final int md_item_selected_dark = 0x7F0801B6;
    public static final int md_nav_back = 0x7F0801B7;
    public static final int md_selector = 0x7F0801B8;
    public static final int md_selector_dark = 0x7F0801B9;
    public static final int md_transparent = 0x7F0801BA;
    /**
     * The notification_ and notify_ entries follow the md_ group and keep the same ascending
     * order.
     */
    public static final int notification_action_background = 0x7F0801BF;
    public static final int notification_bg = 0x7F0801C0;
    public static final int notification_bg_low = 0x7F0801C1;
    public static final int notification_bg_low_normal = 0x7F0801C2;
    public static final int notification_bg_low_pressed = 0x7F0801C3;
    public static final int notification_bg_normal = 0x7F0801C4;
    public static final int notification_bg_normal_pressed = 0x7F0801C5;
    public static final int notification_icon_background = 0x7F0801C6;
    public static final int notification_template_icon_bg = 0x7F0801C7;
    public static final int notification_template_icon_low_bg = 0x7F0801C8;
    public static final int notification_tile_bg = 0x7F0801C9;
    public static final int notify_panel_notification_icon_bg = 0x7F0801CA;
    /**
     * The tooltip pair has the highest values in the class, so entries added after it should stay
     * above them to keep the order.
     */
    public static final int tooltip_frame_dark = 0x7F0801D9;
    public static final int tooltip_frame_light = 0x7F0801DA;
}
