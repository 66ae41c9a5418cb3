/*
 * Collects Android view ids from the generated R.id class under short static names in one holder,
 * so code can write ViewIds.title instead of R.id.title. Values are copied when the class is
 * initialised, and nothing else is computed or stored. The fields fall into four declaration
 * groups: modifier-key ids, general layout and widget ids, ids with the md_ prefix, and ids for
 * action bars, alert dialogs, search views and notifications.
 */
package app.gesture;

import projekt.launcher.R;

/**
 * Abstract and without methods, so it is never instantiated directly and serves only as a
 * namespace of constants; each field equals the R.id field of the same name. Adding an id means
 * adding both the resource and a field here, and a field naming a missing resource fails to
 * compile.
 */
public abstract class ViewIds
{
    /**
     * Ids for the six modifier names CTRL, ALT, SYM, SHIFT, FUNCTION and META, kept in upper case
     * like the R.id fields they copy.
     */
    public static final int CTRL = R.id.CTRL, ALT = R.id.ALT, SYM = R.id.SYM,
            SHIFT = R.id.SHIFT, FUNCTION = R.id.FUNCTION,
            META = R.id.META;

    /**
     * General ids, split by blank lines into related names, such as start and end, top and bottom,
     * search and action bar, notification text lines, action bar display names, list and tab
     * modes, progress names, the src_ names with multiply, and notification and panel parts ending
     * with add.
     */
    public static final int
            start = R.id.start,
            end = R.id.end,

            top = R.id.top,
            bottom = R.id.bottom,

            search_bar = R.id.search_bar,
            action_bar = R.id.action_bar,

            status_bar_latest_event_content = R.id.status_bar_latest_event_content,
            action_context_bar = R.id.action_context_bar,

            time = R.id.time,
            info = R.id.info,
            text = R.id.text,
            text2 = R.id.text2,
            chronometer = R.id.chronometer,

            none = R.id.none,
            always = R.id.always,
            ifRoom = R.id.ifRoom,
            never = R.id.never,
            withText = R.id.withText,

            normal = R.id.normal,
            italic = R.id.italic,

            wrap_content = R.id.wrap_content,

            custom = R.id.custom,
            dynamic = R.id.dynamic,
            disableHome = R.id.disableHome,
            showTitle = R.id.showTitle,
            useLogo = R.id.useLogo,
            showHome = R.id.showHome,
            homeAsUp = R.id.homeAsUp,
            showCustom = R.id.showCustom,

            listMode = R.id.listMode,
            tabMode = R.id.tabMode,

            async = R.id.async,
            forever = R.id.forever,
            blocking = R.id.blocking,

            screen = R.id.screen,

            end_padder = R.id.end_padder,

            image = R.id.image,
            icon_group = R.id.icon_group,
            action_image = R.id.action_image,
            action0 = R.id.action0,

            icon = R.id.icon,

            edit_query = R.id.edit_query,

            center = R.id.center,
            shortcut = R.id.shortcut,

            submit_area = R.id.submit_area,

            circular = R.id.circular,
            horizontal = R.id.horizontal,

            collapseActionView = R.id.collapseActionView,
            progress_circular = R.id.progress_circular,
            progress_horizontal = R.id.progress_horizontal,
            radio = R.id.radio,

            action_bar_spinner = R.id.action_bar_spinner,
            list_item = R.id.list_item,

            uniform = R.id.uniform,

            checkbox = R.id.checkbox,
            multiply = R.id.multiply,
            src_atop = R.id.src_atop,
            src_in = R.id.src_in,
            src_over = R.id.src_over,

            action_text = R.id.action_text,
            actions = R.id.actions,
            beginning = R.id.beginning,
            cancel_action = R.id.cancel_action,
            line1 = R.id.line1,
            line3 = R.id.line3,
            message = R.id.message,
            middle = R.id.middle,
            notification_background = R.id.notification_background,
            right_icon = R.id.right_icon,
            right_side = R.id.right_side,
            submenuarrow = R.id.submenuarrow,
            title = R.id.title,
            topPanel = R.id.topPanel,
            up = R.id.up,

            add = R.id.add;

