/*
 * Holds the integer IDs of the app's string resources, one public static final int per string, so
 * that code can ask the Android resource system for a localized text by number, for example
 * through Context.getString(int) or Resources.getString(int). Nothing here reads or changes state:
 * the class is only a table of constants, and the text behind each ID sits in the packaged
 * resources, not in this class. Every field is a compile-time constant, so javac copies its value
 * into each class that uses it, and a changed value reaches those callers only once they are
 * recompiled.
 */
package com.cyvofen.liveclass;

/**
 * The class is final and its one constructor is private, so it can be neither subclassed nor
 * instantiated, and its 868 fields are the only thing callers use. The dollar sign is a legal
 * character in a Java identifier, so this top-level class in package com.cyvofen.liveclass is
 * named in source as R$string, and a field is reached as R$string.app_name rather than through a
 * nested class.
 */
public final class R$string {
  /**
   * The first and lowest ID. 0x7f110000 is 127 × 16777216 plus 17 × 65536, which is 2130706432 +
   * 1114112 = 2131820544 in decimal. The top byte, 0x7f, is below 0x80, so this value and every
   * later one in the class stay positive as a Java int, whose maximum is 2147483647.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  /**
   * Twelve font-family entries sit side by side from 0x7f110008 to 0x7f110013. They share a name
   * prefix but each has its own ID, so passing one in place of another resolves to a different
   * resource even though the names differ only in their last words.
   */
  public static final int abc_font_family_body_1_material = 0x7f110008;

  public static final int abc_font_family_body_2_material = 0x7f110009;

  public static final int abc_font_family_button_material = 0x7f11000a;

  public static final int abc_font_family_caption_material = 0x7f11000b;

  public static final int abc_font_family_display_1_material = 0x7f11000c;

  public static final int abc_font_family_display_2_material = 0x7f11000d;

  public static final int abc_font_family_display_3_material = 0x7f11000e;

  public static final int abc_font_family_display_4_material = 0x7f11000f;

  public static final int abc_font_family_headline_material = 0x7f110010;

  public static final int abc_font_family_menu_material = 0x7f110011;

  public static final int abc_font_family_subhead_material = 0x7f110012;

  public static final int abc_font_family_title_material = 0x7f110013;

  public static final int abc_menu_alt_shortcut_label = 0x7f110014;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110015;

  public static final int abc_menu_delete_shortcut_label = 0x7f110016;

  public static final int abc_menu_enter_shortcut_label = 0x7f110017;

  public static final int abc_menu_function_shortcut_label = 0x7f110018;

  public static final int abc_menu_meta_shortcut_label = 0x7f110019;

  public static final int abc_menu_shift_shortcut_label = 0x7f11001a;

  public static final int abc_menu_space_shortcut_label = 0x7f11001b;

  public static final int abc_menu_sym_shortcut_label = 0x7f11001c;

  public static final int abc_prepend_shortcut_label = 0x7f11001d;

  public static final int abc_search_hint = 0x7f11001e;

  public static final int abc_searchview_description_clear = 0x7f11001f;

  public static final int abc_searchview_description_query = 0x7f110020;

  public static final int abc_searchview_description_search = 0x7f110021;

  public static final int abc_searchview_description_submit = 0x7f110022;

  public static final int abc_searchview_description_voice = 0x7f110023;

  public static final int abc_shareactionprovider_share_with = 0x7f110024;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110025;

  /**
   * Up to the gap further down, the low part of each value equals the field's zero-based position
   * in the class. Here 0x7f110026 − 0x7f110000 = 0x26 = 38, and this is the 39th field, so its
   * position is 38; in decimal the value is 2131820544 + 38 = 2131820582.
   */
  public static final int abc_toolbar_collapse_description = 0x7f110026;

  /**
   * The abc_ prefixed run ends at the field above; the values carry on from 0x7f110026 to
   * 0x7f110027 without restarting, so no block of the range is set aside for any prefix.
   */
  public static final int account_bind_settings = 0x7f110027;

  public static final int action_settings = 0x7f110028;

  /**
   * Name order and value order do not match everywhere: activity_cyvofen_login_tip gets 0x7f110029
   * and activity_category_list_title right after it gets 0x7f11002a, although "ca" sorts before
   * "cy". To find a value, search by the exact field name rather than estimate its place from the
   * alphabet.
   */
  public static final int activity_cyvofen_login_tip = 0x7f110029;

  public static final int activity_category_list_title = 0x7f11002a;

  public static final int activity_changeuserprofile_do = 0x7f11002b;

  public static final int activity_changeuserprofile_gender = 0x7f11002c;

  public static final int activity_changeuserprofile_goback = 0x7f11002d;

  public static final int activity_changeuserprofile_nickname = 0x7f11002e;

  /**
   * Three buy-status texts use consecutive IDs 0x7f11002f, 0x7f110030 and 0x7f110031. The step
   * from 0x2f to 0x30 is a plain hexadecimal carry, so the values still differ by exactly one even
   * though the last two digits change together.
   */
  public static final int activity_classlist_buy_status_buy = 0x7f11002f;

  public static final int activity_classlist_buy_status_offshelf = 0x7f110030;

  public static final int activity_classlist_buy_status_sellout = 0x7f110031;

  public static final int activity_login_tip = 0x7f110032;

  public static final int activity_login_welcome = 0x7f110033;

  public static final int activity_name = 0x7f110034;

  public static final int activity_userprofile_gender = 0x7f110035;

  public static final int activity_userprofile_goback = 0x7f110036;

  public static final int activity_userprofile_head = 0x7f110037;

  public static final int activity_userprofile_logout = 0x7f110038;

  public static final int activity_userprofile_name = 0x7f110039;

  public static final int activity_watch_class_only_english_tip = 0x7f11003a;

  /**
   * The five videostatus fields run from 0x7f11003b to 0x7f11003f. Each is a separate constant;
   * the class holds no mapping from a playback state to one of them, so whatever picks among them
   * has to live in the calling code.
   */
  public static final int activity_watch_class_videostatus_broadcasting = 0x7f11003b;

  public static final int activity_watch_class_videostatus_finished = 0x7f11003c;

  public static final int activity_watch_class_videostatus_interruped = 0x7f11003d;

  public static final int activity_watch_class_videostatus_not_started = 0x7f11003e;

  public static final int activity_watch_class_videostatus_publish_ready = 0x7f11003f;

  public static final int add_class = 0x7f110040;

  public static final int add_notes_hint = 0x7f110041;

  public static final int add_teacher_hint = 0x7f110042;

  /**
   * Three default alert texts at 0x7f110043, 0x7f110044 and 0x7f110045. Because they are constant
   * variables, they can also serve as case labels in a switch on an int resource ID, which would
   * not compile if the fields were not final.
   */
  public static final int alert_default_negative_text = 0x7f110043;

  public static final int alert_default_positive_text = 0x7f110044;

  public static final int alert_default_title = 0x7f110045;

  public static final int alipay_standard_sdk_loading = 0x7f110046;

  public static final int alipay_standard_sdk_loading_go_auth = 0x7f110047;

  public static final int alipay_standard_sdk_loading_go_pay = 0x7f110048;

  /**
   * The ams_ names keep their mixed case exactly as written, for example ams_appKey and
   * ams_appSecret. Java identifiers are case-sensitive, so any reference must match the capital
   * letters. The int stored here is only a resource ID, never the text it points to.
   */
  public static final int ams_accountId = 0x7f110049;

  public static final int ams_appKey = 0x7f11004a;

  public static final int ams_appSecret = 0x7f11004b;

  public static final int ams_hotfix_idSecret = 0x7f11004c;

  public static final int ams_hotfix_rsaSecret = 0x7f11004d;

  public static final int ams_httpdns_secretKey = 0x7f11004e;

  public static final int ams_packageName = 0x7f11004f;

  /**
   * 0x7f110050 is position 80 in the class, since 0x50 is 80. Like every field here, referring to
   * it from other classes does not require this class to be loaded at run time, because the
   * constant is copied into the caller when that caller is compiled.
   */
  public static final int app_name = 0x7f110050;

  public static final int appbar_scrolling_view_behavior = 0x7f110051;

  public static final int appointment_bonus = 0x7f110052;

  public static final int appointment_failed = 0x7f110053;

  public static final int appointment_hint = 0x7f110054;

  public static final int appointment_price = 0x7f110055;

