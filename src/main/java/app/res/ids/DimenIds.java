/*
 * Holds a fixed table of named int constants and has no behaviour: each public static final field
 * pairs one name with one number, and callers only read the fields. Most fields get their number
 * where they are declared, which makes them compile-time constants that the Java compiler copies
 * into every class that uses them. The fields declared without a value are filled by the static
 * initializer at the end, which runs once when the class is first initialized, so reading one of
 * them loads this class and fetches the value at run time. Across both kinds, the numbers rise
 * with the order of the names and none repeats.
 */
package app.res.ids;

/**
 * Final, so the table cannot be extended by subclassing; with no constructor written Java supplies
 * a public no-argument one, but an instance would carry no data because every field is static.
 */
public final class DimenIds {
    /**
     * Numbers in this first run climb by exactly one per name, from 2131165201 here to 2131165278
     * at abc_text_size_title_material_toolbar, with the blank finals below holding their slots in
     * that sequence; nothing in the class checks that numbers are unique, so a duplicate would
     * compile without any error.
     */
    public static final int abc_action_bar_content_inset_material = 2131165201;
    public static final int abc_action_bar_content_inset_with_nav = 2131165202;
    public static final int abc_action_bar_default_height_material = 2131165203;
    public static final int abc_action_bar_default_padding_end_material = 2131165204;
    public static final int abc_action_bar_default_padding_start_material = 2131165205;
    public static final int abc_action_bar_elevation_material = 2131165206;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165207;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165208;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165209;
    /**
     * Declared without a value and set to 2131165210 in the static block, so it is not a constant
     * variable: users read it from this class at run time, it cannot serve as a switch case label
     * or annotation value, and it must be assigned exactly once there or compilation fails.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165212;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165213;
    public static final int abc_action_button_min_height_material = 2131165214;
    public static final int abc_action_button_min_width_material = 2131165215;
    public static final int abc_action_button_min_width_overflow_material = 2131165216;
    public static final int abc_alert_dialog_button_bar_height = 2131165217;
    public static final int abc_alert_dialog_button_dimen = 2131165218;
    public static final int abc_button_inset_horizontal_material = 2131165219;
    public static final int abc_button_inset_vertical_material = 2131165220;
    public static final int abc_button_padding_horizontal_material = 2131165221;
    public static final int abc_button_padding_vertical_material = 2131165222;
    /**
     * Also a blank final; its 2131165223 comes from the static block and, with
     * abc_config_prefDialogWidth at 2131165224, fills the run between
     * abc_button_padding_vertical_material at 2131165222 and abc_control_corner_material at
     * 2131165225.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165225;
    public static final int abc_control_inset_material = 2131165226;
    public static final int abc_control_padding_material = 2131165227;
    public static final int abc_dialog_corner_radius_material = 2131165228;
    public static final int abc_dialog_fixed_height_major = 2131165229;
    public static final int abc_dialog_fixed_height_minor = 2131165230;
    public static final int abc_dialog_fixed_width_major = 2131165231;
    public static final int abc_dialog_fixed_width_minor = 2131165232;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165233;
    public static final int abc_dialog_list_padding_top_no_title = 2131165234;
    public static final int abc_dialog_min_width_major = 2131165235;
    public static final int abc_dialog_min_width_minor = 2131165236;
    public static final int abc_dialog_padding_material = 2131165237;
    public static final int abc_dialog_padding_top_material = 2131165238;
    public static final int abc_dialog_title_divider_material = 2131165239;
    public static final int abc_disabled_alpha_material_dark = 2131165240;
    public static final int abc_disabled_alpha_material_light = 2131165241;
    /**
     * Blank final given 2131165242 in the static block; the next field takes 2131165243 the same
     * way, between inline 2131165241 and 2131165244.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165244;
    public static final int abc_edit_text_inset_bottom_material = 2131165245;
    public static final int abc_edit_text_inset_horizontal_material = 2131165246;
    public static final int abc_edit_text_inset_top_material = 2131165247;
    public static final int abc_floating_window_z = 2131165248;
    public static final int abc_list_item_height_large_material = 2131165249;
    public static final int abc_list_item_height_material = 2131165250;
    public static final int abc_list_item_height_small_material = 2131165251;
    public static final int abc_list_item_padding_horizontal_material = 2131165252;
    public static final int abc_panel_menu_list_width = 2131165253;
    public static final int abc_progress_bar_height_material = 2131165254;
    /**
     * These two blank finals take 2131165255 and 2131165256, between
     * abc_progress_bar_height_material at 2131165254 and the inline 2131165257 that follows.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165257;
    public static final int abc_seekbar_track_progress_height_material = 2131165258;
    public static final int abc_select_dialog_padding_start_material = 2131165259;
    public static final int abc_switch_padding = 2131165260;
    public static final int abc_text_size_body_1_material = 2131165261;
    public static final int abc_text_size_body_2_material = 2131165262;
    public static final int abc_text_size_button_material = 2131165263;
    public static final int abc_text_size_caption_material = 2131165264;
    public static final int abc_text_size_display_1_material = 2131165265;
    public static final int abc_text_size_display_2_material = 2131165266;
    public static final int abc_text_size_display_3_material = 2131165267;
    public static final int abc_text_size_display_4_material = 2131165268;
    public static final int abc_text_size_headline_material = 2131165269;
    public static final int abc_text_size_large_material = 2131165270;
    public static final int abc_text_size_medium_material = 2131165271;
    public static final int abc_text_size_menu_header_material = 2131165272;
    public static final int abc_text_size_menu_material = 2131165273;
    public static final int abc_text_size_small_material = 2131165274;
    public static final int abc_text_size_subhead_material = 2131165275;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165276;
    public static final int abc_text_size_title_material = 2131165277;
    public static final int abc_text_size_title_material_toolbar = 2131165278;
    /**
     * The step of one per name breaks here: numbering resumes at 2131165290 after 2131165278, and
     * later jumps come before disabled_alpha_material_dark, highlight_alpha_material_colored,
     * notification_action_icon_size and tooltip_corner_radius; no field in this class holds the
     * numbers skipped over.
     */
    public static final int compat_button_inset_horizontal_material = 2131165290;
    public static final int compat_button_inset_vertical_material = 2131165291;
    public static final int compat_button_padding_horizontal_material = 2131165292;
    public static final int compat_button_padding_vertical_material = 2131165293;
    public static final int compat_control_corner_material = 2131165294;
    public static final int compat_notification_large_icon_max_height = 2131165295;
    public static final int compat_notification_large_icon_max_width = 2131165296;
    public static final int disabled_alpha_material_dark = 2131165344;
    public static final int disabled_alpha_material_light = 2131165345;
    public static final int highlight_alpha_material_colored = 2131165351;
    public static final int highlight_alpha_material_dark = 2131165352;
    public static final int highlight_alpha_material_light = 2131165353;
    public static final int hint_alpha_material_dark = 2131165354;
    public static final int hint_alpha_material_light = 2131165355;
    public static final int hint_pressed_alpha_material_dark = 2131165356;
    public static final int hint_pressed_alpha_material_light = 2131165357;
    public static final int notification_action_icon_size = 2131165531;
    public static final int notification_action_text_size = 2131165532;
    public static final int notification_big_circle_margin = 2131165533;
    public static final int notification_content_margin_start = 2131165534;
    public static final int notification_large_icon_height = 2131165535;
    public static final int notification_large_icon_width = 2131165536;
    public static final int notification_main_column_padding_top = 2131165537;
    public static final int notification_media_narrow_margin = 2131165538;
    public static final int notification_right_icon_size = 2131165539;
    public static final int notification_right_side_padding_top = 2131165540;
    public static final int notification_small_icon_background_padding = 2131165541;
    public static final int notification_small_icon_size_as_large = 2131165542;
    public static final int notification_subtext_size = 2131165543;
    public static final int notification_top_pad = 2131165544;
    public static final int notification_top_pad_large_text = 2131165545;
    public static final int tooltip_corner_radius = 2131165548;
    public static final int tooltip_horizontal_padding = 2131165549;
    public static final int tooltip_margin = 2131165550;
    /**
     * Blank final set to 2131165551 in the static block, and the next to 2131165552, between
     * tooltip_margin at 2131165550 and tooltip_vertical_padding at 2131165553.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131165553;
    /**
     * The last two fields are blank finals too, taking 2131165554 and 2131165555, the highest
     * numbers in the class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once during class initialization, after the inline initializers, and gives each
        // blank final its only value. If this class is recompiled with new numbers but its users
        // are not, users of inline fields keep the old numbers compiled into them while users of
        // these fields see the new ones; changing 2131165210 here, for example, reaches every
        // reader of abc_action_bar_stacked_max_height without recompiling it.
        abc_action_bar_stacked_max_height = 2131165210;
        abc_action_bar_stacked_tab_max_width = 2131165211;
        abc_cascading_menus_min_smallest_width = 2131165223;
        abc_config_prefDialogWidth = 2131165224;
        abc_dropdownitem_icon_width = 2131165242;
        abc_dropdownitem_text_padding_left = 2131165243;
        abc_search_view_preferred_height = 2131165255;
        abc_search_view_preferred_width = 2131165256;
        // Each statement targets a different field and none reads another, so their order has no
        // effect; they follow the declaration order, which keeps them easy to match against the
        // declarations.
        tooltip_precise_anchor_extra_offset = 2131165551;
        tooltip_precise_anchor_threshold = 2131165552;
        tooltip_y_offset_non_touch = 2131165554;
        tooltip_y_offset_touch = 2131165555;
    }
}
