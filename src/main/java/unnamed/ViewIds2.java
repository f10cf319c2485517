/*
 * Declares int view-id constants as public static final fields on an abstract class. Each is a
 * compile-time constant, so javac copies the value into every class that reads it, and a changed
 * value reaches those classes only when they are recompiled. All values are distinct, so any of
 * them can share one switch as case labels. The declarations form three runs, and across all of
 * them, ordering the names by character code puts the values in rising order.
 */
package unnamed;

/**
 * The class is abstract and has only static members, so the constants are read as ViewIds2.name
 * and the class cannot be created with new.
 */
public abstract class ViewIds2 {
    /**
     * First run: from action_container through wrap_content, each value is larger than the one
     * before it, matching the character-code order of the names.
     */
    public static final int action_container = 2131361916;

    public static final int action_image = 2131361919;

    public static final int action_text = 2131361925;

    public static final int actions = 2131361926;

    public static final int activity_chooser_view_content = 2131361927;

    public static final int add = 2131361942;

    public static final int alertTitle = 2131361972;

    public static final int async = 2131362106;

    public static final int blocking = 2131362227;

    public static final int buttonPanel = 2131362605;

    public static final int checkbox = 2131362775;

    public static final int checked = 2131362794;

    public static final int chronometer = 2131362817;

    public static final int content = 2131362974;

    public static final int contentPanel = 2131362975;

    public static final int custom = 2131363053;

    public static final int customPanel = 2131363055;

    public static final int decor_content_parent = 2131363077;

    public static final int default_activity_button = 2131363078;

    public static final int dot = 2131363179;

    public static final int edit_query = 2131363230;

    public static final int expand_activities_button = 2131363363;

    public static final int expanded_menu = 2131363364;

    public static final int forever = 2131363529;

    public static final int fragment_container_view_tag = 2131363615;

    public static final int group_divider = 2131363735;

    public static final int home = 2131363790;

    public static final int icon = 2131363849;

    public static final int icon_group = 2131363850;

    public static final int image = 2131363857;

    public static final int info = 2131364018;

    public static final int italic = 2131364038;

    public static final int item_touch_helper_previous_elevation = 2131364040;

    public static final int line1 = 2131364429;

    public static final int line3 = 2131364430;

    public static final int listMode = 2131364467;

    public static final int list_item = 2131364475;

    public static final int message = 2131364598;

    public static final int multiply = 2131364687;

    public static final int none = 2131364747;

    public static final int normal = 2131364748;

    public static final int notification_background = 2131364758;

    public static final int notification_main_column = 2131364760;

    public static final int notification_main_column_container = 2131364761;

    public static final int parentPanel = 2131364890;

    public static final int progress_circular = 2131365075;

    public static final int progress_horizontal = 2131365076;

    public static final int radio = 2131365095;

    public static final int right_icon = 2131365192;

    public static final int right_side = 2131365193;

    public static final int screen = 2131365260;

    public static final int scrollIndicatorDown = 2131365266;

    public static final int scrollIndicatorUp = 2131365267;

    public static final int scrollView = 2131365268;

    public static final int search_badge = 2131365275;

    public static final int search_bar = 2131365276;

    public static final int search_button = 2131365277;

    public static final int search_close_btn = 2131365278;

    public static final int search_edit_frame = 2131365280;

    public static final int search_go_btn = 2131365281;

    public static final int search_mag_icon = 2131365283;

    public static final int search_plate = 2131365284;

    public static final int search_src_text = 2131365285;

    public static final int search_voice_btn = 2131365287;

    public static final int select_dialog_listview = 2131365314;

    public static final int shortcut = 2131365374;

    public static final int spacer = 2131365472;

    public static final int special_effects_controller_view_tag = 2131365476;

    public static final int spring_dot = 2131365496;

    public static final int src_atop = 2131365504;

    public static final int src_in = 2131365505;

    public static final int src_over = 2131365506;

    public static final int submenuarrow = 2131365570;

    public static final int submit_area = 2131365571;

    public static final int tabMode = 2131365609;

    /**
     * The tag_ values are not contiguous: tag_accessibility_pane_title is 2131365648 and the next
     * one, tag_on_apply_window_listener, is 2131365653. No id can be found by adding an offset to
     * a neighbor.
     */
    public static final int tag_accessibility_actions = 2131365645;

    public static final int tag_accessibility_clickable_spans = 2131365646;

    public static final int tag_accessibility_heading = 2131365647;

    public static final int tag_accessibility_pane_title = 2131365648;

    public static final int tag_on_apply_window_listener = 2131365653;

    public static final int tag_on_receive_content_listener = 2131365654;

    public static final int tag_on_receive_content_mime_types = 2131365655;

    public static final int tag_screen_reader_focusable = 2131365659;

    public static final int tag_state_description = 2131365660;

    public static final int tag_transition_group = 2131365662;

    public static final int tag_unhandled_key_event_manager = 2131365663;