  public static final int appointment_register_time = 0x7f110056;

  public static final int appointment_start_time = 0x7f110057;

  public static final int appointment_submitting = 0x7f110058;

  public static final int appointment_title = 0x7f110059;

  public static final int arcade_title = 0x7f11005a;

  public static final int attention = 0x7f11005b;

  public static final int audio_note_title = 0x7f11005c;

  public static final int auto_refresh_network_timeout_hint = 0x7f11005d;

  public static final int avatar_go_bind = 0x7f11005e;

  public static final int avatar_need_bind_phone = 0x7f11005f;

  public static final int avatar_pick_from_album = 0x7f110060;

  public static final int avatar_take_photo = 0x7f110061;

  public static final int avatar_upload_fail = 0x7f110062;

  public static final int avatar_upload_success = 0x7f110063;

  public static final int back = 0x7f110064;

  public static final int bad_info_report = 0x7f110065;

  public static final int base_quantifier = 0x7f110066;

  public static final int bg_play_enabled = 0x7f110067;

  public static final int bilingual_script = 0x7f110068;

  public static final int bind = 0x7f110069;

  public static final int bind_phone_failed_hint = 0x7f11006a;

  public static final int bind_phone_succeed_hint = 0x7f11006b;

  public static final int bonus_for_book = 0x7f11006c;

  public static final int bonus_for_old_user = 0x7f11006d;

  public static final int bonus_for_sale = 0x7f11006e;

  public static final int book = 0x7f11006f;

  /**
   * The neighbouring fields book, booked and bought have the IDs 0x7f11006f, 0x7f110070 and
   * 0x7f110072. Despite their related names they are independent constants, and
   * bottom_sheet_behavior sits between the last two only because of the order in which the values
   * were handed out.
   */
  public static final int booked = 0x7f110070;

  public static final int bottom_sheet_behavior = 0x7f110071;

  public static final int bought = 0x7f110072;

  public static final int buy_with_money = 0x7f110073;

  public static final int cache = 0x7f110074;

  public static final int cache_control = 0x7f110075;

  public static final int cache_management = 0x7f110076;

  /**
   * A general-purpose cancel text. This is separate from alert_default_negative_text at 0x7f110043
   * and from detain_cancel at 0x7f1100b3, so changing one resource's wording leaves the other two
   * unchanged.
   */
  public static final int cancel = 0x7f110077;

  public static final int category_all = 0x7f110078;

  public static final int category_name = 0x7f110079;

  public static final int change_phone = 0x7f11007a;

  public static final int change_to_current_category = 0x7f11007b;

  public static final int character_counter_content_description = 0x7f11007c;

  public static final int character_counter_pattern = 0x7f11007d;

  public static final int check_all_free_video = 0x7f11007e;

  public static final int check_all_on_sale = 0x7f11007f;

  public static final int check_detail = 0x7f110080;

  public static final int check_out = 0x7f110081;

  public static final int check_out_detail = 0x7f110082;

  public static final int check_personal_info = 0x7f110083;

  public static final int choose_class_hint = 0x7f110084;

  public static final int class_center = 0x7f110085;

  public static final int class_center_no_class = 0x7f110086;

  public static final int class_info_difficulty = 0x7f110087;

  public static final int class_info_duration = 0x7f110088;

  public static final int class_intro = 0x7f110089;

  public static final int class_list = 0x7f11008a;

  public static final int class_list_arcade = 0x7f11008b;

  /**
   * Referencing this ID gives the caller a number only; whether the text behind it takes arguments
   * is decided by the resource itself, which this class does not show.
   */
  public static final int class_list_day_index_format = 0x7f11008c;

  public static final int class_list_last_learned = 0x7f11008d;

  public static final int class_list_show_brief = 0x7f11008e;

  public static final int class_list_show_complete = 0x7f11008f;

  public static final int class_list_sorted = 0x7f110090;

  public static final int class_list_sorted_reversed = 0x7f110091;

  public static final int class_list_title = 0x7f110092;

  public static final int class_list_will_power_detail = 0x7f110093;

  public static final int class_locked_mini_content = 0x7f110094;

  public static final int class_locked_mini_hint = 0x7f110095;

  public static final int class_locked_mini_title = 0x7f110096;

  public static final int class_overview = 0x7f110097;

  public static final int class_start_time = 0x7f110098;

  public static final int click_to_add_notes = 0x7f110099;

  public static final int close = 0x7f11009a;

  public static final int confirm = 0x7f11009b;

  public static final int coupon = 0x7f11009c;

  public static final int ct_account_auth_custom_privacy_text = 0x7f11009d;

  public static final int ct_account_auth_privacy_text = 0x7f11009e;

  public static final int ct_account_brand_text = 0x7f11009f;

  public static final int current_category = 0x7f1100a0;

  public static final int current_teacher = 0x7f1100a1;

  public static final int daily_learn = 0x7f1100a2;

  public static final int daka_hint = 0x7f1100a3;

  public static final int daka_progress = 0x7f1100a4;

  public static final int daka_rule1 = 0x7f1100a5;

  public static final int daka_rule1_new = 0x7f1100a6;

  public static final int daka_rule2 = 0x7f1100a7;

  public static final int daka_status_content = 0x7f1100a8;

  /**
   * The four time-unit fields are spread across the class instead of being grouped: day is
   * 0x7f1100a9 (2131820713), hour is 0x7f110118 (2131820824), minute is 0x7f11017c (2131820924)
   * and second is 0x7f11029b (2131821211). There is no arithmetic link between the values and the
   * units, so code must not derive one ID from another.
   */
  public static final int day = 0x7f1100a9;

  public static final int debug_setting_gold_tomato = 0x7f1100aa;

  public static final int debug_setting_none = 0x7f1100ab;

  public static final int debug_setting_silver_tomato = 0x7f1100ac;

  /**
   * default_user_name and default_username on the next line are two separate resources, 0x7f1100ad
   * and 0x7f1100ae. The names differ only by an underscore, so check which one the surrounding
   * code actually uses before changing either.
   */
  public static final int default_user_name = 0x7f1100ad;

  public static final int default_username = 0x7f1100ae;

  public static final int define_roundedimageview = 0x7f1100af;

  public static final int delete = 0x7f1100b0;

  public static final int deleting_playing_cache_hint = 0x7f1100b1;

  public static final int details = 0x7f1100b2;

  public static final int detain_cancel = 0x7f1100b3;

  public static final int detain_confirm = 0x7f1100b4;

  public static final int detain_desc = 0x7f1100b5;

  public static final int detain_title = 0x7f1100b6;

  /**
   * The diagnose_ group is a block of sixteen IDs from 0x7f1100b7 to 0x7f1100c6, which is 0xc6 −
   * 0xb7 + 1 = 16 values, one per field with no holes inside the block.
   */
  public static final int diagnose_3rd_party = 0x7f1100b7;

  public static final int diagnose_android_version = 0x7f1100b8;

  public static final int diagnose_app_version = 0x7f1100b9;

  public static final int diagnose_common_conn = 0x7f1100ba;

  public static final int diagnose_dns = 0x7f1100bb;

  public static final int diagnose_ip = 0x7f1100bc;

  public static final int diagnose_isp = 0x7f1100bd;

  public static final int diagnose_network_permission = 0x7f1100be;

  public static final int diagnose_network_type = 0x7f1100bf;

  public static final int diagnose_proxy = 0x7f1100c0;

  public static final int diagnose_system_version = 0x7f1100c1;

  public static final int diagnose_time = 0x7f1100c2;

  public static final int diagnose_title = 0x7f1100c3;

  public static final int diagnose_video_conn = 0x7f1100c4;

  public static final int diagnose_video_speed = 0x7f1100c5;

  public static final int diagnose_vpn = 0x7f1100c6;

  public static final int do_homework = 0x7f1100c7;

  public static final int download = 0x7f1100c8;

  public static final int downloaded_hint = 0x7f1100c9;

  public static final int downloading_hint = 0x7f1100ca;

  public static final int empty_available_category_in_selling_list = 0x7f1100cb;

  public static final int english_script = 0x7f1100cc;

  public static final int error = 0x7f1100cd;

  public static final int error_getting_video_url = 0x7f1100ce;

  public static final int evaluate_error_hint = 0x7f1100cf;

  public static final int evaluate_error_quit_hint = 0x7f1100d0;

