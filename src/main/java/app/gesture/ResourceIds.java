/*
 * Holds integer identifiers as compile-time constants, one per name, with no methods or state. The
 * values rise strictly with each declaration, and the declarations run in ASCII order of their
 * names. As a result no two names share a value, and a new entry's place follows from its name.
 * Because javac copies static final int constants into every class that reads them, a changed
 * value reaches only callers that are recompiled.
 */
package app.gesture;

/**
 * All members are static, and because the class is abstract, new cannot create an instance of it.
 */
public abstract class ResourceIds {
	/**
	 * From here through accessibility_custom_action_9 the values are consecutive: 33 names
	 * covering 2131427334 to 2131427366 with no gaps.
	 */
	public static final int accessibility_action_clickable_span = 2131427334;
	public static final int accessibility_custom_action_0 = 2131427335;
	public static final int accessibility_custom_action_1 = 2131427336;
	/**
	 * Names sort as text, so _10 directly follows _1: _1 is 2131427336 and _10 is 2131427337,
	 * while _2 comes only after _19, at 2131427347.
	 */
	public static final int accessibility_custom_action_10 = 2131427337;
	public static final int accessibility_custom_action_11 = 2131427338;
	public static final int accessibility_custom_action_12 = 2131427339;
	public static final int accessibility_custom_action_13 = 2131427340;
	public static final int accessibility_custom_action_14 = 2131427341;
	public static final int accessibility_custom_action_15 = 2131427342;
	public static final int accessibility_custom_action_16 = 2131427343;
	public static final int accessibility_custom_action_17 = 2131427344;
	public static final int accessibility_custom_action_18 = 2131427345;
	public static final int accessibility_custom_action_19 = 2131427346;
	public static final int accessibility_custom_action_2 = 2131427347;
	public static final int accessibility_custom_action_20 = 2131427348;
	public static final int accessibility_custom_action_21 = 2131427349;
	public static final int accessibility_custom_action_22 = 2131427350;
	public static final int accessibility_custom_action_23 = 2131427351;
	public static final int accessibility_custom_action_24 = 2131427352;
	public static final int accessibility_custom_action_25 = 2131427353;
	public static final int accessibility_custom_action_26 = 2131427354;
	public static final int accessibility_custom_action_27 = 2131427355;
	public static final int accessibility_custom_action_28 = 2131427356;
	public static final int accessibility_custom_action_29 = 2131427357;
	public static final int accessibility_custom_action_3 = 2131427358;
	public static final int accessibility_custom_action_30 = 2131427359;
	public static final int accessibility_custom_action_31 = 2131427360;
	public static final int accessibility_custom_action_4 = 2131427361;
	public static final int accessibility_custom_action_5 = 2131427362;
	public static final int accessibility_custom_action_6 = 2131427363;
	public static final int accessibility_custom_action_7 = 2131427364;
	public static final int accessibility_custom_action_8 = 2131427365;
	public static final int accessibility_custom_action_9 = 2131427366;
	/**
	 * The numbering skips here: accessibility_custom_action_9 is 2131427366 and action_bar is
	 * 2131427370, a difference of 4. Arithmetic on neighbouring names therefore holds only inside
	 * a gap-free run.
	 */
	public static final int action_bar = 2131427370;
	public static final int action_bar_activity_content = 2131427371;
	public static final int action_bar_container = 2131427372;
	public static final int action_bar_root = 2131427373;
	public static final int action_bar_spinner = 2131427374;
	public static final int action_bar_subtitle = 2131427375;
	public static final int action_bar_title = 2131427376;
	public static final int action_container = 2131427377;
	public static final int action_context_bar = 2131427378;
	/**
	 * Another skip: action_context_bar is 2131427378 and action_divider is 2131427381.
	 */
	public static final int action_divider = 2131427381;
	public static final int action_image = 2131427382;
	public static final int action_menu_divider = 2131427383;
	public static final int action_menu_presenter = 2131427384;
	public static final int action_mode_bar = 2131427385;
	public static final int action_mode_bar_stub = 2131427386;
	public static final int action_mode_close_button = 2131427387;
	public static final int action_text = 2131427397;
	public static final int actions = 2131427399;
	public static final int activity_chooser_view_content = 2131427400;
	public static final int add = 2131427401;
	public static final int alertTitle = 2131427402;
	public static final int async = 2131427415;
	public static final int blocking = 2131427422;
	public static final int buttonPanel = 2131427432;
	public static final int checkbox = 2131427440;
	public static final int checked = 2131427444;
	public static final int chronometer = 2131427446;
	public static final int content = 2131427457;
	public static final int contentPanel = 2131427458;
	public static final int custom = 2131427461;
	public static final int customPanel = 2131427462;
	public static final int decor_content_parent = 2131427464;
	public static final int default_activity_button = 2131427466;
	public static final int dialog_button = 2131427482;
	public static final int edit_query = 2131427493;
	public static final int expand_activities_button = 2131427501;
	/**
	 * expand_activities_button comes before expanded_menu because underscore (95) sorts before
	 * lowercase e (101).
	 */
	public static final int expanded_menu = 2131427502;
	public static final int forever = 2131427528;
	public static final int group_divider = 2131427534;
	public static final int home = 2131427539;
	public static final int icon = 2131427543;
	public static final int icon_group = 2131427545;
	public static final int image = 2131427558;
	public static final int info = 2131427562;
	public static final int italic = 2131427565;
	public static final int line1 = 2131427576;
	public static final int line3 = 2131427577;
	/**
	 * Uppercase letters sort before underscore in ASCII, so listMode (2131427578) precedes
	 * list_item (2131427579). title and titleDividerNoCustom come before title_template by the
	 * same rule.
	 */
	public static final int listMode = 2131427578;
	public static final int list_item = 2131427579;
	public static final int message = 2131427619;
	public static final int multiply = 2131427626;
	public static final int none = 2131427630;
	public static final int normal = 2131427631;
	public static final int notification_background = 2131427632;
	public static final int notification_main_column = 2131427634;
	public static final int notification_main_column_container = 2131427635;
	public static final int off = 2131427637;
	public static final int on = 2131427638;
	public static final int parentPanel = 2131427649;
	public static final int progress_circular = 2131427656;
	public static final int progress_horizontal = 2131427657;
	public static final int radio = 2131427664;
	public static final int right_icon = 2131427672;
	public static final int right_side = 2131427673;
	public static final int screen = 2131427678;
	public static final int scrollIndicatorDown = 2131427681;
	public static final int scrollIndicatorUp = 2131427682;
	public static final int scrollView = 2131427683;
	public static final int search_badge = 2131427686;
	public static final int search_bar = 2131427687;
	public static final int search_button = 2131427688;
	public static final int search_close_btn = 2131427689;
	public static final int search_edit_frame = 2131427695;
	public static final int search_go_btn = 2131427696;
	public static final int search_mag_icon = 2131427697;
	public static final int search_plate = 2131427701;
	public static final int search_src_text = 2131427702;
	public static final int search_voice_btn = 2131427704;
	public static final int select_dialog_listview = 2131427710;
	public static final int shortcut = 2131427715;
	public static final int spacer = 2131427728;
	public static final int split_action_bar = 2131427730;
	/**
	 * src_atop, src_in and src_over take 2131427732 to 2131427734 in turn, ordered by the text
	 * after src_.
	 */
	public static final int src_atop = 2131427732;
	public static final int src_in = 2131427733;
	public static final int src_over = 2131427734;
	public static final int submenuarrow = 2131427740;
	public static final int submit_area = 2131427741;
	public static final int tabMode = 2131427752;
	/**
	 * The eight tag_ names form another gap-free run, 2131427756 through 2131427763.
	 */
	public static final int tag_accessibility_actions = 2131427756;
	public static final int tag_accessibility_clickable_spans = 2131427757;
	public static final int tag_accessibility_heading = 2131427758;
	public static final int tag_accessibility_pane_title = 2131427759;
	public static final int tag_screen_reader_focusable = 2131427760;
	public static final int tag_transition_group = 2131427761;
	public static final int tag_unhandled_key_event_manager = 2131427762;
	public static final int tag_unhandled_key_listeners = 2131427763;
	public static final int text = 2131427765;
	public static final int text2 = 2131427766;
	public static final int textSpacerNoButtons = 2131427767;
	public static final int textSpacerNoTitle = 2131427768;
	public static final int time = 2131427780;
	public static final int title = 2131427781;
	public static final int titleDividerNoCustom = 2131427782;
	public static final int title_template = 2131427785;
	public static final int topPanel = 2131427791;
	public static final int unchecked = 2131427798;
	public static final int uniform = 2131427799;
	public static final int up = 2131427803;
	/**
	 * wrap_content sorts last and, as the ordering predicts, holds the largest value in the table,
	 * 2131427831.
	 */
	public static final int wrap_content = 2131427831;
}
