/*
 * Gathers int constants that name animation and interpolator entries, one per field, for code that
 * refers to them by number. The class is abstract and has only static members, so it is read as
 * AnimResources2.name and not instantiated directly. Each field is a static final int set to a
 * literal, so the compiler copies its value into every class that uses it, and a changed value
 * takes effect there only after those classes are recompiled.
 */
package unnamed;

public abstract class AnimResources2 {
    /**
     * Values share the same upper digits and rise by one within each run, with gaps between runs
     * (0x7F01000B is followed by 0x7F010010), so no two fields hold the same number.
     */
    public static final int abc_fade_in = 0x7F010000;
    public static final int abc_fade_out = 0x7F010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7F010002;
    public static final int abc_popup_enter = 0x7F010003;
    public static final int abc_popup_exit = 0x7F010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7F010005;
    public static final int abc_slide_in_bottom = 0x7F010006;
    public static final int abc_slide_in_top = 0x7F010007;
    public static final int abc_slide_out_bottom = 0x7F010008;
    public static final int abc_slide_out_top = 0x7F010009;
    public static final int abc_tooltip_enter = 0x7F01000A;
    public static final int abc_tooltip_exit = 0x7F01000B;
    /**
     * This run of twelve holds the checkbox and radio button transitions, six each, numbered
     * 0x7F010010 to 0x7F01001B.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7F010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7F010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7F010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7F010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7F010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7F010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7F010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7F010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7F010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7F010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7F01001A;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7F01001B;
    public static final int design_bottom_sheet_slide_in = 0x7F01001F;
    public static final int design_bottom_sheet_slide_out = 0x7F010020;
    public static final int design_snackbar_in = 0x7F010021;
    public static final int design_snackbar_out = 0x7F010022;
    public static final int fragment_fast_out_extra_slow_in = 0x7F01002D;
    /**
     * The four line head and tail interpolators take consecutive values from 0x7F010035 to
     * 0x7F010038.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 0x7F010035;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7F010036;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7F010037;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7F010038;
    public static final int m3_bottom_sheet_slide_in = 0x7F01003B;
    public static final int m3_bottom_sheet_slide_out = 0x7F01003C;
    public static final int m3_motion_fade_enter = 0x7F01003D;
    public static final int m3_motion_fade_exit = 0x7F01003E;
    /**
     * The side sheet entries cover both directions for enter and exit, four values in a row.
     */
    public static final int m3_side_sheet_enter_from_left = 0x7F01003F;
    public static final int m3_side_sheet_enter_from_right = 0x7F010040;
    public static final int m3_side_sheet_exit_to_left = 0x7F010041;
    public static final int m3_side_sheet_exit_to_right = 0x7F010042;
    public static final int mtrl_bottom_sheet_slide_in = 0x7F010043;
    public static final int mtrl_bottom_sheet_slide_out = 0x7F010044;
    public static final int mtrl_card_lowers_interpolator = 0x7F010045;
    public static final int ob_cs_bottom_to_top_enter_anim = 0x7F01004B;
    public static final int ob_cs_top_to_bottom_exit_anim = 0x7F01004C;
}