  /**
   * Four evaluator choices at 0x7f1100d1 to 0x7f1100d4. The order of the IDs says nothing about
   * any order or priority between the evaluators; it only mirrors where the fields sit in this
   * class.
   */
  public static final int evaluator_auto = 0x7f1100d1;

  public static final int evaluator_cyvofen = 0x7f1100d2;

  public static final int evaluator_xian_sheng = 0x7f1100d3;

  public static final int evaluator_xun_fei = 0x7f1100d4;

  public static final int fab_transformation_scrim_behavior = 0x7f1100d5;

  public static final int fab_transformation_sheet_behavior = 0x7f1100d6;

  public static final int failed_to_aha = 0x7f1100d7;

  public static final int failed_to_get_buy_mini_class_url = 0x7f1100d8;

  public static final int failed_to_get_choose_mini_class_url = 0x7f1100d9;

  public static final int failed_to_get_class_data = 0x7f1100da;

  /**
   * failed_to_get_data at 0x7f1100db is a separate entry from failed_to_get_class_data at
   * 0x7f1100da and failed_to_get_notes at 0x7f1100dc, so each failure case can be given its own
   * wording without affecting the others.
   */
  public static final int failed_to_get_data = 0x7f1100db;

  public static final int failed_to_get_notes = 0x7f1100dc;

  public static final int failed_to_load_store = 0x7f1100dd;

  public static final int failed_to_save_aha = 0x7f1100de;

  public static final int failed_to_start_record = 0x7f1100df;

  public static final int fast_upload = 0x7f1100e0;

  public static final int fast_upload_hint = 0x7f1100e1;

  public static final int fastscroll__app_name = 0x7f1100e2;

  public static final int finish = 0x7f1100e3;

  public static final int finished_category = 0x7f1100e4;

  public static final int first_enter_class_intro = 0x7f1100e5;

  public static final int fold = 0x7f1100e6;

  public static final int follow_wechat_already_follow = 0x7f1100e7;

  public static final int follow_wechat_confirm = 0x7f1100e8;

  public static final int follow_wechat_confirm_content1 = 0x7f1100e9;

  public static final int follow_wechat_confirm_content2 = 0x7f1100ea;

  public static final int follow_wechat_confirm_title = 0x7f1100eb;

  public static final int follow_wechat_go_follow = 0x7f1100ec;

  public static final int follow_wechat_step1_content = 0x7f1100ed;

  public static final int follow_wechat_step2_content = 0x7f1100ee;

  public static final int force_update_needed = 0x7f1100ef;

  public static final int free_video = 0x7f1100f0;

  public static final int free_video_category = 0x7f1100f1;

  public static final int free_video_hottest = 0x7f1100f2;

  public static final int free_video_newest = 0x7f1100f3;

  public static final int get_captcha_countdown = 0x7f1100f4;

  public static final int get_coupon_error = 0x7f1100f5;

  public static final int get_game_url_failed_hint = 0x7f1100f6;

  public static final int get_validate_code = 0x7f1100f7;

  public static final int getting_daka_info = 0x7f1100f8;

  public static final int gift_pack = 0x7f1100f9;

  public static final int go_add_class = 0x7f1100fa;

  public static final int go_purchase = 0x7f1100fb;

  public static final int golden_awards = 0x7f1100fc;

  public static final int golden_tomato = 0x7f1100fd;

  public static final int golden_tomato_progress = 0x7f1100fe;

  public static final int graduate_nps_content = 0x7f1100ff;

  public static final int graduate_nps_input_hint = 0x7f110100;

  public static final int graduate_nps_succeed_hint = 0x7f110101;

  public static final int graduate_nps_title = 0x7f110102;

  public static final int graduate_thanks_default = 0x7f110103;

  public static final int graduate_thanks_golden_tomato = 0x7f110104;

  public static final int graduate_thanks_mini = 0x7f110105;

  public static final int graduate_thanks_silver_tomato = 0x7f110106;

  public static final int has_new_version_hint = 0x7f110107;

  public static final int hello_blank_fragment = 0x7f110108;

  public static final int hello_world = 0x7f110109;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11010a;

  public static final int high_quality = 0x7f11010b;

  /**
   * Four homepage2_ entries take the consecutive values 0x7f11010c to 0x7f11010f. Adding a fifth
   * homepage2_ string by hand would not fit between them without moving every later ID, which is
   * why these values are regenerated as a whole rather than edited one at a time.
   */
  public static final int homepage2_explore = 0x7f11010c;

  public static final int homepage2_shop = 0x7f11010d;

  public static final int homepage2_study = 0x7f11010e;

  public static final int homepage2_user = 0x7f11010f;

  public static final int homepage_bind_phone_hint = 0x7f110110;

  public static final int homepage_fragment_graduate_hint_default = 0x7f110111;

  public static final int homepage_game_title = 0x7f110112;

  public static final int homepage_get_class_info = 0x7f110113;

  public static final int homepage_no_class_hint = 0x7f110114;

  public static final int homepage_on_sale_difficulty = 0x7f110115;

  public static final int homepage_other_class_hint = 0x7f110116;

  public static final int homepage_payattention = 0x7f110117;

  public static final int hour = 0x7f110118;

  public static final int i_know = 0x7f110119;

  public static final int id_copied_hint = 0x7f11011a;

  public static final int ijkplayer_dummy = 0x7f11011b;

  public static final int intro_video_fail = 0x7f11011c;

  public static final int joda_time_android_date_time = 0x7f11011d;

  public static final int joda_time_android_preposition_for_date = 0x7f11011e;

  public static final int joda_time_android_preposition_for_time = 0x7f11011f;

  public static final int joda_time_android_relative_time = 0x7f110120;

  public static final int know_more_classes = 0x7f110121;

  public static final int latest_version_hint = 0x7f110122;

  public static final int learn_english = 0x7f110123;

  public static final int learn_of_today = 0x7f110124;

  public static final int learn_process = 0x7f110125;

  public static final int learned_days = 0x7f110126;

  public static final int learned_sentence = 0x7f110127;

  public static final int learned_time = 0x7f110128;

  public static final int learned_words = 0x7f110129;

  public static final int legal_agree = 0x7f11012a;

  public static final int legal_content = 0x7f11012b;

  public static final int legal_disagree = 0x7f11012c;

  public static final int legal_title = 0x7f11012d;

  /**
   * Nine library_ prefixed fields occupy 0x7f11012e through 0x7f110136. Like the rest, they hold
   * IDs only; the descriptive texts their names suggest are not present in this class.
   */
  public static final int library_roundedimageview_author = 0x7f11012e;

  public static final int library_roundedimageview_authorWebsite = 0x7f11012f;

  public static final int library_roundedimageview_isOpenSource = 0x7f110130;

  public static final int library_roundedimageview_libraryDescription = 0x7f110131;

  public static final int library_roundedimageview_libraryName = 0x7f110132;

  public static final int library_roundedimageview_libraryVersion = 0x7f110133;

  public static final int library_roundedimageview_libraryWebsite = 0x7f110134;

  public static final int library_roundedimageview_licenseId = 0x7f110135;

  public static final int library_roundedimageview_repositoryLink = 0x7f110136;

  public static final int little_class = 0x7f110137;

  public static final int little_class_abstract_format = 0x7f110138;

  public static final int little_class_hint_available = 0x7f110139;

  public static final int little_class_hint_unavailable = 0x7f11013a;

  public static final int little_class_no_content = 0x7f11013b;

  /**
   * loading at 0x7f11013c, please_wait at 0x7f110206 and login_please_wait at 0x7f11014e are three
   * distinct resources, so a waiting message shown in one place can be reworded without touching
   * the others.
   */
  public static final int loading = 0x7f11013c;

  public static final int log_out = 0x7f11013d;

  public static final int login = 0x7f11013e;

  public static final int login_bcz = 0x7f11013f;

  public static final int login_bcz_account = 0x7f110140;

  public static final int login_bcz_account_format_error = 0x7f110141;

  public static final int login_bcz_email_format_error = 0x7f110142;

  public static final int login_bcz_empty_password_error = 0x7f110143;

  public static final int login_bcz_password = 0x7f110144;

  public static final int login_bcz_phone_format_error = 0x7f110145;

  public static final int login_common_internet_error = 0x7f110146;

  public static final int login_common_not_register_error = 0x7f110147;

