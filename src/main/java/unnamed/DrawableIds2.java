/*
 * Holds a table of int constants, one per name, whose values rise together with the alphabetical
 * order of the names, from 2131230781 for the first field to 2131232620 for the last. Nothing in
 * the class reads or writes them, so other code reads them statically. Every field but one is
 * given a literal value and is therefore a compile-time constant. The exception,
 * ob_admob_ad_google_play, is declared blank and filled in by the static block at the end, so its
 * value only exists once the class has been initialized.
 */
package unnamed;

/**
 * Being abstract and declaring no constructor, the class can only be instantiated through a
 * subclass; the static fields need no instance, so all access goes through the class name.
 */
public abstract class DrawableIds2 {

    /**
     * Each field with a literal initializer is a static final int constant, so javac copies the
     * number into every class that uses it; after editing a value here, those classes must be
     * recompiled or they keep the old number. The largest value, 2131232620, still leaves 16251027
     * below Integer.MAX_VALUE (2147483647), so every value fits in an int. The abc_ run is fully
     * consecutive: 79 names from 2131230781 here to 2131230859 at abc_vector_test, each value
     * exactly one more than the one before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230781;
    public static final int abc_action_bar_item_background_material = 2131230782;
    public static final int abc_btn_borderless_material = 2131230783;
    public static final int abc_btn_check_material = 2131230784;
    public static final int abc_btn_check_material_anim = 2131230785;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230786;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230787;
    public static final int abc_btn_colored_material = 2131230788;
    public static final int abc_btn_default_mtrl_shape = 2131230789;
    public static final int abc_btn_radio_material = 2131230790;
    public static final int abc_btn_radio_material_anim = 2131230791;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230792;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230793;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230794;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230795;
    public static final int abc_cab_background_internal_bg = 2131230796;
    public static final int abc_cab_background_top_material = 2131230797;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230798;
    public static final int abc_control_background_material = 2131230799;
    public static final int abc_dialog_material_background = 2131230800;
    public static final int abc_edit_text_material = 2131230801;
    public static final int abc_ic_ab_back_material = 2131230802;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230803;
    public static final int abc_ic_clear_material = 2131230804;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230805;
    public static final int abc_ic_go_search_api_material = 2131230806;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230807;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230808;
    public static final int abc_ic_menu_overflow_material = 2131230809;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230810;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230811;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230812;
    public static final int abc_ic_search_api_material = 2131230813;
    public static final int abc_ic_voice_search_api_material = 2131230814;
    public static final int abc_item_background_holo_dark = 2131230815;
    public static final int abc_item_background_holo_light = 2131230816;
    public static final int abc_list_divider_material = 2131230817;
    public static final int abc_list_divider_mtrl_alpha = 2131230818;
    public static final int abc_list_focused_holo = 2131230819;
    public static final int abc_list_longpressed_holo = 2131230820;
    public static final int abc_list_pressed_holo_dark = 2131230821;
    public static final int abc_list_pressed_holo_light = 2131230822;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230823;
    public static final int abc_list_selector_background_transition_holo_light = 2131230824;
    public static final int abc_list_selector_disabled_holo_dark = 2131230825;
    public static final int abc_list_selector_disabled_holo_light = 2131230826;
    public static final int abc_list_selector_holo_dark = 2131230827;
    public static final int abc_list_selector_holo_light = 2131230828;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230829;
    public static final int abc_popup_background_mtrl_mult = 2131230830;
    public static final int abc_ratingbar_indicator_material = 2131230831;
    public static final int abc_ratingbar_material = 2131230832;
    public static final int abc_ratingbar_small_material = 2131230833;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230834;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230835;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230836;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230837;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230838;
    public static final int abc_seekbar_thumb_material = 2131230839;
    public static final int abc_seekbar_tick_mark_material = 2131230840;
    public static final int abc_seekbar_track_material = 2131230841;
    public static final int abc_spinner_mtrl_am_alpha = 2131230842;
    public static final int abc_spinner_textfield_background_material = 2131230843;
    public static final int abc_star_black_48dp = 2131230844;
    public static final int abc_star_half_black_48dp = 2131230845;
    public static final int abc_switch_thumb_material = 2131230846;
    public static final int abc_switch_track_mtrl_alpha = 2131230847;
    public static final int abc_tab_indicator_material = 2131230848;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230849;
    public static final int abc_text_cursor_material = 2131230850;
    public static final int abc_text_select_handle_left_mtrl = 2131230851;
    public static final int abc_text_select_handle_middle_mtrl = 2131230852;
    public static final int abc_text_select_handle_right_mtrl = 2131230853;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230854;
    public static final int abc_textfield_default_mtrl_alpha = 2131230855;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230856;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230857;
    public static final int abc_textfield_search_material = 2131230858;
    public static final int abc_vector_test = 2131230859;
    /**
     * The three admob_ names continue the step of one straight after abc_vector_test, taking
     * 2131230860 to 2131230862.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230860;
    public static final int admob_close_button_white_circle_black_cross = 2131230861;
    public static final int admob_close_button_white_cross = 2131230862;
    /**
     * The first gap in the table appears here: the previous value is 2131230862 and this one is
     * 2131230889, a jump of 27. Neighbouring names therefore need not hold neighbouring numbers,
     * and a value can never be computed from a field's position in the list.
     */
    public static final int avd_hide_password = 2131230889;
    public static final int avd_show_password = 2131230890;
    /**
     * The eight btn_ names form their own consecutive run, 2131231058 to 2131231065, after a jump
     * of 168 from avd_show_password at 2131230890.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231058;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231059;
    public static final int btn_checkbox_unchecked_mtrl = 2131231060;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231061;
    public static final int btn_radio_off_mtrl = 2131231062;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231063;
    public static final int btn_radio_on_mtrl = 2131231064;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231065;
    public static final int common_full_open_on_phone = 2131231093;
    public static final int common_google_signin_btn_icon_dark = 2131231094;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231095;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231096;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231097;
    public static final int common_google_signin_btn_icon_disabled = 2131231098;
    public static final int common_google_signin_btn_icon_light = 2131231099;
    public static final int common_google_signin_btn_icon_light_focused = 2131231100;
    public static final int common_google_signin_btn_icon_light_normal = 2131231101;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231102;
    public static final int common_google_signin_btn_text_dark = 2131231103;
    public static final int common_google_signin_btn_text_dark_focused = 2131231104;
    public static final int common_google_signin_btn_text_dark_normal = 2131231105;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231106;
    public static final int common_google_signin_btn_text_disabled = 2131231107;
    public static final int common_google_signin_btn_text_light = 2131231108;
    public static final int common_google_signin_btn_text_light_focused = 2131231109;
    public static final int common_google_signin_btn_text_light_normal = 2131231110;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231111;
    /**
     * The five design_ names run consecutively from 2131231119 to 2131231123, leaving a gap of
     * seven after the common_ run.
     */
    public static final int design_fab_background = 2131231119;
    public static final int design_ic_visibility = 2131231120;
    public static final int design_ic_visibility_off = 2131231121;
    public static final int design_password_eye = 2131231122;
    public static final int design_snackbar_background = 2131231123;
    /**
     * Two consecutive values, 2131231309 and 2131231310, follow a jump of 186 from
     * design_snackbar_background.
     */
    public static final int googleg_disabled_color_18 = 2131231309;
    public static final int googleg_standard_color_18 = 2131231310;
    /**
     * The ic_ names are scattered rather than contiguous. Their values are 2131231328, 2131231437
     * to 2131231442, 2131231454, 2131231456, 2131231677, 2131231696 to 2131231698, 2131231708 to
     * 2131231711 and 2131231795. Only the short runs inside that list are consecutive, so even
     * names sharing a prefix cannot be assumed adjacent.
     */
    public static final int ic_arrow_back_black_24 = 2131231328;
    public static final int ic_call_answer = 2131231437;
    public static final int ic_call_answer_low = 2131231438;
    public static final int ic_call_answer_video = 2131231439;
    public static final int ic_call_answer_video_low = 2131231440;
    public static final int ic_call_decline = 2131231441;
    public static final int ic_call_decline_low = 2131231442;
    public static final int ic_clear_black_24 = 2131231454;
    public static final int ic_clock_black_24dp = 2131231456;
    public static final int ic_keyboard_black_24dp = 2131231677;
    public static final int ic_m3_chip_check = 2131231696;
    public static final int ic_m3_chip_checked_circle = 2131231697;
    public static final int ic_m3_chip_close = 2131231698;
    public static final int ic_mtrl_checked_circle = 2131231708;
    public static final int ic_mtrl_chip_checked_black = 2131231709;
    public static final int ic_mtrl_chip_checked_circle = 2131231710;
    public static final int ic_mtrl_chip_close_circle = 2131231711;
    public static final int ic_search_black_24 = 2131231795;
    /**
     * A single value, 2131232047, sits between the ic_ names ending at 2131231795 and the m3_ run
     * starting at 2131232055.
     */
    public static final int indeterminate_static = 2131232047;
    /**
     * The eleven m3_ names take 2131232055 to 2131232065 without a break.
     */
    public static final int m3_avd_hide_password = 2131232055;
    public static final int m3_avd_show_password = 2131232056;
    public static final int m3_bottom_sheet_drag_handle = 2131232057;
    public static final int m3_password_eye = 2131232058;
    public static final int m3_popupmenu_background_overlay = 2131232059;
    public static final int m3_radiobutton_ripple = 2131232060;
    public static final int m3_selection_control_ripple = 2131232061;
    public static final int m3_tabs_background = 2131232062;
    public static final int m3_tabs_line_indicator = 2131232063;
    public static final int m3_tabs_rounded_line_indicator = 2131232064;
    public static final int m3_tabs_transparent_background = 2131232065;
    public static final int material_cursor_drawable = 2131232066;
    public static final int material_ic_calendar_black_24dp = 2131232067;
    public static final int material_ic_clear_black_24dp = 2131232068;
    public static final int material_ic_edit_black_24dp = 2131232069;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232070;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232071;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232072;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232073;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232074;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232075;
    public static final int mtrl_bottomsheet_drag_handle = 2131232080;
    public static final int mtrl_checkbox_button = 2131232081;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232082;
    public static final int mtrl_checkbox_button_icon = 2131232083;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232084;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232085;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232086;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232087;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232088;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232089;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232090;
    public static final int mtrl_dialog_background = 2131232091;
    public static final int mtrl_dropdown_arrow = 2131232092;
    public static final int mtrl_ic_arrow_drop_down = 2131232093;
    public static final int mtrl_ic_arrow_drop_up = 2131232094;
    public static final int mtrl_ic_cancel = 2131232095;
    public static final int mtrl_ic_check_mark = 2131232096;
    public static final int mtrl_ic_checkbox_checked = 2131232097;
    public static final int mtrl_ic_checkbox_unchecked = 2131232098;
    public static final int mtrl_ic_error = 2131232099;
    public static final int mtrl_ic_indeterminate = 2131232100;
    public static final int mtrl_navigation_bar_item_background = 2131232101;
    public static final int mtrl_popupmenu_background = 2131232102;
    public static final int mtrl_popupmenu_background_overlay = 2131232103;
    public static final int mtrl_switch_thumb = 2131232104;
    public static final int mtrl_switch_thumb_checked = 2131232105;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232106;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232107;
    public static final int mtrl_switch_thumb_pressed = 2131232108;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232109;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232110;
    public static final int mtrl_switch_thumb_unchecked = 2131232111;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232112;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232113;
    public static final int mtrl_switch_track = 2131232114;
    public static final int mtrl_switch_track_decoration = 2131232115;
    public static final int mtrl_tabs_default_indicator = 2131232116;
    public static final int navigation_empty_icon = 2131232117;
    public static final int notification_action_background = 2131232118;
    public static final int notification_bg = 2131232119;
    public static final int notification_bg_low = 2131232120;
    public static final int notification_bg_low_normal = 2131232121;
    public static final int notification_bg_low_pressed = 2131232122;
    public static final int notification_bg_normal = 2131232123;
    public static final int notification_bg_normal_pressed = 2131232124;
    public static final int notification_icon_background = 2131232125;
    public static final int notification_oversize_large_icon_bg = 2131232126;
    public static final int notification_template_icon_bg = 2131232127;
    public static final int notification_template_icon_low_bg = 2131232128;
    public static final int notification_tile_bg = 2131232129;
    public static final int notify_panel_notification_icon_bg = 2131232130;
    public static final int ob_admob_ad_badge = 2131232131;
    public static final int ob_admob_ad_card_ripple = 2131232132;
    /**
     * Declared without an initializer, this blank final is not a compile-time constant. Its value,
     * 2131232133, comes from the static block, so other classes read it from this field at run
     * time instead of inlining it. For the same reason it cannot be used as a switch case label,
     * unlike the other fields.
     */
    public static final int ob_admob_ad_google_play;
    public static final int ob_admob_ad_img_icon_error = 2131232134;
    public static final int ob_admob_ad_rounded_green = 2131232135;
    public static final int ob_admob_bg_rounded_green = 2131232136;
    /**
     * Fourteen consecutive values, 2131232137 to 2131232150, follow on directly from the ob_admob_
     * names.
     */
    public static final int ob_ads_app_gradient_square = 2131232137;
    public static final int ob_ads_app_img_loader = 2131232138;
    public static final int ob_ads_back = 2131232139;
    public static final int ob_ads_bg_ad_tag = 2131232140;
    public static final int ob_ads_bg_btn_install = 2131232141;
    public static final int ob_ads_bg_rounded_corner = 2131232142;
    public static final int ob_ads_bg_white_round = 2131232143;
    public static final int ob_ads_bg_white_square = 2131232144;
    public static final int ob_ads_card_ripple_round = 2131232145;
    public static final int ob_ads_card_ripple_square = 2131232146;
    public static final int ob_ads_ic_star = 2131232147;
    public static final int ob_ads_img_icon_empty_list = 2131232148;
    public static final int ob_ads_img_icon_error_list = 2131232149;
    public static final int ob_ads_strike = 2131232150;
    /**
     * The step of one ends after ob_ads_strike at 2131232150: this value is 2131232204. The two
     * ob_glide_ names then take 2131232435 and 2131232437, skipping 2131232436.
     */
    public static final int ob_borderless_white_round_ripple = 2131232204;
    public static final int ob_glide_app_img_loader = 2131232435;
    public static final int ob_glide_place_holder = 2131232437;
    /**
     * The two offline_dialog_ names are consecutive, 2131232526 and 2131232527.
     */
    public static final int offline_dialog_background = 2131232526;
    public static final int offline_dialog_default_icon_42dp = 2131232527;
    /**
     * The last three fields hold 2131232611, then 2131232619 and 2131232620, the largest value in
     * the table.
     */
    public static final int test_level_drawable = 2131232611;
    public static final int tooltip_frame_dark = 2131232619;
    public static final int tooltip_frame_light = 2131232620;

    static {
        // Runs once when the class is initialized, which happens before any outside code can read
        // the field. The assigned 2131232133 sits between its neighbours' 2131232132 and
        // 2131232134, so the ascending order of the table holds. A blank final must be assigned
        // exactly once, so removing this line or adding a second assignment would not compile.
        ob_admob_ad_google_play = 2131232133;
    }

}
