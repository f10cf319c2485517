/*
 * Holds named int constants, grouped by name prefix and listed alphabetically, with values that
 * rise along with the names. The class has only static fields, so callers read them as
 * DrawableIds.name and never need an instance. Every field except rsb_default_thumb is a
 * compile-time constant, so its value is copied into each class that uses it at compile time.
 * rsb_default_thumb is instead read from this class at runtime, after its static block has run.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be created with new; a subclass could be, but it would share
 * these same static fields rather than get copies.
 */
public abstract class DrawableIds {
  /**
   * Values rise with the names but are not contiguous: 2131230784 is followed by 2131230786, so a
   * value cannot be worked out from its neighbour by adding one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230781;
  public static final int abc_action_bar_item_background_material = 2131230782;
  public static final int abc_btn_borderless_material = 2131230783;
  public static final int abc_btn_check_material = 2131230784;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230786;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230787;
  public static final int abc_btn_colored_material = 2131230788;
  public static final int abc_btn_default_mtrl_shape = 2131230789;
  public static final int abc_btn_radio_material = 2131230790;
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
  /**
   * Another gap sits here, from 2131230843 to 2131230846. Because each value is larger than the
   * one declared before it, all values in the class are distinct, and keeping that order makes a
   * duplicate easy to spot.
   */
  public static final int abc_switch_thumb_material = 2131230846;
  public static final int abc_switch_track_mtrl_alpha = 2131230847;
  public static final int abc_tab_indicator_material = 2131230848;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230849;
  public static final int abc_text_cursor_material = 2131230850;
  /**
   * The values jump from 2131230850 to 2131230854 between the cursor and textfield entries.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230854;
  public static final int abc_textfield_default_mtrl_alpha = 2131230855;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230856;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230857;
  public static final int abc_textfield_search_material = 2131230858;
  public static final int abc_vector_test = 2131230859;
  /**
   * This group starts well past the abc_ values, at 2131232118, and runs one apart up to
   * notification_icon_background; 2131232126 is skipped before notification_template_icon_bg.
   */
  public static final int notification_action_background = 2131232118;
  public static final int notification_bg = 2131232119;
  public static final int notification_bg_low = 2131232120;
  public static final int notification_bg_low_normal = 2131232121;
  public static final int notification_bg_low_pressed = 2131232122;
  public static final int notification_bg_normal = 2131232123;
  public static final int notification_bg_normal_pressed = 2131232124;
  public static final int notification_icon_background = 2131232125;
  public static final int notification_template_icon_bg = 2131232127;
  public static final int notification_template_icon_low_bg = 2131232128;
  public static final int notification_tile_bg = 2131232129;
  public static final int notify_panel_notification_icon_bg = 2131232130;
  /**
   * Declared as a blank final, so the compiler requires the static block to assign it exactly
   * once; removing that assignment stops compilation.
   */
  public static final int rsb_default_thumb;
  /**
   * These last two are compile-time constants again, so if either number changes, classes that use
   * them keep the old value until they are recompiled.
   */
  public static final int tooltip_frame_dark = 2131232619;
  public static final int tooltip_frame_light = 2131232620;

  // Assigned at class initialization, so it is not a compile-time constant.
  static {
    // Because this value is only known at runtime, it cannot serve as a case label in a switch.
    // The first read of rsb_default_thumb triggers this class's initialization, whereas reading a
    // constant field does not. 2131232568 falls between the notify_panel and tooltip values,
    // keeping the rising order.
    rsb_default_thumb = 2131232568;
  }
}