  public static final int login_common_server_error = 0x7f110148;

  public static final int login_common_unknown_error = 0x7f110149;

  public static final int login_common_wrong_passwd_error = 0x7f11014a;

  public static final int login_dup_bind_error = 0x7f11014b;

  public static final int login_error_weibo_not_supported = 0x7f11014c;

  public static final int login_other = 0x7f11014d;

  public static final int login_please_wait = 0x7f11014e;

  public static final int login_user_agreement = 0x7f11014f;

  public static final int login_wechat = 0x7f110150;

  public static final int login_wechat_authorize_failed = 0x7f110151;

  public static final int login_wechat_cancel = 0x7f110152;

  public static final int login_wechat_jump_hint = 0x7f110153;

  public static final int login_wechat_not_install_error = 0x7f110154;

  public static final int login_wechat_unknown = 0x7f110155;

  public static final int login_wechat_user_info_fetch_error = 0x7f110156;

  public static final int login_wechat_verification_fetch_error = 0x7f110157;

  public static final int login_wechat_verify_failed = 0x7f110158;

  public static final int login_weibo = 0x7f110159;

  public static final int login_weibo_cancel_error = 0x7f11015a;

  public static final int login_weibo_error = 0x7f11015b;

  public static final int look_world = 0x7f11015c;

  public static final int low_quality = 0x7f11015d;

  public static final int mall = 0x7f11015e;

  public static final int mall_info_empty_error = 0x7f11015f;

  public static final int mall_web_refresh_failed = 0x7f110160;

  public static final int manage = 0x7f110161;

  public static final int mine_fragment_check_personal_info = 0x7f110162;

  public static final int mine_fragment_default_nickname = 0x7f110163;

  public static final int mine_page_in_home_page = 0x7f110164;

  public static final int mini_activate_hint = 0x7f110165;

  public static final int mini_bind_phone_get_captcha = 0x7f110166;

  public static final int mini_bind_phone_hint_captcha = 0x7f110167;

  public static final int mini_bind_phone_hint_number = 0x7f110168;

  public static final int mini_bind_phone_title = 0x7f110169;

  public static final int mini_buy_we_chat_not_installed = 0x7f11016a;

  public static final int mini_choose_btn_negative = 0x7f11016b;

  public static final int mini_choose_btn_positive = 0x7f11016c;

  public static final int mini_choose_class = 0x7f11016d;

  public static final int mini_choose_class_hint = 0x7f11016e;

  public static final int mini_choose_succeed_content = 0x7f11016f;

  public static final int mini_choose_succeed_title = 0x7f110170;

  public static final int mini_class_pk_title = 0x7f110171;

  public static final int mini_graduate_banner_hint = 0x7f110172;

  public static final int mini_graduate_study_class = 0x7f110173;

  public static final int mini_graduate_study_sentences = 0x7f110174;

  public static final int mini_graduate_study_time = 0x7f110175;

  public static final int mini_graduate_study_words = 0x7f110176;

  public static final int mini_graduate_unit_class = 0x7f110177;

  public static final int mini_graduate_unit_hour = 0x7f110178;

  public static final int mini_graduate_unit_minute = 0x7f110179;

  public static final int mini_graduate_unit_sentence = 0x7f11017a;

  public static final int mini_graduate_unit_words = 0x7f11017b;

  public static final int minute = 0x7f11017c;

  /**
   * The digits at the end of these names are only part of the identifier and bear no relation to
   * the value: mob_verify_error_msg_4119301 holds 0x7f11017d, which is 2131820544 + 381 =
   * 2131820925. Nothing in this class turns a numeric error code into one of these fields, so any
   * lookup by code has to be written by the caller.
   */
  public static final int mob_verify_error_msg_4119301 = 0x7f11017d;

  public static final int mob_verify_error_msg_4119302 = 0x7f11017e;

  public static final int mob_verify_error_msg_4119303 = 0x7f11017f;

  public static final int mob_verify_error_msg_4119310 = 0x7f110180;

  public static final int mob_verify_error_msg_4119311 = 0x7f110181;

  public static final int mob_verify_error_msg_4119330 = 0x7f110182;

  public static final int mob_verify_error_msg_4119331 = 0x7f110183;

  public static final int mob_verify_error_msg_4119520 = 0x7f110184;

  public static final int mob_verify_error_msg_4119521 = 0x7f110185;

  public static final int mob_verify_error_msg_4119522 = 0x7f110186;

  public static final int mob_verify_error_msg_4119523 = 0x7f110187;

  /**
   * Within this family the numeric suffixes are not contiguous, for example 5119105 is followed by
   * 5119310, while the IDs still rise by one at each step, 0x7f110189 to 0x7f11018a. Missing
   * suffixes therefore do not leave gaps in the values.
   */
  public static final int mob_verify_error_msg_5119104 = 0x7f110188;

  public static final int mob_verify_error_msg_5119105 = 0x7f110189;

  public static final int mob_verify_error_msg_5119310 = 0x7f11018a;

  public static final int mob_verify_error_msg_5119340 = 0x7f11018b;

  public static final int mob_verify_error_msg_5119341 = 0x7f11018c;

  public static final int mob_verify_error_msg_5119501 = 0x7f11018d;

  public static final int mob_verify_error_msg_5119502 = 0x7f11018e;

  public static final int mob_verify_error_msg_5119503 = 0x7f11018f;

  public static final int mob_verify_error_msg_5119504 = 0x7f110190;

  public static final int mob_verify_error_msg_5119505 = 0x7f110191;

  public static final int mob_verify_error_msg_5119506 = 0x7f110192;

  public static final int mob_verify_error_msg_5119507 = 0x7f110193;

  public static final int mob_verify_error_msg_5119510 = 0x7f110194;

  public static final int mob_verify_error_msg_5119511 = 0x7f110195;

  public static final int mob_verify_error_msg_5119512 = 0x7f110196;

  public static final int mob_verify_error_msg_5119513 = 0x7f110197;

  public static final int mob_verify_error_msg_5119531 = 0x7f110198;

  public static final int mob_verify_error_msg_5119540 = 0x7f110199;

  public static final int mob_verify_error_msg_5119541 = 0x7f11019a;

  public static final int mob_verify_error_msg_5119542 = 0x7f11019b;

  public static final int mob_verify_error_msg_5119543 = 0x7f11019c;

  public static final int mob_verify_error_msg_5119544 = 0x7f11019d;

  public static final int mob_verify_error_msg_5119545 = 0x7f11019e;

  public static final int mob_verify_error_msg_5119546 = 0x7f11019f;

  /**
   * The 6119 series here contains 6119000, 6119001, 6119002 and then 6119005, so a caller that
   * builds a field name from a code cannot assume 6119003 or 6119004 exist in the mob_ family.
   */
  public static final int mob_verify_error_msg_6119000 = 0x7f1101a0;

  public static final int mob_verify_error_msg_6119001 = 0x7f1101a1;

  public static final int mob_verify_error_msg_6119002 = 0x7f1101a2;

  public static final int mob_verify_error_msg_6119005 = 0x7f1101a3;

  public static final int mob_verify_error_msg_6119095 = 0x7f1101a4;

  public static final int mob_verify_error_msg_6119096 = 0x7f1101a5;

  public static final int mob_verify_error_msg_6119097 = 0x7f1101a6;

  public static final int mob_verify_error_msg_6119098 = 0x7f1101a7;

  public static final int mob_verify_error_msg_6119099 = 0x7f1101a8;

  public static final int mob_verify_error_msg_6119101 = 0x7f1101a9;

  public static final int mob_verify_error_msg_6119201 = 0x7f1101aa;

  public static final int mob_verify_error_msg_6119202 = 0x7f1101ab;

  public static final int mob_verify_error_msg_6119203 = 0x7f1101ac;

  public static final int mob_verify_error_msg_6119401 = 0x7f1101ad;

  public static final int mob_verify_error_msg_6119402 = 0x7f1101ae;

  public static final int mob_verify_error_msg_6119403 = 0x7f1101af;

  public static final int mob_verify_error_msg_6119404 = 0x7f1101b0;

  public static final int mob_verify_error_msg_6119405 = 0x7f1101b1;

  public static final int mob_verify_error_msg_6119406 = 0x7f1101b2;

  public static final int mob_verify_error_msg_6119407 = 0x7f1101b3;

