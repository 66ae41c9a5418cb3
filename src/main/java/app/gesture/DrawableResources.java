/*
 * Holds drawable resource identifiers as int constants in an abstract class, so it cannot be
 * instantiated directly and is read only through its static fields. Every field except the two
 * fingerprint dialog ones is a compile-time constant initialized in its declaration. javac copies
 * such values into each class that reads them, so a changed value here does not reach callers that
 * were already compiled until those callers are recompiled as well. The two fingerprint dialog
 * fields are blank finals, and the static initializer at the end of the class assigns them once,
 * when the class is first initialized.
 */
package app.gesture;

/**
 * Resources from the drawable.
 */
public abstract class DrawableResources {
    /**
     * {@code 0x7f080077}
     */

    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080077;

    /**
     * {@code 0x7f080078}
     */
    public static final int abc_action_bar_item_background_material = 0x7f080078;

    /**
     * {@code 0x7f080079}
     */
    public static final int abc_btn_borderless_material = 0x7f080079;

    /**
     * {@code 0x7f08007a}
     */
    public static final int abc_btn_check_material = 0x7f08007a;

    /**
     * {@code 0x7f08007b}
     */
    public static final int abc_btn_check_material_anim = 0x7f08007b;

    /**
     * {@code 0x7f08007c}
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007c;

    /**
     * {@code 0x7f08007d}
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007d;

    /**
     * {@code 0x7f08007e}
     */
    public static final int abc_btn_colored_material = 0x7f08007e;

    /**
     * {@code 0x7f08007f}
     */
    public static final int abc_btn_default_mtrl_shape = 0x7f08007f;

    /**
     * {@code 0x7f080080}
     */
    public static final int abc_btn_radio_material = 0x7f080080;