    public static final int tag_unhandled_key_listeners = 2131365664;

    public static final int tag_window_insets_animation_callback = 2131365665;

    public static final int text = 2131365692;

    public static final int text2 = 2131365694;

    public static final int textSpacerNoButtons = 2131365701;

    public static final int textSpacerNoTitle = 2131365702;

    public static final int time = 2131365756;

    public static final int title = 2131365767;

    public static final int titleDividerNoCustom = 2131365768;

    public static final int title_template = 2131365769;

    public static final int topPanel = 2131365794;

    public static final int unchecked = 2131366069;

    public static final int uniform = 2131366078;

    public static final int up = 2131366082;

    public static final int view_tree_lifecycle_owner = 2131366170;

    public static final int view_tree_saved_state_registry_owner = 2131366172;

    public static final int view_tree_view_model_store_owner = 2131366173;

    public static final int visible_removing_fragment_view_tag = 2131366181;

    public static final int worm_dot = 2131366295;

    public static final int wrap_content = 2131366297;

    /**
     * Second run: these values fall in gaps of the first run, for example action_bar 2131361909 is
     * below action_container 2131361916, so declaration order is not value order.
     */
    public static final int action_bar = 2131361909;

    public static final int action_bar_activity_content = 2131361910;

    public static final int action_bar_container = 2131361911;

    public static final int action_bar_root = 2131361912;

    public static final int action_bar_spinner = 2131361913;

    public static final int action_bar_subtitle = 2131361914;

    public static final int action_bar_title = 2131361915;

    public static final int action_context_bar = 2131361917;

    public static final int action_divider = 2131361918;

    public static final int action_menu_divider = 2131361920;

    public static final int action_menu_presenter = 2131361921;

    public static final int action_mode_bar = 2131361922;

    public static final int action_mode_bar_stub = 2131361923;

    public static final int action_mode_close_button = 2131361924;

    /**
     * Merged with the first run, names still rise with values: dialog_button 2131363104 falls
     * between default_activity_button 2131363078 and dot 2131363179, just as its name does.
     */
    public static final int dialog_button = 2131363104;

    public static final int off = 2131364814;

    public static final int on = 2131364822;

    /**
     * split_action_bar likewise falls between special_effects_controller_view_tag and spring_dot,
     * in both name and value.
     */
    public static final int split_action_bar = 2131365488;

    /**
     * Third run: its 33 values run consecutively from 2131361840 to 2131361872 and lie below every
     * other constant in the class.
     */
    public static final int accessibility_action_clickable_span = 2131361840;

    public static final int accessibility_custom_action_0 = 2131361841;

    public static final int accessibility_custom_action_1 = 2131361842;

    /**
     * Custom action ids follow the text order of the suffix, not its numeric value: _10 is
     * 2131361843, right after _1 at 2131361842.
     */
    public static final int accessibility_custom_action_10 = 2131361843;

    public static final int accessibility_custom_action_11 = 2131361844;

    public static final int accessibility_custom_action_12 = 2131361845;

    public static final int accessibility_custom_action_13 = 2131361846;

    public static final int accessibility_custom_action_14 = 2131361847;

    public static final int accessibility_custom_action_15 = 2131361848;

    public static final int accessibility_custom_action_16 = 2131361849;

    public static final int accessibility_custom_action_17 = 2131361850;

    public static final int accessibility_custom_action_18 = 2131361851;

    public static final int accessibility_custom_action_19 = 2131361852;

    /**
     * So _2 is 2131361853, above _19 at 2131361852, and the id for action n equals _0 plus n only
     * when n is 0 or 1.
     */
    public static final int accessibility_custom_action_2 = 2131361853;

    public static final int accessibility_custom_action_20 = 2131361854;

    public static final int accessibility_custom_action_21 = 2131361855;

    public static final int accessibility_custom_action_22 = 2131361856;

    public static final int accessibility_custom_action_23 = 2131361857;

    public static final int accessibility_custom_action_24 = 2131361858;

    public static final int accessibility_custom_action_25 = 2131361859;

    public static final int accessibility_custom_action_26 = 2131361860;

    public static final int accessibility_custom_action_27 = 2131361861;

    public static final int accessibility_custom_action_28 = 2131361862;

    public static final int accessibility_custom_action_29 = 2131361863;

    public static final int accessibility_custom_action_3 = 2131361864;

    public static final int accessibility_custom_action_30 = 2131361865;

    public static final int accessibility_custom_action_31 = 2131361866;

    public static final int accessibility_custom_action_4 = 2131361867;

    public static final int accessibility_custom_action_5 = 2131361868;

    public static final int accessibility_custom_action_6 = 2131361869;

    public static final int accessibility_custom_action_7 = 2131361870;

    public static final int accessibility_custom_action_8 = 2131361871;

    /**
     * _9 sorts last among the suffixes, so it holds the run's largest value, 2131361872.
     */
    public static final int accessibility_custom_action_9 = 2131361872;

}