  /**
   * The mob_verify_page_ and sec_verify_page_ families share many suffixes, yet their IDs differ:
   * this field is 0x7f1101b4 (436 past the base) while
   * sec_verify_page_one_key_login_call_finish_method is 0x7f110266 (614 past the base). Swapping
   * the prefix at a call site therefore changes which resource is loaded.
   */
  public static final int mob_verify_page_one_key_login_call_finish_method = 0x7f1101b4;

  public static final int mob_verify_page_one_key_login_click_return_button = 0x7f1101b5;

  public static final int mob_verify_page_one_key_login_cmcc_get_token_err = 0x7f1101b6;

  public static final int mob_verify_page_one_key_login_cmcc_pre_err = 0x7f1101b7;

  public static final int mob_verify_page_one_key_login_cmcc_pull_up_page_err = 0x7f1101b8;

  public static final int mob_verify_page_one_key_login_ctcc_get_token_err = 0x7f1101b9;

  public static final int mob_verify_page_one_key_login_ctcc_pre_err = 0x7f1101ba;

  public static final int mob_verify_page_one_key_login_ctcc_pull_up_page_err = 0x7f1101bb;

  public static final int mob_verify_page_one_key_login_cucc_get_token_err = 0x7f1101bc;

  public static final int mob_verify_page_one_key_login_cucc_pre_err = 0x7f1101bd;

  public static final int mob_verify_page_one_key_login_cucc_pull_up_page_err = 0x7f1101be;

  public static final int mob_verify_page_one_key_login_get_token_err = 0x7f1101bf;

  public static final int mob_verify_page_one_key_login_network_unexist = 0x7f1101c0;

  public static final int mob_verify_page_one_key_login_oauthpage_cannot_be_repeatedly_pulled_up = 0x7f1101c1;

  public static final int mob_verify_page_one_key_login_oauthpage_opened = 0x7f1101c2;

  public static final int mob_verify_page_one_key_login_other_way_login = 0x7f1101c3;

  public static final int mob_verify_page_one_key_login_pre_err = 0x7f1101c4;

  public static final int mob_verify_page_one_key_login_pull_up_page_err = 0x7f1101c5;

  public static final int more_funny_video = 0x7f1101c6;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1101c7;

  public static final int my_bought_mini_subtitle = 0x7f1101c8;

  public static final int my_bought_mini_title = 0x7f1101c9;

  public static final int my_bought_refresh_failed = 0x7f1101ca;

  public static final int my_category = 0x7f1101cb;

  public static final int network_broken_hint = 0x7f1101cc;

  public static final int network_error = 0x7f1101cd;

  public static final int network_timeout = 0x7f1101ce;

  public static final int new_version_found = 0x7f1101cf;

  public static final int new_versions_available = 0x7f1101d0;

  public static final int no_cache_hint = 0x7f1101d1;

  public static final int no_class = 0x7f1101d2;

  public static final int no_class_activate_hint = 0x7f1101d3;

  public static final int no_class_found_hint = 0x7f1101d4;

  public static final int no_class_hint = 0x7f1101d5;

  public static final int no_class_normal_title = 0x7f1101d6;

  public static final int no_free_video = 0x7f1101d7;

  public static final int no_more_content = 0x7f1101d8;

  public static final int no_rating_hint = 0x7f1101d9;

  public static final int no_result_found = 0x7f1101da;

  public static final int no_script = 0x7f1101db;

  public static final int not_chosen = 0x7f1101dc;

  public static final int not_selling = 0x7f1101dd;

  public static final int notes_share_title = 0x7f1101de;

  public static final int notify_time = 0x7f1101df;

  /**
   * number_1 and number_2 are adjacent, 0x7f1101e0 and 0x7f1101e1. Their values are ordinary
   * resource IDs; the digits in the names do not appear in, or determine, the numbers assigned.
   */
  public static final int number_1 = 0x7f1101e0;

  public static final int number_2 = 0x7f1101e1;

  public static final int offline_video = 0x7f1101e2;

  public static final int ok = 0x7f1101e3;

  public static final int on_sale_category = 0x7f1101e4;

  public static final int ongoing_category = 0x7f1101e5;

  public static final int open_class_time = 0x7f1101e6;

  public static final int open_speaking_plan = 0x7f1101e7;

  public static final int ota_download_failed_hint = 0x7f1101e8;

  public static final int ota_downloading_hint = 0x7f1101e9;

  /**
   * password_toggle_content_description and the four path_password_ fields that follow take
   * 0x7f1101ea to 0x7f1101ee, five consecutive IDs kept together only because their names sort
   * next to each other here.
   */
  public static final int password_toggle_content_description = 0x7f1101ea;

  public static final int path_password_eye = 0x7f1101eb;

  public static final int path_password_eye_mask_strike_through = 0x7f1101ec;

  public static final int path_password_eye_mask_visible = 0x7f1101ed;

  public static final int path_password_strike_through = 0x7f1101ee;

  public static final int pause_all = 0x7f1101ef;

  public static final int pending_category = 0x7f1101f0;

  public static final int pending_countdown = 0x7f1101f1;

  public static final int permanent_watch = 0x7f1101f2;

  public static final int permission_dialog_desc = 0x7f1101f3;

  public static final int permission_request_description = 0x7f1101f4;

  public static final int permission_request_explain = 0x7f1101f5;

  public static final int permission_request_jumping = 0x7f1101f6;

  public static final int permission_request_storage = 0x7f1101f7;

  public static final int permission_setting = 0x7f1101f8;

  public static final int personal_avatar = 0x7f1101f9;

  public static final int personal_id = 0x7f1101fa;

  public static final int personal_id_copy_hint = 0x7f1101fb;

  public static final int personal_info = 0x7f1101fc;

  public static final int personal_login_type = 0x7f1101fd;

  public static final int personal_login_type_hint = 0x7f1101fe;

  public static final int personal_name = 0x7f1101ff;

  public static final int personal_sex = 0x7f110200;

  public static final int phone_verify = 0x7f110201;

  public static final int phone_verify_hint = 0x7f110202;

  public static final int play_speed = 0x7f110203;

  public static final int player_default = 0x7f110204;

  public static final int player_system = 0x7f110205;

  public static final int please_wait = 0x7f110206;

  public static final int privacy_clause = 0x7f110207;

  public static final int privacy_hint = 0x7f110208;

  public static final int privacy_hint_in_user_info = 0x7f110209;

  public static final int privacy_hint_new = 0x7f11020a;

  public static final int privacy_policy = 0x7f11020b;

  public static final int privacy_toast_hint = 0x7f11020c;

  public static final int push_content = 0x7f11020d;

  public static final int push_content_hint = 0x7f11020e;

  public static final int quit = 0x7f11020f;

  public static final int quit_alert = 0x7f110210;

  public static final int quit_alert_common = 0x7f110211;

  public static final int quit_caching_alert = 0x7f110212;

  public static final int ready_before_class = 0x7f110213;

  public static final int real_error_auth_failed = 0x7f110214;

  public static final int real_error_getuser_failed = 0x7f110215;

  public static final int real_error_inet = 0x7f110216;

  public static final int real_error_not_payed = 0x7f110217;

  public static final int real_error_not_register = 0x7f110218;

  public static final int real_error_passwd_error = 0x7f110219;

  /**
   * The three real_gender_ fields are 0x7f11021a, 0x7f11021b and 0x7f11021c, in the order female,
   * male, unknown. The class offers no conversion from a stored gender value to these IDs, so that
   * choice belongs to the calling code.
   */
  public static final int real_gender_female = 0x7f11021a;

  public static final int real_gender_male = 0x7f11021b;

  public static final int real_gender_unknown = 0x7f11021c;

  public static final int real_http_error_tip = 0x7f11021d;

  public static final int real_http_error_title = 0x7f11021e;

  public static final int real_login_tip = 0x7f11021f;

  public static final int reception_qiyu = 0x7f110220;

  public static final int record_limit = 0x7f110221;

  public static final int recursive_playing_video_hint = 0x7f110222;

  public static final int refresh_hint = 0x7f110223;

  public static final int release_to_stop = 0x7f110224;

  public static final int remove_notes_confirm_content = 0x7f110225;

  public static final int remove_notes_confirm_title = 0x7f110226;

  public static final int remove_notes_failed = 0x7f110227;

  public static final int remove_notes_succeeded = 0x7f110228;