    /**
     * Ids with the md_ prefix: three default buttons named Negative, Neutral and Positive, a color
     * group with a base, Label and Value id for each of the letters A, B, G and R, then content
     * frames, inputs and title parts.
     */
    public static final int
            md_buttonDefaultNegative = R.id.md_buttonDefaultNegative,
            md_buttonDefaultNeutral = R.id.md_buttonDefaultNeutral,
            md_buttonDefaultPositive = R.id.md_buttonDefaultPositive,
            md_colorA = R.id.md_colorA, md_colorALabel = R.id.md_colorALabel, md_colorAValue = R.id.md_colorAValue, md_colorB = R.id.md_colorB, md_colorBLabel = R.id.md_colorBLabel, md_colorBValue = R.id.md_colorBValue, md_colorChooserCustomFrame = R.id.md_colorChooserCustomFrame, md_colorG = R.id.md_colorG, md_colorGLabel = R.id.md_colorGLabel, md_colorGValue = R.id.md_colorGValue, md_colorIndicator = R.id.md_colorIndicator, md_colorR = R.id.md_colorR, md_colorRLabel = R.id.md_colorRLabel, md_colorRValue = R.id.md_colorRValue,
            md_content = R.id.md_content, md_contentListViewFrame = R.id.md_contentListViewFrame, md_contentRecyclerView = R.id.md_contentRecyclerView, md_contentScrollView = R.id.md_contentScrollView, md_control = R.id.md_control, md_customViewFrame = R.id.md_customViewFrame, md_grid = R.id.md_grid, md_hexInput = R.id.md_hexInput, md_icon = R.id.md_icon, md_label = R.id.md_label,
            md_minMax = R.id.md_minMax, md_promptCheckbox = R.id.md_promptCheckbox, md_root = R.id.md_root, md_title = R.id.md_title, md_titleFrame = R.id.md_titleFrame;

    /**
     * Ids for container and widget parts: panels and the decor parent, media and notification
     * columns, transition-group and touch-helper tags, activity chooser parts, alert dialog
     * template pieces, search view pieces, and action bar and action mode parts ending with
     * split_action_bar.
     */
    public static final int
            parentPanel = R.id.parentPanel,
            decor_content_parent = R.id.decor_content_parent,
            action_menu_presenter = R.id.action_menu_presenter,
            home = R.id.home,

            media_actions = R.id.media_actions,
            notification_main_column = R.id.notification_main_column,
            notification_main_column_container = R.id.notification_main_column_container,

            tag_transition_group = R.id.tag_transition_group,
            item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation,

            action_bar_container = R.id.action_bar_container,
            scrollView = R.id.scrollView,
            scrollIndicatorDown = R.id.scrollIndicatorDown,

            spacer = R.id.spacer,

            activity_chooser_view_content = R.id.activity_chooser_view_content,
            expand_activities_button = R.id.expand_activities_button,
            default_activity_button = R.id.default_activity_button,
            expanded_menu = R.id.expanded_menu,

            title_template = R.id.title_template,
            alertTitle = R.id.alertTitle,
            contentPanel = R.id.contentPanel,
            scrollIndicatorUp = R.id.scrollIndicatorUp,
            customPanel = R.id.customPanel,
            buttonPanel = R.id.buttonPanel,
            textSpacerNoButtons = R.id.textSpacerNoButtons,
            textSpacerNoTitle = R.id.textSpacerNoTitle,
            titleDividerNoCustom = R.id.titleDividerNoCustom,

            search_badge = R.id.search_badge,
            search_mag_icon = R.id.search_mag_icon,
            search_plate = R.id.search_plate,
            search_button = R.id.search_button,
            search_edit_frame = R.id.search_edit_frame,
            search_voice_btn = R.id.search_voice_btn,
            search_src_text = R.id.search_src_text,
            search_close_btn = R.id.search_close_btn,
            search_go_btn = R.id.search_go_btn,
            action_container = R.id.action_container,
            action_divider = R.id.action_divider,

            select_dialog_listview = R.id.select_dialog_listview,
            action_bar_activity_content = R.id.action_bar_activity_content,
            action_bar_root = R.id.action_bar_root,
            action_bar_subtitle = R.id.action_bar_subtitle,
            action_bar_title = R.id.action_bar_title,
            action_menu_divider = R.id.action_menu_divider,
            action_mode_bar = R.id.action_mode_bar,
            action_mode_close_button = R.id.action_mode_close_button,
            action_mode_bar_stub = R.id.action_mode_bar_stub,
            split_action_bar = R.id.split_action_bar;
}