    /**
     * {@code 0x7f080081}
     */
    public static final int abc_btn_radio_material_anim = 0x7f080081;
    /**
     * {@code 0x7f080082}
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080082;
    /**
     * {@code 0x7f080083}
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080083;
    /**
     * {@code 0x7f080084}
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080084;
    /**
     * {@code 0x7f080085}
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080085;
    /**
     * {@code 0x7f080086}
     */
    public static final int abc_cab_background_internal_bg = 0x7f080086;
    /**
     * {@code 0x7f080087}
     */
    public static final int abc_cab_background_top_material = 0x7f080087;
    /**
     * {@code 0x7f080088}
     */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080088;
    /**
     * {@code 0x7f080089}
     */
    public static final int abc_control_background_material = 0x7f080089;
    /**
     * {@code 0x7f08008a}
     */
    public static final int abc_dialog_material_background = 0x7f08008a;
    /**
     * {@code 0x7f08008b}
     */
    public static final int abc_edit_text_material = 0x7f08008b;
    /**
     * {@code 0x7f08008c}
     */
    public static final int abc_ic_ab_back_material = 0x7f08008c;
    /**
     * {@code 0x7f08008d}
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008d;
    /**
     * {@code 0x7f08008e}
     */
    public static final int abc_ic_clear_material = 0x7f08008e;
    /**
     * {@code 0x7f08008f}
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008f;
    /**
     * {@code 0x7f080090}
     */
    public static final int abc_ic_go_search_api_material = 0x7f080090;
    /**
     * {@code 0x7f080091}
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080091;
    /**
     * {@code 0x7f080092}
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080092;
    /**
     * {@code 0x7f080093}
     */
    public static final int abc_ic_menu_overflow_material = 0x7f080093;
    /**
     * {@code 0x7f080094}
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080094;
    /**
     * {@code 0x7f080095}
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080095;
    /**
     * {@code 0x7f080096}
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080096;
    /**
     * {@code 0x7f080097}
     */
    public static final int abc_ic_search_api_material = 0x7f080097;
    /**
     * {@code 0x7f080098}
     */
    public static final int abc_ic_star_black_16dp = 0x7f080098;
    /**
     * {@code 0x7f080099}
     */
    public static final int abc_ic_star_black_36dp = 0x7f080099;
    /**
     * {@code 0x7f08009a}
     */
    public static final int abc_ic_star_black_48dp = 0x7f08009a;
    /**
     * {@code 0x7f08009b}
     */
    public static final int abc_ic_star_half_black_16dp = 0x7f08009b;
    /**
     * {@code 0x7f08009c}
     */
    public static final int abc_ic_star_half_black_36dp = 0x7f08009c;
    /**
     * {@code 0x7f08009d}
     */
    public static final int abc_ic_star_half_black_48dp = 0x7f08009d;
    /**
     * {@code 0x7f08009e}
     */
    public static final int abc_ic_voice_search_api_material = 0x7f08009e;
    /**
     * {@code 0x7f08009f}
     */
    public static final int abc_item_background_holo_dark = 0x7f08009f;
    /**
     * {@code 0x7f0800a0}
     */
    public static final int abc_item_background_holo_light = 0x7f0800a0;
    /**
     * {@code 0x7f0800a1}
     */
    public static final int abc_list_divider_material = 0x7f0800a1;
    /**
     * {@code 0x7f0800a2}
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a2;
    /**
     * {@code 0x7f0800a3}
     */
    public static final int abc_list_focused_holo = 0x7f0800a3;
    /**
     * {@code 0x7f0800a4}
     */
    public static final int abc_list_longpressed_holo = 0x7f0800a4;
    /**
     * {@code 0x7f0800a5}
     */
    public static final int abc_list_pressed_holo_dark = 0x7f0800a5;
    /**
     * {@code 0x7f0800a6}
     */
    public static final int abc_list_pressed_holo_light = 0x7f0800a6;
    /**
     * {@code 0x7f0800a7}
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a7;
    /**
     * {@code 0x7f0800a8}
     */
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a8;
    /**
     * {@code 0x7f0800a9}
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a9;
    /**
     * {@code 0x7f0800aa}
     */
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800aa;
    /**
     * {@code 0x7f0800ab}
     */
    public static final int abc_list_selector_holo_dark = 0x7f0800ab;
    /**
     * {@code 0x7f0800ac}
     */
    public static final int abc_list_selector_holo_light = 0x7f0800ac;
    /**
     * {@code 0x7f0800ad}
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ad;
    /**
     * {@code 0x7f0800ae}
     */
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ae;
    /**
     * {@code 0x7f0800af}
     */
    public static final int abc_ratingbar_indicator_material = 0x7f0800af;
    /**
     * {@code 0x7f0800b0}
     */
    public static final int abc_ratingbar_material = 0x7f0800b0;
    /**
     * {@code 0x7f0800b1}
     */
    public static final int abc_ratingbar_small_material = 0x7f0800b1;
    /**
     * {@code 0x7f0800b2}
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b2;
    /**
     * {@code 0x7f0800b3}
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b3;
    /**
     * {@code 0x7f0800b4}
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b4;
    /**
     * {@code 0x7f0800b5}
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b5;
    /**
     * {@code 0x7f0800b6}
     */
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b6;
    /**
     * {@code 0x7f0800b7}
     */
    public static final int abc_seekbar_thumb_material = 0x7f0800b7;
    /**
     * {@code 0x7f0800b8}
     */
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b8;
    /**
     * {@code 0x7f0800b9}
     */
    public static final int abc_seekbar_track_material = 0x7f0800b9;
    /**
     * {@code 0x7f0800ba}
     */
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800ba;
    /**
     * {@code 0x7f0800bb}
     */
    public static final int abc_spinner_textfield_background_material = 0x7f0800bb;
    /**
     * {@code 0x7f0800bc}
     */
    public static final int abc_switch_thumb_material = 0x7f0800bc;
    /**
     * {@code 0x7f0800bd}
     */
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bd;
    /**
     * {@code 0x7f0800be}
     */
    public static final int abc_tab_indicator_material = 0x7f0800be;
    /**
     * {@code 0x7f0800bf}
     */
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bf;
    /**
     * {@code 0x7f0800c0}
     */
    public static final int abc_text_cursor_material = 0x7f0800c0;
    /**
     * {@code 0x7f0800c1}
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800c1;
    /**
     * {@code 0x7f0800c2}
     */
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800c2;
    /**
     * {@code 0x7f0800c3}
     */
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800c3;
    /**
     * {@code 0x7f0800c4}
     */
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800c4;
    /**
     * {@code 0x7f0800c5}
     */
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800c5;
    /**
     * {@code 0x7f0800c6}
     */
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800c6;
    /**
     * {@code 0x7f0800c7}
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c7;
    /**
     * {@code 0x7f0800c8}
     */
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c8;
    /**
     * {@code 0x7f0800c9}
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c9;
    /**
     * {@code 0x7f0800ca}
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ca;
    /**
     * {@code 0x7f0800cb}
     */
    public static final int abc_textfield_search_material = 0x7f0800cb;
    /**
     * {@code 0x7f0800cc}
     */
    public static final int abc_vector_test = 0x7f0800cc;
    /**
     * {@code 0x7f0800e0}
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800e0;
    /**
     * {@code 0x7f0800e1}
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e1;
    /**
     * {@code 0x7f0800e2}
     */
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e2;
    /**
     * {@code 0x7f0800e3}
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e3;
    /**
     * {@code 0x7f0800e4}
     */
    public static final int btn_radio_off_mtrl = 0x7f0800e4;
    /**
     * {@code 0x7f0800e5}
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;
    /**
     * {@code 0x7f0800e6}
     */
    public static final int btn_radio_on_mtrl = 0x7f0800e6;
    /**
     * {@code 0x7f0800e7}
     */
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;
    /**
     * {@code 0x7f0800f2}
     */
    public static final int fingerprint_dialog_error_to_fp;
    /**
     * {@code 0x7f0800f3}
     */
    public static final int fingerprint_dialog_fp_to_error;
    /**
     * {@code 0x7f0801bf}
     */
    public static final int notification_action_background = 0x7f0801bf;
    /**
     * {@code 0x7f0801c0}
     */
    public static final int notification_bg = 0x7f0801c0;
    /**
     * {@code 0x7f0801c1}
     */
    public static final int notification_bg_low = 0x7f0801c1;
    /**
     * {@code 0x7f0801c2}
     */
    public static final int notification_bg_low_normal = 0x7f0801c2;
    /**
     * {@code 0x7f0801c3}
     */
    public static final int notification_bg_low_pressed = 0x7f0801c3;
    /**
     * {@code 0x7f0801c4}
     */
    public static final int notification_bg_normal = 0x7f0801c4;
    /**
     * {@code 0x7f0801c5}
     */
    public static final int notification_bg_normal_pressed = 0x7f0801c5;
    /**
     * {@code 0x7f0801c6}
     */
    public static final int notification_icon_background = 0x7f0801c6;
    /**
     * {@code 0x7f0801c7}
     */
    public static final int notification_template_icon_bg = 0x7f0801c7;
    /**
     * {@code 0x7f0801c8}
     */
    public static final int notification_template_icon_low_bg = 0x7f0801c8;
    /**
     * {@code 0x7f0801c9}
     */
    public static final int notification_tile_bg = 0x7f0801c9;
    /**
     * {@code 0x7f0801ca}
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0801ca;
    /**
     * {@code 0x7f0801d9}
     */
    public static final int tooltip_frame_dark = 0x7f0801d9;
    /**
     * {@code 0x7f0801da}
     */
    public static final int tooltip_frame_light = 0x7f0801da;

    static {
        // These two fields are assigned here rather than in their declarations, so they are not
        // constant expressions. Other classes read them at run time instead of inlining them, and
        // they cannot be used as switch case labels or as annotation values. Reading either field
        // triggers initialization of this class, which runs this block first.
        fingerprint_dialog_error_to_fp = 0x7f0800f2;
        // Java requires each blank static final field to be assigned exactly once during static
        // initialization. Dropping or repeating either assignment is therefore a compile error.
        fingerprint_dialog_fp_to_error = 0x7f0800f3;
    }
}