  public static final int report_email = 0x7f110229;

  public static final int report_email_value = 0x7f11022a;

  public static final int report_phone = 0x7f11022b;

  public static final int report_phone_number = 0x7f11022c;

  public static final int retry_loading = 0x7f11022d;

  public static final int s_resend = 0x7f11022e;

  public static final int script = 0x7f11022f;

  public static final int search_hint = 0x7f110230;

  public static final int search_menu_title = 0x7f110231;

  /**
   * The sec_verify_error_log_ block runs from 0x7f110232 to 0x7f11023b, ten fields in a row. Its
   * names end in words rather than numbers, unlike the sec_verify_error_msg_ block that starts
   * right after it.
   */
  public static final int sec_verify_error_log_authpage_timeout = 0x7f110232;

  public static final int sec_verify_error_log_init_appkey_null = 0x7f110233;

  public static final int sec_verify_error_log_init_no_privacy = 0x7f110234;

  public static final int sec_verify_error_log_init_server_failed = 0x7f110235;

  public static final int sec_verify_error_log_init_timeout = 0x7f110236;

  public static final int sec_verify_error_log_init_unexpected_error = 0x7f110237;

  public static final int sec_verify_error_log_no_error = 0x7f110238;

  public static final int sec_verify_error_log_no_net = 0x7f110239;

  public static final int sec_verify_error_log_preverify_timeout = 0x7f11023a;

  public static final int sec_verify_error_log_verify_timeout = 0x7f11023b;

  /**
   * The sec_ and mob_ error-message families hold different code sets. sec_ has 5119303, 6119003
   * and 6119004, which mob_ lacks, and mob_ has 4119522, 4119523 and the 6119201 to 6119203 run,
   * which sec_ lacks. A matching name in one family is no proof that the other family has one.
   */
  public static final int sec_verify_error_msg_4119301 = 0x7f11023c;

  public static final int sec_verify_error_msg_4119302 = 0x7f11023d;

  public static final int sec_verify_error_msg_4119303 = 0x7f11023e;

  public static final int sec_verify_error_msg_4119310 = 0x7f11023f;

  public static final int sec_verify_error_msg_4119311 = 0x7f110240;

  public static final int sec_verify_error_msg_4119330 = 0x7f110241;

  public static final int sec_verify_error_msg_4119331 = 0x7f110242;

  public static final int sec_verify_error_msg_4119520 = 0x7f110243;

  public static final int sec_verify_error_msg_4119521 = 0x7f110244;

  public static final int sec_verify_error_msg_5119104 = 0x7f110245;

  public static final int sec_verify_error_msg_5119105 = 0x7f110246;

  public static final int sec_verify_error_msg_5119303 = 0x7f110247;

  public static final int sec_verify_error_msg_5119310 = 0x7f110248;

  public static final int sec_verify_error_msg_6119000 = 0x7f110249;

  public static final int sec_verify_error_msg_6119001 = 0x7f11024a;

  public static final int sec_verify_error_msg_6119002 = 0x7f11024b;

  public static final int sec_verify_error_msg_6119003 = 0x7f11024c;

  public static final int sec_verify_error_msg_6119004 = 0x7f11024d;

  public static final int sec_verify_error_msg_6119005 = 0x7f11024e;

  public static final int sec_verify_error_msg_6119095 = 0x7f11024f;

  public static final int sec_verify_error_msg_6119096 = 0x7f110250;

  public static final int sec_verify_error_msg_6119097 = 0x7f110251;

  public static final int sec_verify_error_msg_6119098 = 0x7f110252;

  public static final int sec_verify_error_msg_6119099 = 0x7f110253;

  public static final int sec_verify_error_msg_6119401 = 0x7f110254;

  public static final int sec_verify_error_msg_6119402 = 0x7f110255;

  public static final int sec_verify_error_msg_6119403 = 0x7f110256;

  public static final int sec_verify_error_msg_6119404 = 0x7f110257;

  public static final int sec_verify_error_msg_6119405 = 0x7f110258;

  /**
   * Three consecutive short fields, 0x7f110259 to 0x7f11025b, whose names end in cm, ct and cu.
   * The agreement titles and error texts further down use matching cmcc, ctcc and cucc endings,
   * but each of those is a separate ID as well.
   */
  public static final int sec_verify_op_cm = 0x7f110259;

  public static final int sec_verify_op_ct = 0x7f11025a;

  public static final int sec_verify_op_cu = 0x7f11025b;

  public static final int sec_verify_page_agreement_title = 0x7f11025c;

  public static final int sec_verify_page_agreement_title_cmcc = 0x7f11025d;

  public static final int sec_verify_page_agreement_title_ctcc = 0x7f11025e;

  public static final int sec_verify_page_agreement_title_cucc = 0x7f11025f;

  public static final int sec_verify_page_one_key_login_agreement_customize_1 = 0x7f110260;

  public static final int sec_verify_page_one_key_login_agreement_customize_2 = 0x7f110261;

  public static final int sec_verify_page_one_key_login_agreement_customize_3 = 0x7f110262;

  public static final int sec_verify_page_one_key_login_agreement_ssl_error = 0x7f110263;

  public static final int sec_verify_page_one_key_login_agreement_tv = 0x7f110264;

  public static final int sec_verify_page_one_key_login_agreement_tv_cmcc = 0x7f110265;

  public static final int sec_verify_page_one_key_login_call_finish_method = 0x7f110266;

  public static final int sec_verify_page_one_key_login_click_return_button = 0x7f110267;

  public static final int sec_verify_page_one_key_login_cmcc_get_token_err = 0x7f110268;

  public static final int sec_verify_page_one_key_login_cmcc_pre_err = 0x7f110269;

  public static final int sec_verify_page_one_key_login_cmcc_pull_up_page_err = 0x7f11026a;

  public static final int sec_verify_page_one_key_login_ctcc_get_token_err = 0x7f11026b;

  public static final int sec_verify_page_one_key_login_ctcc_pre_err = 0x7f11026c;

  public static final int sec_verify_page_one_key_login_ctcc_pull_up_page_err = 0x7f11026d;

  public static final int sec_verify_page_one_key_login_cucc_get_token_err = 0x7f11026e;

  public static final int sec_verify_page_one_key_login_cucc_pre_err = 0x7f11026f;

  public static final int sec_verify_page_one_key_login_cucc_pull_up_page_err = 0x7f110270;

  public static final int sec_verify_page_one_key_login_cucc_version_name = 0x7f110271;

  public static final int sec_verify_page_one_key_login_cus_privacy_pre_1 = 0x7f110272;

  public static final int sec_verify_page_one_key_login_cus_privacy_pre_2 = 0x7f110273;

  public static final int sec_verify_page_one_key_login_cus_privacy_pre_3 = 0x7f110274;

  public static final int sec_verify_page_one_key_login_data_parser_exception = 0x7f110275;

  public static final int sec_verify_page_one_key_login_description_logo = 0x7f110276;

  public static final int sec_verify_page_one_key_login_get_token_err = 0x7f110277;

  public static final int sec_verify_page_one_key_login_hint_service_applier = 0x7f110278;

  public static final int sec_verify_page_one_key_login_hint_service_applier_cmcc = 0x7f110279;

  public static final int sec_verify_page_one_key_login_init_timeout = 0x7f11027a;

  public static final int sec_verify_page_one_key_login_login = 0x7f11027b;

  public static final int sec_verify_page_one_key_login_network_exception = 0x7f11027c;

  public static final int sec_verify_page_one_key_login_network_unexist = 0x7f11027d;

  public static final int sec_verify_page_one_key_login_oauthpage_cannot_be_repeatedly_pulled_up = 0x7f11027e;

  public static final int sec_verify_page_one_key_login_oauthpage_close = 0x7f11027f;

  public static final int sec_verify_page_one_key_login_oauthpage_opened = 0x7f110280;

  public static final int sec_verify_page_one_key_login_oauthpage_opening = 0x7f110281;

  public static final int sec_verify_page_one_key_login_other_login = 0x7f110282;

  public static final int sec_verify_page_one_key_login_other_way_login = 0x7f110283;

  public static final int sec_verify_page_one_key_login_pre_err = 0x7f110284;

  public static final int sec_verify_page_one_key_login_preverify_timeout = 0x7f110285;

  public static final int sec_verify_page_one_key_login_privacy = 0x7f110286;

