/*
 * Holds integer identifiers for string resources as static final int fields, one per name, and has
 * no methods besides a private constructor. Thirty fields get their value in the declaration and
 * are compile-time constants. The other 140 are declared without a value and are each assigned
 * once by the static initializer when the class is first initialized. Nothing here changes a value
 * after that, so callers share a fixed table they only read. Values rise in the same order as the
 * alphabetical order of the names, in runs of consecutive numbers separated by gaps.
 */
package com.tencent.qqmini;

/**
 * String 资源 ID
 */
public final class R$string {
    /**
     * Initialized in its declaration with a literal, so it is a compile-time constant. Code in
     * other classes that reads it has 2131755012 copied in when it is compiled. A changed value
     * here therefore reaches only callers that are recompiled, and reading it never triggers this
     * class's static initializer.
     */
    public static final int aar_package = 2131755012;
    /**
     * The abc_ fields form one contiguous run, each value being the previous one plus one. This
     * one is 2131755013, one above aar_package. The run ends with abc_toolbar_collapse_description
     * at 2131755039, so the 27 abc_ entries take exactly 2131755013 through 2131755039.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    /**
     * Like its neighbours, this is a compile-time constant, so it can serve as a case label in a
     * switch or as an annotation element value. The blank-final fields further down cannot serve
     * in either place.
     */
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    /**
     * Last of the leading inline-initialized block, at 2131755039. The next field, lib_minigame,
     * is 2131755296, which is 257 higher. The values are not one unbroken sequence, so no field's
     * value can be worked out from its position in the list.
     */
    public static final int abc_toolbar_collapse_description = 2131755039;
    /**
     * Declared final with no value, which makes it a blank final, and Java requires exactly one
     * assignment to it. The static initializer makes that assignment. Leaving it out, or assigning
     * it twice, is a compile error. Because it is not a compile-time constant, every read goes
     * through this class, and the first such read runs the static initializer.
     */
    public static final int lib_minigame;
    /**
     * Set to 2131755297, one above lib_minigame. The two lib_ entries sit between the abc_ run and
     * the mini_ run, and a gap of 33 follows before mini_game_export_log_to at 2131755330.
     */
    public static final int lib_minilauncher;
    /**
     * From here through mini_sdk_tip the 136 fields are consecutive. 2131755330 plus 135 gives
     * 2131755465, the value the static initializer assigns to mini_sdk_tip. No code here computes
     * one value from another, so the run holds only because each assignment below is written out
     * with its own literal.
     */
    public static final int mini_game_export_log_to;
    public static final int mini_game_join_group_allow;
    public static final int mini_game_join_group_confirm_tip;
    public static final int mini_game_join_group_refuse;
    public static final int mini_game_log_file_invalid;
    /**
     * The mini_game_record_ fields take the sixteen values 2131755335 through 2131755350, in the
     * alphabetical order of their names. The static initializer assigns them in that same order.
     * The order of the assignments does not change any result, since no assignment reads another
     * field.
     */
    public static final int mini_game_record_close_error;
    public static final int mini_game_record_do_not_start;
    public static final int mini_game_record_encode_error;
    public static final int mini_game_record_encode_thread;
    public static final int mini_game_record_error;
    public static final int mini_game_record_failed;
    public static final int mini_game_record_file_output_stream_error;
    public static final int mini_game_record_init_error;
    public static final int mini_game_record_is_recording_now;
    public static final int mini_game_record_microphone_forbidden;
    public static final int mini_game_record_no_sdcard;
    public static final int mini_game_record_sample_rate_error;
    public static final int mini_game_record_sdcard_full;
    public static final int mini_game_record_so_load_error;
    public static final int mini_game_record_too_short;
    public static final int mini_game_record_write_file_error;
    /**
     * These three screen-record fields continue the run at 2131755351, 2131755352 and 2131755353,
     * directly after mini_game_record_write_file_error at 2131755350.
     */
    public static final int mini_game_screen_record_at_least_3s;
    public static final int mini_game_screen_record_max_time_3min;
    public static final int mini_game_screen_record_once_again;
    /**
     * The five fields starting here take 2131755354 through 2131755358. Their names sort after the
     * mini_game_ entries and before the mini_sdk_ entries, which matches where their values fall.
     */
    public static final int mini_qqauthorization_apply_info;
    public static final int mini_qqauthorization_bottom_text;
    public static final int mini_qqauthorization_hint_content;
    public static final int mini_qqauthorization_manage_phone;
    public static final int mini_qqauthorization_user_other_phone;
    /**
     * First of the mini_sdk_ entries, at 2131755359. They run without a gap to mini_sdk_tip at
     * 2131755465, which is 107 values, and the 107 declarations from here to mini_sdk_tip match
     * that count one for one.
     */
    public static final int mini_sdk_agree;
    public static final int mini_sdk_apply_add_to_my_app_list_content;
    public static final int mini_sdk_apply_add_to_my_app_list_title;
    public static final int mini_sdk_camera_can_not_start;
    public static final int mini_sdk_cancel;
    public static final int mini_sdk_cant_create_file;
    public static final int mini_sdk_cant_open_file_chooser;
    public static final int mini_sdk_cant_open_sound_recorder;
    public static final int mini_sdk_content_desc_button;
    public static final int mini_sdk_content_desc_dialog_hint;
    public static final int mini_sdk_content_desc_selected;
    public static final int mini_sdk_content_desc_unselected;
    public static final int mini_sdk_disagree;
    public static final int mini_sdk_exit_game;
    public static final int mini_sdk_file_browser_title;
    public static final int mini_sdk_game_close_confirm_hint;
    public static final int mini_sdk_game_close_persistent_debug_version;
    public static final int mini_sdk_game_instructions;
    public static final int mini_sdk_game_leave_battle_game;
    public static final int mini_sdk_game_leave_battle_game_message;
    public static final int mini_sdk_game_open_persistent_debug_version;
    public static final int mini_sdk_game_open_sdk_re_login;
    /**
     * The mini_sdk_game_raffle_ fields take the fifteen values 2131755381 through 2131755395.
     * Sorting by name puts the raffle_fail_ variants right after raffle_fail and before
     * raffle_know, and their values follow that order.
     */
    public static final int mini_sdk_game_raffle_again;
    public static final int mini_sdk_game_raffle_fail;
    public static final int mini_sdk_game_raffle_fail_ad_fail_twice_auto_reward;
    public static final int mini_sdk_game_raffle_fail_ad_load_fail;
    public static final int mini_sdk_game_raffle_fail_image_load_fail;
    public static final int mini_sdk_game_raffle_fail_watch_ad_success;
    public static final int mini_sdk_game_raffle_know;
    public static final int mini_sdk_game_raffle_limited;
    public static final int mini_sdk_game_raffle_no_network;
    public static final int mini_sdk_game_raffle_out_of_time;
    public static final int mini_sdk_game_raffle_share_success;
    public static final int mini_sdk_game_raffle_success_close_hint;
    public static final int mini_sdk_game_raffle_success_close_left_btn;
    public static final int mini_sdk_game_raffle_success_close_right_btn;
    public static final int mini_sdk_game_raffle_success_image_load_fail;
    public static final int mini_sdk_game_str;
    public static final int mini_sdk_game_version;
    public static final int mini_sdk_guard_force_logout;
    /**
     * The five keyboard fields take 2131755399 through 2131755403, in the order go, next, ok,
     * search, send. That is the alphabetical order of their names, not any order of use.
     */
    public static final int mini_sdk_keyboard_go;
    public static final int mini_sdk_keyboard_next;
    public static final int mini_sdk_keyboard_ok;
    public static final int mini_sdk_keyboard_search;
    public static final int mini_sdk_keyboard_send;
    public static final int mini_sdk_kingcard_tip;
    public static final int mini_sdk_lite_open;
    public static final int mini_sdk_more_privacy_title;
    public static final int mini_sdk_msg_unsupport_i_know;
    public static final int mini_sdk_ok;
    /**
     * The eighteen mini_sdk_perm_desc_ fields take 2131755409 through 2131755426. The group
     * includes default_reject and subscribe_reject, which have no perm_name_ counterpart.
     */
    public static final int mini_sdk_perm_desc_add_friend;
    public static final int mini_sdk_perm_desc_address;
    public static final int mini_sdk_perm_desc_builtin_call_phone;
    public static final int mini_sdk_perm_desc_builtin_camera;
    public static final int mini_sdk_perm_desc_builtin_location;
    public static final int mini_sdk_perm_desc_builtin_record_audio;
    public static final int mini_sdk_perm_desc_builtin_rw_external_storage;
    public static final int mini_sdk_perm_desc_camera;
    public static final int mini_sdk_perm_desc_default_reject;
    public static final int mini_sdk_perm_desc_invoice;
    public static final int mini_sdk_perm_desc_personalize;
    public static final int mini_sdk_perm_desc_photo_album;
    public static final int mini_sdk_perm_desc_record_audio;
    public static final int mini_sdk_perm_desc_step_stats;
    public static final int mini_sdk_perm_desc_subscribe;
    public static final int mini_sdk_perm_desc_subscribe_reject;
    public static final int mini_sdk_perm_desc_user_info;
    public static final int mini_sdk_perm_desc_user_location;
    /**
     * The seventeen mini_sdk_perm_name_ fields take 2131755427 through 2131755443. A name and its
     * matching description do not sit a fixed distance apart. For add_friend the gap is 2131755427
     * minus 2131755409, which is 18. For user_info it is 2131755442 minus 2131755425, which is 17,
     * because subscribe_reject sits only in the description group. Look each one up by its own
     * field.
     */
    public static final int mini_sdk_perm_name_add_friend;
    public static final int mini_sdk_perm_name_address;
    public static final int mini_sdk_perm_name_builtin_call_phone;
    public static final int mini_sdk_perm_name_builtin_camera;
    public static final int mini_sdk_perm_name_builtin_location;
    public static final int mini_sdk_perm_name_builtin_record_audio;
    public static final int mini_sdk_perm_name_builtin_rw_external_storage;
    public static final int mini_sdk_perm_name_camera;
    /**
     * Has no perm_desc_ counterpart. It sorts between camera and invoice, which keeps invoice at
     * the same offset of 18 from its description, 2131755436 against 2131755418.
     */
    public static final int mini_sdk_perm_name_get_phone_number;
    public static final int mini_sdk_perm_name_invoice;
    public static final int mini_sdk_perm_name_personalize;
    public static final int mini_sdk_perm_name_photo_album;
    public static final int mini_sdk_perm_name_record_audio;
    public static final int mini_sdk_perm_name_step_stats;
    public static final int mini_sdk_perm_name_subscribe;
    public static final int mini_sdk_perm_name_user_info;
    public static final int mini_sdk_perm_name_user_location;
    /**
     * The eight mini_sdk_permission_ fields take 2131755444 through 2131755451. Their names sort
     * after every mini_sdk_perm_ name, so they come right after mini_sdk_perm_name_user_location
     * at 2131755443.
     */
    public static final int mini_sdk_permission_allow;
    public static final int mini_sdk_permission_allowed_items;
    public static final int mini_sdk_permission_dialog_use_audio_content;
    public static final int mini_sdk_permission_dialog_use_audio_title;
    public static final int mini_sdk_permission_dialog_write_album_content;
    public static final int mini_sdk_permission_dialog_write_album_title;
    public static final int mini_sdk_permission_modify_guide_tips;
    public static final int mini_sdk_permission_refuse;
    public static final int mini_sdk_pretty_number_cancel;
    public static final int mini_sdk_privacy_content;
    public static final int mini_sdk_privacy_link_complain;
    public static final int mini_sdk_qb_tenpay_tenpay_shiming_title;
    public static final int mini_sdk_read_clipboard_warning;
    public static final int mini_sdk_real_name_toast_desc;
    public static final int mini_sdk_record_guide_click_2_stop_record;
    public static final int mini_sdk_record_guide_show_entry;
    public static final int mini_sdk_record_guide_show_record_result;
    public static final int mini_sdk_record_sound;
    public static final int mini_sdk_retry;
    public static final int mini_sdk_send_video_by_camera;
    public static final int mini_sdk_take_a_picture;
    /**
     * Last field of the consecutive mini_ run, assigned 2131755465 by the static initializer. The
     * next value used in this class, for pic_edit_save, is 106 higher.
     */
    public static final int mini_sdk_tip;
    /**
     * Set to 2131755571 in the static initializer. This is another blank final, so it also cannot
     * serve as a switch case label, even though its value is fixed once the class is initialized.
     */
    public static final int pic_edit_save;
    /**
     * Last of the 140 blank finals, set to 2131755580, which is 9 above pic_edit_save. The static
     * initializer ends with this assignment. After that, every field of the class holds its final
     * value.
     */
    public static final int picture_save_failed;
    /**
     * Back to a compile-time constant, 2131755601, which is 21 above picture_save_failed.
     * Blank-final and inline fields can be declared in any mix. Reading this one does not wait for
     * the static initializer, while reading the blank finals does.
     */
    public static final int search_menu_title = 2131755601;
    /**
     * Highest value in the class at 2131755803, which is 202 above search_menu_title. Every value
     * here stays below the int maximum of 2147483647, so each one is stored as a positive int.
     */
    public static final int status_bar_notification_info_overflow = 2131755803;