  public static final int sec_verify_page_one_key_login_privacy_error = 0x7f110287;

  public static final int sec_verify_page_one_key_login_privacy_part1 = 0x7f110288;

  public static final int sec_verify_page_one_key_login_privacy_part2 = 0x7f110289;

  public static final int sec_verify_page_one_key_login_pull_up_page_err = 0x7f11028a;

  public static final int sec_verify_page_one_key_login_pull_up_page_timeout = 0x7f11028b;

  public static final int sec_verify_page_one_key_login_request_error = 0x7f11028c;

  public static final int sec_verify_page_one_key_login_switch_exception = 0x7f11028d;

  public static final int sec_verify_page_one_key_login_switch_failed = 0x7f11028e;

  public static final int sec_verify_page_one_key_login_switch_mobile_network_failed = 0x7f11028f;

  public static final int sec_verify_page_one_key_login_switch_timeout = 0x7f110290;

  public static final int sec_verify_page_one_key_login_title = 0x7f110291;

  public static final int sec_verify_page_one_key_login_toast_agreement = 0x7f110292;

  public static final int sec_verify_page_one_key_login_toast_err_agreement = 0x7f110293;

  public static final int sec_verify_page_one_key_login_verify_ca_root_certificate_failed = 0x7f110294;

  public static final int sec_verify_page_one_key_login_verify_login_failed = 0x7f110295;

  public static final int sec_verify_page_one_key_login_verify_timeout = 0x7f110296;

  public static final int sec_verify_service_and_privacy = 0x7f110297;

  public static final int sec_verify_text_popup_dialog_confirm = 0x7f110298;

  public static final int sec_verify_title_bar_description_left = 0x7f110299;

  public static final int sec_verify_title_bar_description_right = 0x7f11029a;

  public static final int second = 0x7f11029b;

  /**
   * seconds_count at 0x7f11029c sits right after second at 0x7f11029b; the two are unrelated
   * resources even though the values differ by one, so code must not obtain one by adding or
   * subtracting from the other.
   */
  public static final int seconds_count = 0x7f11029c;

  public static final int select_all = 0x7f11029d;

  public static final int select_country = 0x7f11029e;

  public static final int selling = 0x7f11029f;

  /**
   * The five selling_detail_ fields span 0x7f1102a0 to 0x7f1102a4 and are distinct from the
   * shorter sold_out (0x7f1102ca), bought (0x7f110072) and booked (0x7f110070), so a detail page
   * and a list entry can show different wording for the same state.
   */
  public static final int selling_detail_appoint_now = 0x7f1102a0;

  public static final int selling_detail_booked = 0x7f1102a1;

  public static final int selling_detail_bought = 0x7f1102a2;

  public static final int selling_detail_not_sell = 0x7f1102a3;

  public static final int selling_detail_sold_out = 0x7f1102a4;

  public static final int send_captcha_succeed_hint = 0x7f1102a5;

  public static final int sending = 0x7f1102a6;

  public static final int sentence = 0x7f1102a7;

  public static final int service_name = 0x7f1102a8;

  public static final int setting = 0x7f1102a9;

  public static final int setting_audio_evaluator = 0x7f1102aa;

  public static final int setting_audio_evaluator_hint = 0x7f1102ab;

  public static final int setting_bind_account = 0x7f1102ac;

  public static final int setting_cache_calculating = 0x7f1102ad;

  public static final int setting_cache_cleared = 0x7f1102ae;

  public static final int setting_cache_clearing = 0x7f1102af;

  public static final int setting_change_speed = 0x7f1102b0;

  public static final int setting_check_update = 0x7f1102b1;

  public static final int setting_clear_cache = 0x7f1102b2;

  public static final int setting_coupon = 0x7f1102b3;

  public static final int setting_debug_access = 0x7f1102b4;

  public static final int setting_mine_category = 0x7f1102b5;

  public static final int setting_play_speed_hint = 0x7f1102b6;

  public static final int setting_player = 0x7f1102b7;

  public static final int setting_player_cache = 0x7f1102b8;

  public static final int setting_player_cache_hint = 0x7f1102b9;

  public static final int setting_practice_source = 0x7f1102ba;

  public static final int setting_push = 0x7f1102bb;

  public static final int setting_reception = 0x7f1102bc;

  public static final int setting_recommendation = 0x7f1102bd;

  public static final int setting_use_safe_link = 0x7f1102be;

  public static final int setting_use_safe_link_hint = 0x7f1102bf;

  public static final int setting_video_source = 0x7f1102c0;

  public static final int setting_video_source_hint = 0x7f1102c1;

  public static final int setting_video_source_title = 0x7f1102c2;

  public static final int share = 0x7f1102c3;

  public static final int share_we_chat_dialog = 0x7f1102c4;

  public static final int share_we_chat_moment = 0x7f1102c5;

  public static final int silver_awards = 0x7f1102c6;

  public static final int silver_tomato = 0x7f1102c7;

  public static final int silver_tomato_progress = 0x7f1102c8;

  public static final int skip = 0x7f1102c9;

  public static final int sold_out = 0x7f1102ca;

  public static final int spread = 0x7f1102cb;

  public static final int star_rule = 0x7f1102cc;

  public static final int star_rule_daily1 = 0x7f1102cd;

  public static final int star_rule_daily2 = 0x7f1102ce;

  public static final int star_rule_daily3 = 0x7f1102cf;

  public static final int star_rule_daily4 = 0x7f1102d0;

  public static final int star_rule_daily5 = 0x7f1102d1;

  public static final int star_rule_intro1 = 0x7f1102d2;

  public static final int star_rule_weekend1 = 0x7f1102d3;

  public static final int star_rule_weekend2 = 0x7f1102d4;

  public static final int star_rule_weekend2_1 = 0x7f1102d5;

  public static final int star_rule_weekend2_2 = 0x7f1102d6;

  public static final int star_rule_weekend3 = 0x7f1102d7;

  public static final int star_rule_weekend4 = 0x7f1102d8;

  public static final int start_all = 0x7f1102d9;

  public static final int start_process = 0x7f1102da;

  /**
   * state_finished, state_ongoing and state_pending at 0x7f1102db to 0x7f1102dd are separate from
   * finished_category, ongoing_category and pending_category at 0x7f1100e4, 0x7f1101e5 and
   * 0x7f1101f0, which are scattered through the class.
   */
  public static final int state_finished = 0x7f1102db;

  public static final int state_ongoing = 0x7f1102dc;

  public static final int state_pending = 0x7f1102dd;

  public static final int status_bar_notification_info_overflow = 0x7f1102de;

  public static final int step_homework_name = 0x7f1102df;

  public static final int step_preview_name = 0x7f1102e0;

  public static final int step_video_name = 0x7f1102e1;

  public static final int study_statistics = 0x7f1102e2;

  public static final int submit = 0x7f1102e3;

  public static final int switch_class_hint = 0x7f1102e4;

  public static final int switch_class_title = 0x7f1102e5;

  public static final int switching_class = 0x7f1102e6;

  public static final int system_player_speed_error_hint = 0x7f1102e7;

  public static final int testing_op = 0x7f1102e8;

  public static final int text_note_title = 0x7f1102e9;

  public static final int title_activity_buy_class = 0x7f1102ea;

  public static final int title_activity_mall_web_acitivy = 0x7f1102eb;

  public static final int title_activity_show_web_content = 0x7f1102ec;

  public static final int title_activity_wxpay_entry = 0x7f1102ed;

  public static final int tomato_fella = 0x7f1102ee;

  public static final int tomato_mini_welcome_term = 0x7f1102ef;

  public static final int tomato_mini_welcome_title = 0x7f1102f0;

  public static final int try_again = 0x7f1102f1;

  public static final int tryout = 0x7f1102f2;

  public static final int tryout_class = 0x7f1102f3;

  public static final int ucrop_error_input_data_is_absent = 0x7f1102f4;

  public static final int ucrop_label_edit_photo = 0x7f1102f5;

  public static final int ucrop_label_original = 0x7f1102f6;

  public static final int ucrop_menu_crop = 0x7f1102f7;

  public static final int ucrop_mutate_exception_hint = 0x7f1102f8;

  public static final int umcsdk_account_login = 0x7f1102f9;

  public static final int umcsdk_account_name = 0x7f1102fa;