    /**
     * Private and empty, so no code outside the class can create an instance. Every field is
     * static, so an instance would carry no state of its own.
     */
    private R$string() {
    }

    static {
        // 初始化 lib_minigame
        lib_minigame = 2131755296;
        // 初始化 lib_minilauncher
        lib_minilauncher = 2131755297;
        // 初始化 mini_game_export_log_to
        mini_game_export_log_to = 2131755330;
        // 初始化 mini_game_join_group_allow
        mini_game_join_group_allow = 2131755331;
        // 初始化 mini_game_join_group_confirm_tip
        mini_game_join_group_confirm_tip = 2131755332;
        // 初始化 mini_game_join_group_refuse
        mini_game_join_group_refuse = 2131755333;
        // 初始化 mini_game_log_file_invalid
        mini_game_log_file_invalid = 2131755334;
        // 初始化 mini_game_record_close_error
        mini_game_record_close_error = 2131755335;
        // 初始化 mini_game_record_do_not_start
        mini_game_record_do_not_start = 2131755336;
        // 初始化 mini_game_record_encode_error
        mini_game_record_encode_error = 2131755337;
        // 初始化 mini_game_record_encode_thread
        mini_game_record_encode_thread = 2131755338;
        // 初始化 mini_game_record_error
        mini_game_record_error = 2131755339;
        // 初始化 mini_game_record_failed
        mini_game_record_failed = 2131755340;
        // 初始化 mini_game_record_file_output_stream_error
        mini_game_record_file_output_stream_error = 2131755341;
        // 初始化 mini_game_record_init_error
        mini_game_record_init_error = 2131755342;
        // 初始化 mini_game_record_is_recording_now
        mini_game_record_is_recording_now = 2131755343;
        // 初始化 mini_game_record_microphone_forbidden
        mini_game_record_microphone_forbidden = 2131755344;
        // 初始化 mini_game_record_no_sdcard
        mini_game_record_no_sdcard = 2131755345;
        // 初始化 mini_game_record_sample_rate_error
        mini_game_record_sample_rate_error = 2131755346;
        // 初始化 mini_game_record_sdcard_full
        mini_game_record_sdcard_full = 2131755347;
        // 初始化 mini_game_record_so_load_error
        mini_game_record_so_load_error = 2131755348;
        // 初始化 mini_game_record_too_short
        mini_game_record_too_short = 2131755349;
        // 初始化 mini_game_record_write_file_error
        mini_game_record_write_file_error = 2131755350;
        // 初始化 mini_game_screen_record_at_least_3s
        mini_game_screen_record_at_least_3s = 2131755351;
        // 初始化 mini_game_screen_record_max_time_3min
        mini_game_screen_record_max_time_3min = 2131755352;
        // 初始化 mini_game_screen_record_once_again
        mini_game_screen_record_once_again = 2131755353;
        // 初始化 mini_qqauthorization_apply_info
        mini_qqauthorization_apply_info = 2131755354;
        // 初始化 mini_qqauthorization_bottom_text
        mini_qqauthorization_bottom_text = 2131755355;
        // 初始化 mini_qqauthorization_hint_content
        mini_qqauthorization_hint_content = 2131755356;
        // 初始化 mini_qqauthorization_manage_phone
        mini_qqauthorization_manage_phone = 2131755357;
        // 初始化 mini_qqauthorization_user_other_phone
        mini_qqauthorization_user_other_phone = 2131755358;
        // 初始化 mini_sdk_agree
        mini_sdk_agree = 2131755359;
        // 初始化 mini_sdk_apply_add_to_my_app_list_content
        mini_sdk_apply_add_to_my_app_list_content = 2131755360;
        // 初始化 mini_sdk_apply_add_to_my_app_list_title
        mini_sdk_apply_add_to_my_app_list_title = 2131755361;
        // 初始化 mini_sdk_camera_can_not_start
        mini_sdk_camera_can_not_start = 2131755362;
        // 初始化 mini_sdk_cancel
        mini_sdk_cancel = 2131755363;
        // 初始化 mini_sdk_cant_create_file
        mini_sdk_cant_create_file = 2131755364;
        // 初始化 mini_sdk_cant_open_file_chooser
        mini_sdk_cant_open_file_chooser = 2131755365;
        // 初始化 mini_sdk_cant_open_sound_recorder
        mini_sdk_cant_open_sound_recorder = 2131755366;
        // 初始化 mini_sdk_content_desc_button
        mini_sdk_content_desc_button = 2131755367;
        // 初始化 mini_sdk_content_desc_dialog_hint
        mini_sdk_content_desc_dialog_hint = 2131755368;
        // 初始化 mini_sdk_content_desc_selected
        mini_sdk_content_desc_selected = 2131755369;
        // 初始化 mini_sdk_content_desc_unselected
        mini_sdk_content_desc_unselected = 2131755370;
        // 初始化 mini_sdk_disagree
        mini_sdk_disagree = 2131755371;
        // 初始化 mini_sdk_exit_game
        mini_sdk_exit_game = 2131755372;
        // 初始化 mini_sdk_file_browser_title
        mini_sdk_file_browser_title = 2131755373;
        // 初始化 mini_sdk_game_close_confirm_hint
        mini_sdk_game_close_confirm_hint = 2131755374;
        // 初始化 mini_sdk_game_close_persistent_debug_version
        mini_sdk_game_close_persistent_debug_version = 2131755375;
        // 初始化 mini_sdk_game_instructions
        mini_sdk_game_instructions = 2131755376;
        // 初始化 mini_sdk_game_leave_battle_game
        mini_sdk_game_leave_battle_game = 2131755377;
        // 初始化 mini_sdk_game_leave_battle_game_message
        mini_sdk_game_leave_battle_game_message = 2131755378;
        // 初始化 mini_sdk_game_open_persistent_debug_version
        mini_sdk_game_open_persistent_debug_version = 2131755379;
        // 初始化 mini_sdk_game_open_sdk_re_login
        mini_sdk_game_open_sdk_re_login = 2131755380;
        // 初始化 mini_sdk_game_raffle_again
        mini_sdk_game_raffle_again = 2131755381;
        // 初始化 mini_sdk_game_raffle_fail
        mini_sdk_game_raffle_fail = 2131755382;
        // 初始化 mini_sdk_game_raffle_fail_ad_fail_twice_auto_reward
        mini_sdk_game_raffle_fail_ad_fail_twice_auto_reward = 2131755383;
        // 初始化 mini_sdk_game_raffle_fail_ad_load_fail
        mini_sdk_game_raffle_fail_ad_load_fail = 2131755384;
        // 初始化 mini_sdk_game_raffle_fail_image_load_fail
        mini_sdk_game_raffle_fail_image_load_fail = 2131755385;
        // 初始化 mini_sdk_game_raffle_fail_watch_ad_success
        mini_sdk_game_raffle_fail_watch_ad_success = 2131755386;
        // 初始化 mini_sdk_game_raffle_know
        mini_sdk_game_raffle_know = 2131755387;
        // 初始化 mini_sdk_game_raffle_limited
        mini_sdk_game_raffle_limited = 2131755388;
        // 初始化 mini_sdk_game_raffle_no_network
        mini_sdk_game_raffle_no_network = 2131755389;
        // 初始化 mini_sdk_game_raffle_out_of_time
        mini_sdk_game_raffle_out_of_time = 2131755390;
        // 初始化 mini_sdk_game_raffle_share_success
        mini_sdk_game_raffle_share_success = 2131755391;
        // 初始化 mini_sdk_game_raffle_success_close_hint
        mini_sdk_game_raffle_success_close_hint = 2131755392;
        // 初始化 mini_sdk_game_raffle_success_close_left_btn
        mini_sdk_game_raffle_success_close_left_btn = 2131755393;
        // 初始化 mini_sdk_game_raffle_success_close_right_btn
        mini_sdk_game_raffle_success_close_right_btn = 2131755394;
        // 初始化 mini_sdk_game_raffle_success_image_load_fail
        mini_sdk_game_raffle_success_image_load_fail = 2131755395;
        // 初始化 mini_sdk_game_str
        mini_sdk_game_str = 2131755396;
        // 初始化 mini_sdk_game_version
        mini_sdk_game_version = 2131755397;
        // 初始化 mini_sdk_guard_force_logout
        mini_sdk_guard_force_logout = 2131755398;
        // 初始化 mini_sdk_keyboard_go
        mini_sdk_keyboard_go = 2131755399;
        // 初始化 mini_sdk_keyboard_next
        mini_sdk_keyboard_next = 2131755400;
        // 初始化 mini_sdk_keyboard_ok
        mini_sdk_keyboard_ok = 2131755401;
        // 初始化 mini_sdk_keyboard_search
        mini_sdk_keyboard_search = 2131755402;
        // 初始化 mini_sdk_keyboard_send
        mini_sdk_keyboard_send = 2131755403;
        // 初始化 mini_sdk_kingcard_tip
        mini_sdk_kingcard_tip = 2131755404;
        // 初始化 mini_sdk_lite_open
        mini_sdk_lite_open = 2131755405;
        // 初始化 mini_sdk_more_privacy_title
        mini_sdk_more_privacy_title = 2131755406;
        // 初始化 mini_sdk_msg_unsupport_i_know
        mini_sdk_msg_unsupport_i_know = 2131755407;
        // 初始化 mini_sdk_ok
        mini_sdk_ok = 2131755408;
        // 初始化 mini_sdk_perm_desc_add_friend
        mini_sdk_perm_desc_add_friend = 2131755409;
        // 初始化 mini_sdk_perm_desc_address
        mini_sdk_perm_desc_address = 2131755410;
        // 初始化 mini_sdk_perm_desc_builtin_call_phone
        mini_sdk_perm_desc_builtin_call_phone = 2131755411;
        // 初始化 mini_sdk_perm_desc_builtin_camera
        mini_sdk_perm_desc_builtin_camera = 2131755412;
        // 初始化 mini_sdk_perm_desc_builtin_location
        mini_sdk_perm_desc_builtin_location = 2131755413;
        // 初始化 mini_sdk_perm_desc_builtin_record_audio
        mini_sdk_perm_desc_builtin_record_audio = 2131755414;
        // 初始化 mini_sdk_perm_desc_builtin_rw_external_storage
        mini_sdk_perm_desc_builtin_rw_external_storage = 2131755415;
        // 初始化 mini_sdk_perm_desc_camera
        mini_sdk_perm_desc_camera = 2131755416;
        // 初始化 mini_sdk_perm_desc_default_reject
        mini_sdk_perm_desc_default_reject = 2131755417;
        // 初始化 mini_sdk_perm_desc_invoice
        mini_sdk_perm_desc_invoice = 2131755418;
        // 初始化 mini_sdk_perm_desc_personalize
        mini_sdk_perm_desc_personalize = 2131755419;
        // 初始化 mini_sdk_perm_desc_photo_album
        mini_sdk_perm_desc_photo_album = 2131755420;
        // 初始化 mini_sdk_perm_desc_record_audio
        mini_sdk_perm_desc_record_audio = 2131755421;
        // 初始化 mini_sdk_perm_desc_step_stats
        mini_sdk_perm_desc_step_stats = 2131755422;
        // 初始化 mini_sdk_perm_desc_subscribe
        mini_sdk_perm_desc_subscribe = 2131755423;
        // 初始化 mini_sdk_perm_desc_subscribe_reject
        mini_sdk_perm_desc_subscribe_reject = 2131755424;
        // 初始化 mini_sdk_perm_desc_user_info
        mini_sdk_perm_desc_user_info = 2131755425;
        // 初始化 mini_sdk_perm_desc_user_location
        mini_sdk_perm_desc_user_location = 2131755426;
        // 初始化 mini_sdk_perm_name_add_friend
        mini_sdk_perm_name_add_friend = 2131755427;
        // 初始化 mini_sdk_perm_name_address
        mini_sdk_perm_name_address = 2131755428;
        // 初始化 mini_sdk_perm_name_builtin_call_phone
        mini_sdk_perm_name_builtin_call_phone = 2131755429;
        // 初始化 mini_sdk_perm_name_builtin_camera
        mini_sdk_perm_name_builtin_camera = 2131755430;
        // 初始化 mini_sdk_perm_name_builtin_location
        mini_sdk_perm_name_builtin_location = 2131755431;
        // 初始化 mini_sdk_perm_name_builtin_record_audio
        mini_sdk_perm_name_builtin_record_audio = 2131755432;
        // 初始化 mini_sdk_perm_name_builtin_rw_external_storage
        mini_sdk_perm_name_builtin_rw_external_storage = 2131755433;
        // 初始化 mini_sdk_perm_name_camera
        mini_sdk_perm_name_camera = 2131755434;
        // 初始化 mini_sdk_perm_name_get_phone_number
        mini_sdk_perm_name_get_phone_number = 2131755435;
        // 初始化 mini_sdk_perm_name_invoice
        mini_sdk_perm_name_invoice = 2131755436;
        // 初始化 mini_sdk_perm_name_personalize
        mini_sdk_perm_name_personalize = 2131755437;
        // 初始化 mini_sdk_perm_name_photo_album
        mini_sdk_perm_name_photo_album = 2131755438;
        // 初始化 mini_sdk_perm_name_record_audio
        mini_sdk_perm_name_record_audio = 2131755439;
        // 初始化 mini_sdk_perm_name_step_stats
        mini_sdk_perm_name_step_stats = 2131755440;
        // 初始化 mini_sdk_perm_name_subscribe
        mini_sdk_perm_name_subscribe = 2131755441;
        // 初始化 mini_sdk_perm_name_user_info
        mini_sdk_perm_name_user_info = 2131755442;
        // 初始化 mini_sdk_perm_name_user_location
        mini_sdk_perm_name_user_location = 2131755443;
        // 初始化 mini_sdk_permission_allow
        mini_sdk_permission_allow = 2131755444;
        // 初始化 mini_sdk_permission_allowed_items
        mini_sdk_permission_allowed_items = 2131755445;
        // 初始化 mini_sdk_permission_dialog_use_audio_content
        mini_sdk_permission_dialog_use_audio_content = 2131755446;
        // 初始化 mini_sdk_permission_dialog_use_audio_title
        mini_sdk_permission_dialog_use_audio_title = 2131755447;
        // 初始化 mini_sdk_permission_dialog_write_album_content
        mini_sdk_permission_dialog_write_album_content = 2131755448;
        // 初始化 mini_sdk_permission_dialog_write_album_title
        mini_sdk_permission_dialog_write_album_title = 2131755449;
        // 初始化 mini_sdk_permission_modify_guide_tips
        mini_sdk_permission_modify_guide_tips = 2131755450;
        // 初始化 mini_sdk_permission_refuse
        mini_sdk_permission_refuse = 2131755451;
        // 初始化 mini_sdk_pretty_number_cancel
        mini_sdk_pretty_number_cancel = 2131755452;
        // 初始化 mini_sdk_privacy_content
        mini_sdk_privacy_content = 2131755453;
        // 初始化 mini_sdk_privacy_link_complain
        mini_sdk_privacy_link_complain = 2131755454;
        // 初始化 mini_sdk_qb_tenpay_tenpay_shiming_title
        mini_sdk_qb_tenpay_tenpay_shiming_title = 2131755455;
        // 初始化 mini_sdk_read_clipboard_warning
        mini_sdk_read_clipboard_warning = 2131755456;
        // 初始化 mini_sdk_real_name_toast_desc
        mini_sdk_real_name_toast_desc = 2131755457;
        // 初始化 mini_sdk_record_guide_click_2_stop_record
        mini_sdk_record_guide_click_2_stop_record = 2131755458;
        // 初始化 mini_sdk_record_guide_show_entry
        mini_sdk_record_guide_show_entry = 2131755459;
        // 初始化 mini_sdk_record_guide_show_record_result
        mini_sdk_record_guide_show_record_result = 2131755460;
        // 初始化 mini_sdk_record_sound
        mini_sdk_record_sound = 2131755461;
        // 初始化 mini_sdk_retry
        mini_sdk_retry = 2131755462;
        // 初始化 mini_sdk_send_video_by_camera
        mini_sdk_send_video_by_camera = 2131755463;
        // 初始化 mini_sdk_take_a_picture
        mini_sdk_take_a_picture = 2131755464;
        // 初始化 mini_sdk_tip
        mini_sdk_tip = 2131755465;
        // 初始化 pic_edit_save
        pic_edit_save = 2131755571;
        // 初始化 picture_save_failed
        picture_save_failed = 2131755580;
    }
}