  public static final int umcsdk_auto_login = 0x7f1102fb;

  public static final int umcsdk_auto_login_ing = 0x7f1102fc;

  public static final int umcsdk_capability = 0x7f1102fd;

  /**
   * After this field, at 0x7f1102fe, the next value is 0x7f110300, so 0x7f1102ff (2131821311)
   * belongs to no field here. From the following field on, the low part of a value is one more
   * than its zero-based position: umcsdk_cmcc_wap is position 767 but holds 0x300, which is 768.
   */
  public static final int umcsdk_capaids_text = 0x7f1102fe;

  public static final int umcsdk_cmcc_wap = 0x7f110300;

  public static final int umcsdk_cmcc_wifi = 0x7f110301;

  public static final int umcsdk_get = 0x7f110302;

  public static final int umcsdk_get_sms_code = 0x7f110303;

  public static final int umcsdk_getphonenumber_timeout = 0x7f110304;

  public static final int umcsdk_getsmscode_failure = 0x7f110305;

  public static final int umcsdk_hint_passwd = 0x7f110306;

  public static final int umcsdk_hint_username = 0x7f110307;

  public static final int umcsdk_local_mobile = 0x7f110308;

  public static final int umcsdk_login = 0x7f110309;

  public static final int umcsdk_login_account_info_expire = 0x7f11030a;

  public static final int umcsdk_login_failure = 0x7f11030b;

  public static final int umcsdk_login_ing = 0x7f11030c;

  public static final int umcsdk_login_limit = 0x7f11030d;

  public static final int umcsdk_login_other_number = 0x7f11030e;

  public static final int umcsdk_login_owner_number = 0x7f11030f;

  public static final int umcsdk_login_success = 0x7f110310;

  public static final int umcsdk_network_error = 0x7f110311;

  /**
   * A version-name string ID, separate from umcsdk_version_name at 0x7f110327 and
   * sec_verify_page_one_key_login_cucc_version_name at 0x7f110271. Each resolves to its own text,
   * and version at 0x7f110330 is yet another entry.
   */
  public static final int umcsdk_oauth_version_name = 0x7f110312;

  public static final int umcsdk_openapi_error = 0x7f110313;

  public static final int umcsdk_other_wap = 0x7f110314;

  public static final int umcsdk_other_wifi = 0x7f110315;

  public static final int umcsdk_permission = 0x7f110316;

  public static final int umcsdk_permission_no = 0x7f110317;

  public static final int umcsdk_permission_ok = 0x7f110318;

  public static final int umcsdk_permission_tips = 0x7f110319;

  public static final int umcsdk_phonenumber_failure = 0x7f11031a;

  public static final int umcsdk_pref_about = 0x7f11031b;

  public static final int umcsdk_pref_item1 = 0x7f11031c;

  public static final int umcsdk_pref_item2 = 0x7f11031d;

  public static final int umcsdk_pref_value1 = 0x7f11031e;

  public static final int umcsdk_pref_value2 = 0x7f11031f;

  public static final int umcsdk_sms_login = 0x7f110320;

  public static final int umcsdk_smscode_error = 0x7f110321;

  public static final int umcsdk_smscode_wait_time = 0x7f110322;

  public static final int umcsdk_smslogin_failure = 0x7f110323;

  public static final int umcsdk_sure = 0x7f110324;

  public static final int umcsdk_switch_account = 0x7f110325;

  public static final int umcsdk_verify_identity = 0x7f110326;

  public static final int umcsdk_version_name = 0x7f110327;

  /**
   * use_coupon and use_coupon_new are neighbours at 0x7f110328 and 0x7f110329. The _new suffix
   * creates a second resource rather than replacing the first; the same pattern appears with
   * daka_rule1_new and the will_power_ _new fields.
   */
  public static final int use_coupon = 0x7f110328;

  public static final int use_coupon_new = 0x7f110329;

  public static final int user_agreement = 0x7f11032a;

  public static final int validate_phone_code = 0x7f11032b;

  public static final int validate_phone_content = 0x7f11032c;

  public static final int validate_phone_continue = 0x7f11032d;

  public static final int validate_phone_hint = 0x7f11032e;

  public static final int validate_phone_title = 0x7f11032f;

  public static final int version = 0x7f110330;

  public static final int video_advanced_aha = 0x7f110331;

  public static final int video_advanced_caption = 0x7f110332;

  public static final int video_buffering = 0x7f110333;

  public static final int video_cache_expired_hint = 0x7f110334;

  public static final int video_cache_title = 0x7f110335;

  public static final int video_downloading_with_other_quality = 0x7f110336;

  public static final int video_go_practice = 0x7f110337;

  public static final int video_judge_confirm = 0x7f110338;

  public static final int video_judge_title = 0x7f110339;

  public static final int video_network_error_hint = 0x7f11033a;

  public static final int video_player_error_hint = 0x7f11033b;

  public static final int video_slow_hint = 0x7f11033c;

  /**
   * The video_source_ names are spread over several values, from 0x7f11033d to 0x7f110340 with
   * video_source_error_hint in between, while setting_video_source and its two relatives sit much
   * earlier at 0x7f1102c0 to 0x7f1102c2.
   */
  public static final int video_source_ali = 0x7f11033d;

  public static final int video_source_auto = 0x7f11033e;

  public static final int video_source_error_hint = 0x7f11033f;

  public static final int video_source_qiniu = 0x7f110340;

  public static final int video_unknown_error_hint = 0x7f110341;

  public static final int watch_video = 0x7f110342;

  public static final int we_chat_notification_content = 0x7f110343;

  public static final int we_chat_notification_hint = 0x7f110344;

  public static final int web_title_privacy = 0x7f110345;

  public static final int web_title_user_agreement = 0x7f110346;

  public static final int wechat_not_installed = 0x7f110347;

  public static final int weekend_learn = 0x7f110348;

  public static final int welcome_to_class_center = 0x7f110349;

  public static final int will_power_activity = 0x7f11034a;

  /**
   * Golden and silver award descriptions do not mirror each other: golden has both a plain and a
   * _new variant, 0x7f11034b and 0x7f11034c, while silver has one, 0x7f11034d. Code that chooses
   * between the tiers has to handle the extra golden entry itself.
   */
  public static final int will_power_awards_desc_golden = 0x7f11034b;

  public static final int will_power_awards_desc_golden_new = 0x7f11034c;

  public static final int will_power_awards_desc_silver = 0x7f11034d;

  public static final int will_power_awards_title = 0x7f11034e;

  public static final int will_power_awards_title_golden = 0x7f11034f;

  public static final int will_power_awards_title_silver = 0x7f110350;

  public static final int will_power_daka_mis_date = 0x7f110351;

  public static final int will_power_daka_on_date = 0x7f110352;

  public static final int will_power_daka_on_date_new = 0x7f110353;

  public static final int will_power_data_empty_error = 0x7f110354;

  public static final int will_power_golden_tomato_awards = 0x7f110355;

  public static final int will_power_golden_tomato_awards_new = 0x7f110356;

  public static final int will_power_golden_tomato_hint = 0x7f110357;

  public static final int will_power_golden_tomato_rule = 0x7f110358;

  public static final int will_power_golden_tomato_rule_new = 0x7f110359;

  public static final int will_power_graph_sample = 0x7f11035a;

  public static final int will_power_progress_title = 0x7f11035b;

  public static final int will_power_rule = 0x7f11035c;

  public static final int will_power_sample = 0x7f11035d;

  public static final int will_power_silver_tomato_awards = 0x7f11035e;

  public static final int will_power_silver_tomato_hint = 0x7f11035f;

  public static final int will_power_silver_tomato_rule = 0x7f110360;

  public static final int will_power_star_mis_date = 0x7f110361;

  public static final int will_power_star_on_date = 0x7f110362;

  public static final int will_power_status_text = 0x7f110363;

  /**
   * The last and highest ID. 0x7f110364 − 0x7f110000 = 0x364 = 868, which is 2131820544 + 868 =
   * 2131821412 in decimal. With the one unused value further up, the 869 values from the base to
   * here cover the 868 fields.
   */
  public static final int write_external_storage_not_permitted_hint = 0x7f110364;

  /**
   * The empty private constructor blocks instantiation from outside the class; without it Java
   * would add a public no-argument constructor, and callers could create instances that serve no
   * purpose because every member is static.
   */
  private R$string() {
  }
}
