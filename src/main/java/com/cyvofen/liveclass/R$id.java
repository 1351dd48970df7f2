/*
 * Declares integer identifiers for the app's views and other ID resources, as one flat set of
 * constants with no behaviour and no state. Every field is a public static final int set to a
 * literal, so each is a compile-time constant that the Java compiler copies into any class that
 * reads it. The 869 values run without gaps from 2131296256 to 2131297124, each field one greater
 * than the field declared before it, so no two fields share a value. Values like these are what
 * Android calls such as findViewById and View.getId work with, and no call order matters because
 * nothing here changes.
 */
package com.cyvofen.liveclass;

/**
 * The class is final and has only static members, so no subclass can add to this set or shadow one
 * of its names. Code reads each identifier straight through the class name, with no object in
 * between.
 */
public final class R$id {
  /**
   * The private constructor stops any instance from being created outside the class. Nothing
   * inside the class calls it, and an instance would carry no data anyway, since every member is
   * static.
   */
  private R$id() {
  }

  /**
   * ALT holds the lowest value, and each later field is exactly one more than the one above it. A
   * field's value is therefore 2131296256 plus the number of fields declared before it. For
   * example, SYM has 24 fields above it and holds 2131296256 + 24 = 2131296280.
   */
  public static final int ALT = 2131296256;

  /**
   * ARABIC shows the step rule at its smallest: it holds 2131296257, one more than ALT. It stays
   * one more only while the declaration order and the literals are kept in step.
   */
  public static final int ARABIC = 2131296257;

  public static final int BENGALI = 2131296258;

  /**
   * Java names are case-sensitive, so CENTER (2131296259) and the lower-case center further down
   * (2131296408) are two separate constants, 149 apart. Passing one where the other was meant
   * looks up a different view, or none.
   */
  public static final int CENTER = 2131296259;

  public static final int CHINESE_SIMPLIFIED = 2131296260;

  public static final int CHINESE_TRADITIONAL = 2131296261;

  /**
   * CTRL and every other field here is a constant variable, so each can serve as a case label in a
   * switch over an int such as the result of View.getId(). All 869 values differ, so any mix of
   * these constants in one switch compiles without a duplicate-label error.
   */
  public static final int CTRL = 2131296262;

  public static final int ENGLISH = 2131296263;

  public static final int FRENCH = 2131296264;

  public static final int FUNCTION = 2131296265;

  public static final int GERMAN = 2131296266;

  public static final int GUJARATI = 2131296267;

  public static final int HEBREW = 2131296268;

  public static final int HINDI = 2131296269;

  public static final int INDONESIA = 2131296270;

  public static final int JAPANESE = 2131296271;

  public static final int KOREAN = 2131296272;

  /**
   * LEFT (2131296273) and the lower-case left (2131296672) are distinct identifiers. A comparison
   * written against one never matches a view that carries the other.
   */
  public static final int LEFT = 2131296273;

  public static final int META = 2131296274;

  public static final int PORTUGUESE = 2131296275;

  /**
   * RIGHT holds 2131296276, and the lower-case right holds 2131296839. As with LEFT and CENTER,
   * the upper-case and lower-case spellings are not interchangeable.
   */
  public static final int RIGHT = 2131296276;

  public static final int RUSSIAN = 2131296277;

  public static final int SHIFT = 2131296278;

  public static final int SPANISH = 2131296279;

  /**
   * SYM, at 2131296280, is the last of the 25 upper-case names. Those 25 fill 2131296256 through
   * 2131296280, and that is why the first lower-case name starts one above.
   */
  public static final int SYM = 2131296280;

  /**
   * account is the first lower-case field. It holds 2131296281, which is ALT plus the 25
   * upper-case fields above it.
   */
  public static final int account = 2131296281;

  /**
   * action0 and action1 hold 2131296282 and 2131296283. Their suffixes happen to line up with
   * their one-apart values, but later groups show that a suffix is not a reliable offset.
   */
  public static final int action0 = 2131296282;

  public static final int action1 = 2131296283;

  /**
   * findViewById with action_bar, or with any other constant here, searches the view it is called
   * on and that view's descendants, and returns the first view whose id matches, or null if none
   * does. One constant serves every layout that declares the name, so the search must start from
   * the parent that holds the intended view.
   */
  public static final int action_bar = 2131296284;

  public static final int action_bar_activity_content = 2131296285;

  public static final int action_bar_container = 2131296286;

  public static final int action_bar_root = 2131296287;

  public static final int action_bar_spinner = 2131296288;

  public static final int action_bar_subtitle = 2131296289;

  public static final int action_bar_title = 2131296290;

  public static final int action_container = 2131296291;

  public static final int action_context_bar = 2131296292;

  public static final int action_divider = 2131296293;

  public static final int action_image = 2131296294;

  public static final int action_menu_divider = 2131296295;

  public static final int action_menu_presenter = 2131296296;

  public static final int action_mode_bar = 2131296297;

  public static final int action_mode_bar_stub = 2131296298;

  public static final int action_mode_close_button = 2131296299;

  public static final int action_text = 2131296300;

  public static final int actions = 2131296301;

  public static final int activity = 2131296302;

  /**
   * Because these fields are inlined at compile time, a class compiled against this file keeps the
   * old number if a value here changes and that class is not recompiled. Renaming a field, on the
   * other hand, fails loudly at compile time in every class that uses it.
   */
  public static final int activity_change_userprofile_doitBTN = 2131296303;

  public static final int activity_changeuserprofile_genderfemaleRB = 2131296304;

  public static final int activity_changeuserprofile_gendergroupRG = 2131296305;

  public static final int activity_changeuserprofile_gendermaleRB = 2131296306;

  public static final int activity_changeuserprofile_gendernoneRB = 2131296307;

  public static final int activity_changeuserprofile_nicknameET = 2131296308;

  public static final int activity_chooser_view_content = 2131296309;

  public static final int activity_debug_gobackIV = 2131296310;

  public static final int activity_debug_upload_iflytecklogBTN = 2131296311;

  public static final int activity_debug_upload_logsBTN = 2131296312;

  public static final int activity_debug_upload_pklogBTN = 2131296313;

  public static final int activity_name = 2131296314;

  public static final int activity_pager = 2131296315;

  public static final int activity_video_cache_manage_single_entity_group_cover_panelRL = 2131296316;

  public static final int activity_video_network_diagnosis_checked_itemsLL = 2131296317;

  public static final int activity_video_network_diagnosis_checkingTV = 2131296318;

  public static final int add = 2131296319;

  public static final int add_teacher_close = 2131296320;

  public static final int add_teacher_container = 2131296321;

  public static final int add_teacher_hint_view = 2131296322;

  public static final int agreement_and_term = 2131296323;

  public static final int alertTitle = 2131296324;

  public static final int all = 2131296325;

  public static final int already_follow = 2131296326;

  public static final int always = 2131296327;

  public static final int android_version = 2131296328;

  public static final int animator_ll = 2131296329;

  public static final int animator_text = 2131296330;

  public static final int app_version = 2131296331;

  public static final int arcade = 2131296332;

  public static final int async = 2131296333;

  public static final int auto = 2131296334;

  public static final int avatar = 2131296335;

  public static final int awards = 2131296336;

  public static final int awards_container = 2131296337;

  public static final int awards_hint = 2131296338;

  public static final int awards_title = 2131296339;

  /**
   * back (2131296340), btn_back (2131296361), go_back (2131296590), ic_back (2131296614) and
   * img_back (2131296638) are five unrelated values. A handler that checks getId() against one of
   * them does not react to views that carry another.
   */
  public static final int back = 2131296340;

  public static final int background = 2131296341;

  public static final int bad_connection_container = 2131296342;

  public static final int badge = 2131296343;

  public static final int cyvofen = 2131296344;

  public static final int beginning = 2131296345;

  public static final int bg = 2131296346;

  public static final int bg_container = 2131296347;

  public static final int bg_img = 2131296348;

  public static final int bg_play = 2131296349;

  public static final int bind = 2131296350;

  public static final int bind_phone = 2131296351;

  public static final int blocking = 2131296352;

  public static final int bold = 2131296353;

  public static final int bonus_type = 2131296354;

  public static final int bottom = 2131296355;

  public static final int bottom_bar = 2131296356;

  public static final int bottom_container = 2131296357;

  public static final int bottom_navi = 2131296358;

  public static final int btn_agree = 2131296359;

  public static final int btn_aha = 2131296360;

  public static final int btn_back = 2131296361;

  public static final int btn_disagree = 2131296362;

  public static final int btn_login = 2131296363;

  public static final int btn_open_url = 2131296364;

  public static final int btn_remove = 2131296365;

  public static final int btn_share = 2131296366;

  public static final int btn_share_douyin = 2131296367;

  public static final int btn_share_wechat = 2131296368;

  public static final int btn_share_wechat_moment = 2131296369;

  public static final int btn_study = 2131296370;

  public static final int btn_submit = 2131296371;

  public static final int buffering_container = 2131296372;

  public static final int buffering_hint = 2131296373;

  /**
   * Mixed-case names such as buttonPanel must be written exactly as declared. A reference to
   * buttonpanel or ButtonPanel names no field and does not compile.
   */
  public static final int buttonPanel = 2131296374;

  public static final int button_advanced = 2131296375;

  public static final int button_agree = 2131296376;

  public static final int button_cache = 2131296377;

  public static final int button_current_connection_speed = 2131296378;

  public static final int button_do_homework = 2131296379;

  public static final int button_exit = 2131296380;

  public static final int button_left = 2131296381;

  public static final int button_quality = 2131296382;

  public static final int button_right = 2131296383;

  public static final int button_script = 2131296384;

  public static final int button_speed = 2131296385;

  public static final int button_submit = 2131296386;

  public static final int button_verify_code = 2131296387;

  /**
   * The eleven cache_ fields, from cache_container through cache_title, fill 2131296388 through
   * 2131296398 with no gaps. That range holds only as long as no field is declared between them.
   */
  public static final int cache_container = 2131296388;

  public static final int cache_control = 2131296389;

  public static final int cache_download_progress = 2131296390;

  public static final int cache_downloading_status = 2131296391;

  public static final int cache_fragment = 2131296392;

  public static final int cache_fragment_container = 2131296393;

  public static final int cache_group_number = 2131296394;

  public static final int cache_group_size = 2131296395;

  public static final int cache_manage = 2131296396;

  public static final int cache_size = 2131296397;

  public static final int cache_title = 2131296398;

  public static final int calendar = 2131296399;

  public static final int cancel = 2131296400;

  public static final int cancel_action = 2131296401;

  public static final int captcha = 2131296402;

  public static final int caption_list = 2131296403;

  public static final int card_container = 2131296404;

  public static final int category_all = 2131296405;

  public static final int category_container = 2131296406;

  public static final int category_info = 2131296407;

  /**
   * center holds 2131296408, which is 152 fields after ALT. Do not confuse it with CENTER near the
   * top of the class.
   */
  public static final int center = 2131296408;

  public static final int center_horizontal = 2131296409;

  public static final int center_vertical = 2131296410;

  public static final int change_phone_tv = 2131296411;

  public static final int change_to_current = 2131296412;

  public static final int check = 2131296413;

  public static final int check_icon = 2131296414;

  public static final int check_out = 2131296415;

  public static final int check_text = 2131296416;

  public static final int check_update = 2131296417;

  public static final int checkbox = 2131296418;

  public static final int cheer_container = 2131296419;

  public static final int cheer_up_image = 2131296420;

  public static final int choose_class = 2131296421;

  public static final int choose_icon = 2131296422;

  public static final int chronometer = 2131296423;

  public static final int clamp = 2131296424;

  /**
   * class1, class2 and class3 hold 2131296425, 2131296426 and 2131296427. Each is a separate
   * constant, so code that picks one by index needs an explicit mapping such as an array of the
   * three fields.
   */
  public static final int class1 = 2131296425;

  public static final int class2 = 2131296426;

  public static final int class3 = 2131296427;

  public static final int class_center = 2131296428;

  public static final int class_cover = 2131296429;

  public static final int class_grid = 2131296430;

  public static final int class_index = 2131296431;

  public static final int class_list = 2131296432;

  public static final int class_title = 2131296433;

  public static final int classes = 2131296434;

  public static final int clear = 2131296435;

  public static final int clear_cache = 2131296436;

  public static final int clip_horizontal = 2131296437;

  public static final int clip_vertical = 2131296438;

  public static final int close = 2131296439;

  public static final int collapseActionView = 2131296440;

  /**
   * The eight common_dialog_ fields occupy 2131296441 through 2131296448. One layout can carry all
   * eight because their values differ, and each can be found on its own under the dialog's root
   * view.
   */
  public static final int common_dialog_bottom_ll = 2131296441;

  public static final int common_dialog_cancel_tv = 2131296442;

  public static final int common_dialog_close_iv = 2131296443;

  public static final int common_dialog_confirm_tv = 2131296444;

  public static final int common_dialog_message_tv = 2131296445;

  public static final int common_dialog_title_tv = 2131296446;

  public static final int common_dialog_top_rl = 2131296447;

  public static final int common_dialog_vertical_line = 2131296448;

  public static final int common_test = 2131296449;

  public static final int confirm = 2131296450;

  public static final int confirm_follow_container = 2131296451;

  public static final int congratulates = 2131296452;

  public static final int container = 2131296453;

  /**
   * content here holds 2131296454 and is a separate constant from the platform's
   * android.R.id.content. The two identify different views, so using the wrong class's content in
   * a lookup finds a different view, or null.
   */
  public static final int content = 2131296454;

  public static final int contentPanel = 2131296455;

  public static final int content_container = 2131296456;

  public static final int content_list = 2131296457;

  public static final int content_txt = 2131296458;

  public static final int control = 2131296459;

  public static final int control_container = 2131296460;

  public static final int coordinator = 2131296461;

  public static final int countdown = 2131296462;

  public static final int countryCodeHolder = 2131296463;

  public static final int country_code_picker = 2131296464;

  public static final int coupon = 2131296465;

  public static final int coupon_divider = 2131296466;

  public static final int cover = 2131296467;

  public static final int cover_container = 2131296468;

  public static final int cover_img = 2131296469;

  public static final int cover_status_hint = 2131296470;

  public static final int cover_title_container = 2131296471;

  public static final int cross_word = 2131296472;

  public static final int ct_account_app_logo = 2131296473;

  public static final int ct_account_brand_view = 2131296474;

  public static final int ct_account_desensphone = 2131296475;

  public static final int ct_account_login_btn = 2131296476;

  public static final int ct_account_login_loading = 2131296477;

  public static final int ct_account_login_text = 2131296478;

  public static final int ct_account_nav_goback = 2131296479;

  public static final int ct_account_other_login_way = 2131296480;

  public static final int ct_auth_privacy_checkbox = 2131296481;

  public static final int ct_auth_privacy_text = 2131296482;

  public static final int current_teacher = 2131296483;

  public static final int custom = 2131296484;

  public static final int customPanel = 2131296485;

  public static final int daily_learn_container = 2131296486;

  public static final int daily_learn_switch = 2131296487;

  public static final int daka_anim = 2131296488;

  public static final int daka_anim_bg = 2131296489;

  public static final int daka_container = 2131296490;

  public static final int daka_status = 2131296491;

  public static final int day_index = 2131296492;

  public static final int days_left = 2131296493;

  public static final int decor1 = 2131296494;

  public static final int decor2 = 2131296495;

  public static final int decor_content_parent = 2131296496;

  public static final int decoration = 2131296497;

  public static final int default_activity_button = 2131296498;

  public static final int delete = 2131296499;

  public static final int delete_container = 2131296500;

  public static final int desc = 2131296501;

  public static final int desc_text = 2131296502;

  public static final int description = 2131296503;

  public static final int design_bottom_sheet = 2131296504;

  public static final int design_menu_item_action_area = 2131296505;

  public static final int design_menu_item_action_area_stub = 2131296506;

  public static final int design_menu_item_text = 2131296507;

  public static final int design_navigation_view = 2131296508;

  public static final int diagnose_hint = 2131296509;

  public static final int diagnose_time = 2131296510;

  public static final int difficulty_container = 2131296511;

  public static final int disableHome = 2131296512;

  public static final int divider = 2131296513;

  public static final int divider1 = 2131296514;

  public static final int dividerH = 2131296515;

  public static final int dividerV = 2131296516;

  public static final int dns = 2131296517;

  public static final int dot_indicator = 2131296518;

  public static final int down = 2131296519;

  public static final int downloaded_size = 2131296520;

  public static final int dummy = 2131296521;

  public static final int dummy_l = 2131296522;

  public static final int dummy_r = 2131296523;

  public static final int duration = 2131296524;

  public static final int editText_search = 2131296525;

  public static final int edit_query = 2131296526;

  /**
   * Android saves view state in a SparseArray keyed by each view's id. If two views in one
   * hierarchy share a value such as edit_text (2131296527), one overwrites the other's saved
   * state. edit_query (2131296526) and editText_search (2131296525) are separate keys.
   */
  public static final int edit_text = 2131296527;

  public static final int emoji_container = 2131296528;

  /**
   * The eight emoji_id_ fields run from 2131296529 at emoji_id_haha to 2131296536 at emoji_id_wow,
   * one apart in declaration order. That order is not the order of any list built elsewhere from
   * them.
   */
  public static final int emoji_id_haha = 2131296529;

  public static final int emoji_id_hello = 2131296530;

  public static final int emoji_id_hellyeah = 2131296531;

  public static final int emoji_id_ka = 2131296532;

  public static final int emoji_id_loveu = 2131296533;

  public static final int emoji_id_ohno = 2131296534;

  public static final int emoji_id_seeyou = 2131296535;

  public static final int emoji_id_wow = 2131296536;

  public static final int end = 2131296537;

  public static final int end_padder = 2131296538;

  public static final int enterAlways = 2131296539;

  public static final int enterAlwaysCollapsed = 2131296540;

  public static final int error_hint = 2131296541;

  public static final int et_password = 2131296542;

  public static final int et_url = 2131296543;

  public static final int evaluator_auto = 2131296544;

  public static final int evaluator_cyvofen = 2131296545;

  public static final int evaluator_type = 2131296546;

  public static final int evaluator_xun_fei = 2131296547;

  public static final int exitUntilCollapsed = 2131296548;

  public static final int expand_activities_button = 2131296549;

  public static final int expanded_menu = 2131296550;

  public static final int expired_hint = 2131296551;

  public static final int fab_expand_menu_button = 2131296552;

  public static final int fab_label = 2131296553;

  public static final int fake_status_bar_view = 2131296554;

  public static final int fast_upload = 2131296555;

  public static final int fastscroll = 2131296556;

  public static final int ff_caption = 2131296557;

  public static final int ff_container = 2131296558;

  public static final int ff_video_time = 2131296559;

  public static final int ff_video_time_delta = 2131296560;

  public static final int fill = 2131296561;

  public static final int fill_horizontal = 2131296562;

  public static final int fill_vertical = 2131296563;

  public static final int filled = 2131296564;

  public static final int fixed = 2131296565;

  public static final int fliling = 2131296566;

  public static final int float_ad_view = 2131296567;

  public static final int foreground = 2131296568;

  public static final int forever = 2131296569;

  public static final int fragment = 2131296570;

  public static final int fragment_category_mine_list_single_class_scoreTV = 2131296571;

  public static final int fragment_category_mine_list_single_class_timeTV = 2131296572;

  public static final int fragment_category_mine_list_single_class_titleTV = 2131296573;

  public static final int fragment_container = 2131296574;

  public static final int fragment_learn_of_today_daka_actionTV = 2131296575;

  public static final int fragment_mine_popupwindow = 2131296576;

  public static final int fragment_outlines_singleTV = 2131296577;

  public static final int fragment_pager = 2131296578;

  public static final int frame = 2131296579;

  public static final int free_video_container = 2131296580;

  public static final int free_video_entry_new = 2131296581;

  public static final int free_video_row1 = 2131296582;

  public static final int free_video_row2 = 2131296583;

  public static final int free_video_title_container = 2131296584;

  public static final int gaming_divider = 2131296585;

  public static final int get_captcha = 2131296586;

  public static final int ghost_view = 2131296587;

  public static final int gift_pack = 2131296588;

  public static final int gift_pack_divider = 2131296589;

  public static final int go_back = 2131296590;

  public static final int go_follow = 2131296591;

  public static final int gold_tomato = 2131296592;

  public static final int grade = 2131296593;

  public static final int graduate_container = 2131296594;

  public static final int group_divider = 2131296595;

  public static final int guest_login = 2131296596;

  public static final int half_side_bottom = 2131296597;

  public static final int half_side_left = 2131296598;

  public static final int half_side_right = 2131296599;

  public static final int half_side_top = 2131296600;

  public static final int half_solid_roundrect = 2131296601;

  public static final int has_new_version = 2131296602;

  public static final int height = 2131296603;

  public static final int help_text = 2131296604;

  /**
   * hint holds 2131296605, and hint1 through hint4 follow at 2131296606 to 2131296609. So hint1 is
   * hint + 1, but hint itself is a separate constant, not a fifth numbered hint.
   */
  public static final int hint = 2131296605;

  public static final int hint1 = 2131296606;

  public static final int hint2 = 2131296607;

  public static final int hint3 = 2131296608;

  public static final int hint4 = 2131296609;

  public static final int hint_container = 2131296610;

  public static final int home = 2131296611;

  public static final int homeAsUp = 2131296612;

  public static final int homework = 2131296613;

  public static final int ic_back = 2131296614;

  public static final int ic_menu = 2131296615;

  public static final int ic_more_menu = 2131296616;

  public static final int icon = 2131296617;

  public static final int icon_choose = 2131296618;

  public static final int icon_close = 2131296619;

  public static final int icon_group = 2131296620;

  public static final int icon_task = 2131296621;

  public static final int id = 2131296622;

  public static final int id_container = 2131296623;

  public static final int ifRoom = 2131296624;

  /**
   * image (2131296625), image1 (2131296626) and image2 (2131296627) are consecutive. Each still
   * names its own view, so replacing image1 with image + 1 ties code to the current declaration
   * order.
   */
  public static final int image = 2131296625;

  public static final int image1 = 2131296626;

  public static final int image2 = 2131296627;

  public static final int imageView_arrow = 2131296628;

  public static final int image_container = 2131296629;

  public static final int image_flag = 2131296630;

  public static final int image_note = 2131296631;

  public static final int image_view = 2131296632;

  public static final int image_view_crop = 2131296633;

  public static final int image_view_logo = 2131296634;

  public static final int image_view_state_aspect_ratio = 2131296635;

  public static final int image_view_state_rotate = 2131296636;

  public static final int image_view_state_scale = 2131296637;

  public static final int img_back = 2131296638;

  public static final int img_clear_query = 2131296639;

  public static final int img_container = 2131296640;

  public static final int index1 = 2131296641;

  public static final int index2 = 2131296642;

  public static final int info = 2131296643;

  public static final int info_collect = 2131296644;

  public static final int info_container = 2131296645;

  public static final int input = 2131296646;

  public static final int ip = 2131296647;

  public static final int isp = 2131296648;

  public static final int issue = 2131296649;

  public static final int italic = 2131296650;

  public static final int item_bg = 2131296651;

  /**
   * View.setTag(int, Object) rejects a key whose top byte, key >>> 24, is below 2. Every value
   * here lies between 2130706432 (127 × 16777216) and 2147483647, so 2131296652 >>> 24 is 127, and
   * any of these constants passes that check if it is used as a tag key.
   */
  public static final int item_touch_helper_previous_elevation = 2131296652;

  public static final int labeled = 2131296653;

  public static final int largeLabel = 2131296654;

  public static final int last_learned = 2131296655;

  public static final int latest_version = 2131296656;

  public static final int layout_aspect_ratio = 2131296657;

  public static final int layout_rotate_wheel = 2131296658;

  public static final int layout_scale_wheel = 2131296659;

  public static final int learn_english_ad1 = 2131296660;

  public static final int learn_english_ad2 = 2131296661;

  public static final int learn_english_ad3 = 2131296662;

  public static final int learn_english_ad4 = 2131296663;

  public static final int learn_english_container = 2131296664;

  public static final int learn_english_row1 = 2131296665;

  public static final int learn_english_row2 = 2131296666;

  public static final int learn_of_today_container = 2131296667;

  public static final int learned_days = 2131296668;

  public static final int learned_sentence = 2131296669;

  public static final int learned_time = 2131296670;

  public static final int learned_words = 2131296671;

  public static final int left = 2131296672;

  public static final int legalContainer = 2131296673;

  public static final int legal_content = 2131296674;

  public static final int legal_title = 2131296675;

  /**
   * line3 comes directly after line1, at 2131296677 against 2131296676. Numeric suffixes in these
   * names are therefore not offsets from their base values.
   */
  public static final int line1 = 2131296676;

  public static final int line3 = 2131296677;

  public static final int linear_flag_border = 2131296678;

  public static final int linear_flag_holder = 2131296679;

  public static final int listMode = 2131296680;

  public static final int list_item = 2131296681;

  public static final int little_class_container = 2131296682;

  public static final int little_class_cover_title = 2131296683;

  public static final int little_class_hint = 2131296684;

  public static final int little_class_img = 2131296685;

  public static final int little_class_text_container = 2131296686;

  public static final int little_class_title = 2131296687;

  public static final int log_out = 2131296688;

  public static final int login_bg = 2131296689;

  public static final int login_other_bg = 2131296690;

  public static final int login_other_container = 2131296691;

  public static final int login_type = 2131296692;

  public static final int login_wechat = 2131296693;

  public static final int logo = 2131296694;

  public static final int logout = 2131296695;

  public static final int look_world = 2131296696;

  public static final int look_world_recyclerview = 2131296697;

  public static final int lottie_layer_name = 2131296698;

  public static final int manage = 2131296699;

  public static final int masked = 2131296700;

  public static final int media_actions = 2131296701;

  public static final int menu_crop = 2131296702;

  public static final int menu_loader = 2131296703;

  public static final int message = 2131296704;

  public static final int middle = 2131296705;

  public static final int mine = 2131296706;

  public static final int mini = 2131296707;

  public static final int mini_convert_high_entry = 2131296708;

  public static final int mini_day4_entry_img = 2131296709;

  public static final int mirror = 2131296710;

  public static final int miss_date_container = 2131296711;

  public static final int mock_visit_in_time = 2131296712;

  public static final int mock_visit_in_time_content = 2131296713;

  public static final int mtrl_child_content_container = 2131296714;

  public static final int mtrl_internal_children_alpha_tag = 2131296715;

  public static final int multiply = 2131296716;

  public static final int mute = 2131296717;

  public static final int my_category = 2131296718;

  public static final int name = 2131296719;

  public static final int name_container = 2131296720;

  public static final int navigation_expand = 2131296721;

  public static final int navigation_explore = 2131296722;

  public static final int navigation_header_container = 2131296723;

  public static final int navigation_study = 2131296724;

  public static final int navigation_user = 2131296725;

  public static final int negative_btn = 2131296726;

  public static final int network_broken_container = 2131296727;

  public static final int network_permission = 2131296728;

  public static final int network_type = 2131296729;

  public static final int never = 2131296730;

  public static final int new_webview = 2131296731;

  public static final int no_cache_container = 2131296732;

  public static final int no_class_container = 2131296733;

  public static final int no_class_hint = 2131296734;

  public static final int no_class_image = 2131296735;

  public static final int no_class_tip = 2131296736;

  public static final int none = 2131296737;

  public static final int normal = 2131296738;

  public static final int notification_background = 2131296739;

  public static final int notification_main_column = 2131296740;

  public static final int notification_main_column_container = 2131296741;

  public static final int on_date_content = 2131296742;

  public static final int on_sale_container = 2131296743;

  public static final int on_sale_course = 2131296744;

  public static final int on_sale_custom_text = 2131296745;

  public static final int on_sale_frame = 2131296746;

  public static final int on_sale_texts_group = 2131296747;

  public static final int on_sale_title = 2131296748;

  public static final int on_sale_title_container = 2131296749;

  public static final int open_class_time_tv = 2131296750;

  /**
   * option1 through option4 hold 2131296751 to 2131296754, and option_container follows at
   * 2131296755. A loop that steps from option1 by one for more than four steps reaches the
   * container's id.
   */
  public static final int option1 = 2131296751;

  public static final int option2 = 2131296752;

  public static final int option3 = 2131296753;

  public static final int option4 = 2131296754;

  public static final int option_container = 2131296755;

  public static final int outline = 2131296756;

  public static final int pager = 2131296757;

  public static final int parallax = 2131296758;

  public static final int parentPanel = 2131296759;

  public static final int parent_matrix = 2131296760;

  /**
   * password (2131296761) and et_password (2131296542) differ by 219. Each names its own view, and
   * a lookup with the wrong one returns another view or null, not the password field.
   */
  public static final int password = 2131296761;

  public static final int path = 2131296762;

  public static final int pending_container = 2131296763;

  public static final int permission_confirm = 2131296764;

  public static final int permission_setting = 2131296765;

  public static final int permission_text = 2131296766;

  public static final int personal_info = 2131296767;

  /**
   * phone holds 2131296768 and phone_number holds 2131296769. Their values are adjacent, but they
   * are unrelated identifiers, and comparing with a range instead of an exact value would blur the
   * two.
   */
  public static final int phone = 2131296768;

  public static final int phone_number = 2131296769;

  public static final int pin = 2131296770;

  public static final int play = 2131296771;

  public static final int play_control = 2131296772;

  public static final int play_game = 2131296773;

  public static final int play_icon = 2131296774;

  public static final int play_speed = 2131296775;

  public static final int player_cache = 2131296776;

  public static final int player_cache_text = 2131296777;

  public static final int player_ijk = 2131296778;

  public static final int player_system = 2131296779;

  public static final int positive_btn = 2131296780;

  public static final int practice_source = 2131296781;

  public static final int practice_super_user = 2131296782;

  public static final int preferenceDivider = 2131296783;

  public static final int preview = 2131296784;

  public static final int price = 2131296785;

  public static final int privacy = 2131296786;

  public static final int privacy_checkbox = 2131296787;

  public static final int privacy_container = 2131296788;

  public static final int privacy_toast = 2131296789;

  public static final int progress = 2131296790;

  public static final int progress_bar = 2131296791;

  public static final int progress_circular = 2131296792;

  public static final int progress_container = 2131296793;

  public static final int progress_control = 2131296794;

  public static final int progress_horizontal = 2131296795;

  public static final int progress_text = 2131296796;

  public static final int proxy = 2131296797;

  public static final int push_time = 2131296798;

  public static final int push_time_container = 2131296799;

  public static final int quality_container = 2131296800;

  public static final int question = 2131296801;

  public static final int radio = 2131296802;

  public static final int ready_button = 2131296803;

  public static final int reall_dialog_buy_cat_timeout_ok_btnRL = 2131296804;

  public static final int reall_dialog_waiting_lottieLAV = 2131296805;

  public static final int reall_dialog_waiting_messageTV = 2131296806;

  /**
   * The nine reallpager_indicator_ fields cover 2131296807 through 2131296815. The left-side and
   * right-side names sit in separate runs of four, with the title panel last at 2131296815.
   */
  public static final int reallpager_indicator_leftV = 2131296807;

  public static final int reallpager_indicator_left_panelRL = 2131296808;

  public static final int reallpager_indicator_left_titleTV = 2131296809;

  public static final int reallpager_indicator_lefttouch_areaV = 2131296810;

  public static final int reallpager_indicator_rightV = 2131296811;

  public static final int reallpager_indicator_right_panelRL = 2131296812;

  public static final int reallpager_indicator_right_titleTV = 2131296813;

  public static final int reallpager_indicator_righttouch_areaV = 2131296814;

  public static final int reallpager_indicator_title_panelLL = 2131296815;

  public static final int rebind_container = 2131296816;

  public static final int reception = 2131296817;

  public static final int recommendation = 2131296818;

  public static final int record_hint = 2131296819;

  public static final int record_hint_text = 2131296820;

  public static final int record_progress = 2131296821;

  public static final int recycler = 2131296822;

  public static final int recycler_countryDialog = 2131296823;

  public static final int recycler_title = 2131296824;

  public static final int refresh = 2131296825;

  public static final int refresh_container = 2131296826;

  public static final int refresh_layout = 2131296827;

  public static final int register_time = 2131296828;

  public static final int remove_account = 2131296829;

  public static final int repeat = 2131296830;

  public static final int report_bad_info = 2131296831;

  public static final int reset_awards = 2131296832;

  public static final int reset_mini_add_teacher_hint = 2131296833;

  public static final int reset_switch_class_hint = 2131296834;

  public static final int reset_user_analyze = 2131296835;

  public static final int restart = 2131296836;

  public static final int result = 2131296837;

  public static final int reverse = 2131296838;

  public static final int right = 2131296839;

  public static final int rightBottom = 2131296840;

  public static final int right_icon = 2131296841;

  public static final int right_side = 2131296842;

  public static final int rlClickConsumer = 2131296843;

  public static final int rl_query_holder = 2131296844;

  public static final int root_view = 2131296845;

  public static final int rotate_scroll_wheel = 2131296846;

  public static final int rule = 2131296847;

  public static final int rule1_time = 2131296848;

  public static final int rule2_time = 2131296849;

  public static final int rule_content = 2131296850;

  public static final int safe_link = 2131296851;

  public static final int sample1 = 2131296852;

  public static final int sample2 = 2131296853;

  public static final int sample3 = 2131296854;

  public static final int sample4 = 2131296855;

  public static final int save_image_matrix = 2131296856;

  public static final int save_non_transition_alpha = 2131296857;

  public static final int save_scale_type = 2131296858;

  public static final int scale = 2131296859;

  public static final int scale_scroll_wheel = 2131296860;

  /**
   * score0 through score4 hold 2131296861 to 2131296865. Here the suffix matches the offset from
   * score0, for example score3 = 2131296861 + 3 = 2131296864, but score_status follows directly at
   * 2131296866.
   */
  public static final int score0 = 2131296861;

  public static final int score1 = 2131296862;

  public static final int score2 = 2131296863;

  public static final int score3 = 2131296864;

  public static final int score4 = 2131296865;

  public static final int score_status = 2131296866;

  public static final int screen = 2131296867;

  public static final int script_chinese = 2131296868;

  public static final int script_english = 2131296869;

  public static final int scroll = 2131296870;

  public static final int scrollIndicatorDown = 2131296871;

  public static final int scrollIndicatorUp = 2131296872;

  public static final int scrollView = 2131296873;

  public static final int scrollable = 2131296874;

  public static final int sdcard_status = 2131296875;

  public static final int search_badge = 2131296876;

  public static final int search_bar = 2131296877;

  public static final int search_button = 2131296878;

  public static final int search_close_btn = 2131296879;

  public static final int search_edit_frame = 2131296880;

  public static final int search_go_btn = 2131296881;

  public static final int search_mag_icon = 2131296882;

  public static final int search_plate = 2131296883;

  public static final int search_src_text = 2131296884;

  public static final int search_voice_btn = 2131296885;

  /**
   * The 23 sec_verify_ fields span 2131296886 through 2131296908. Adding or removing one of them
   * changes the values of every field declared after it.
   */
  public static final int sec_verify_alert_dialog_allow = 2131296886;

  public static final int sec_verify_alert_dialog_cancel = 2131296887;

  public static final int sec_verify_alert_dialog_text = 2131296888;

  public static final int sec_verify_alert_dialog_title = 2131296889;

  public static final int sec_verify_divider = 2131296890;

  public static final int sec_verify_divider1 = 2131296891;

  public static final int sec_verify_page_agreement_wv = 2131296892;

  public static final int sec_verify_page_login_agreement_container = 2131296893;

  public static final int sec_verify_page_login_customer_container = 2131296894;

  public static final int sec_verify_page_login_login_btn = 2131296895;

  public static final int sec_verify_page_login_slogan = 2131296896;

  public static final int sec_verify_page_login_use_this_number = 2131296897;

  public static final int sec_verify_page_one_key_login_checkbox = 2131296898;

  public static final int sec_verify_page_one_key_login_logo_iv = 2131296899;

  public static final int sec_verify_page_one_key_login_main_container = 2131296900;

  public static final int sec_verify_page_one_key_login_other_tv = 2131296901;

  public static final int sec_verify_page_one_key_login_phone = 2131296902;

  public static final int sec_verify_page_one_key_login_phone_ll = 2131296903;

  public static final int sec_verify_page_progressBar = 2131296904;

  public static final int sec_verify_title_bar_center = 2131296905;

  public static final int sec_verify_title_bar_container = 2131296906;

  public static final int sec_verify_title_bar_left = 2131296907;

  public static final int sec_verify_title_bar_right = 2131296908;

  public static final int seek_progress = 2131296909;

  public static final int seek_seconds = 2131296910;

  public static final int select_all = 2131296911;

  public static final int select_dialog_listview = 2131296912;

  public static final int selected = 2131296913;

  public static final int sentences = 2131296914;

  public static final int setting = 2131296915;

  public static final int setting_account = 2131296916;

  public static final int setting_audio_evaluator = 2131296917;

  public static final int setting_player = 2131296918;

  public static final int setting_push = 2131296919;

  public static final int setting_video_source = 2131296920;

  public static final int setting_we_chat_push = 2131296921;

  public static final int sex = 2131296922;

  public static final int sex_container = 2131296923;

  public static final int share = 2131296924;

  public static final int shortcut = 2131296925;

  public static final int showCustom = 2131296926;

  public static final int showHome = 2131296927;

  public static final int showTitle = 2131296928;

  public static final int show_graduate_anim_videoviewVV = 2131296929;

  public static final int show_style = 2131296930;

  public static final int silver_tomato = 2131296931;

  public static final int skip = 2131296932;

  public static final int slide_container = 2131296933;

  public static final int slide_content_container = 2131296934;

  public static final int smallLabel = 2131296935;

  public static final int small_talk = 2131296936;

  public static final int snackbar_action = 2131296937;

  public static final int snackbar_text = 2131296938;

  public static final int snap = 2131296939;

  public static final int snapMargins = 2131296940;

  public static final int solid_circle = 2131296941;

  public static final int solid_circle_with_strip = 2131296942;

  public static final int solid_rect = 2131296943;

  public static final int solid_rect_with_strip = 2131296944;

  public static final int solid_roundrect = 2131296945;

  public static final int solid_roundrect_with_circle_end = 2131296946;

  public static final int solid_roundrect_with_strip = 2131296947;

  public static final int sorted = 2131296948;

  public static final int source_ali = 2131296949;

  public static final int source_auto = 2131296950;

  public static final int source_qiniu = 2131296951;

  public static final int spacer = 2131296952;

  public static final int split_action_bar = 2131296953;

  public static final int src_atop = 2131296954;

  public static final int src_in = 2131296955;

  public static final int src_over = 2131296956;

  /**
   * star10 sits between star1 and star2, so the values run star1 = 2131296957, star10 =
   * 2131296958, star2 = 2131296959, up to star9 = 2131296966. Code that reaches star n as star1 +
   * (n − 1) therefore gets star10's view when it asks for star2.
   */
  public static final int star1 = 2131296957;

  public static final int star10 = 2131296958;

  public static final int star2 = 2131296959;

  public static final int star3 = 2131296960;

  public static final int star4 = 2131296961;

  public static final int star5 = 2131296962;

  public static final int star6 = 2131296963;

  public static final int star7 = 2131296964;

  public static final int star8 = 2131296965;

  public static final int star9 = 2131296966;

  public static final int star_container = 2131296967;

  public static final int start = 2131296968;

  public static final int start_process = 2131296969;

  public static final int start_time = 2131296970;

  public static final int state_aspect_ratio = 2131296971;

  public static final int state_container = 2131296972;

  public static final int state_img = 2131296973;

  public static final int state_rotate = 2131296974;

  public static final int state_scale = 2131296975;

  public static final int status = 2131296976;

  public static final int status_bar_latest_event_content = 2131296977;

  public static final int status_container = 2131296978;

  public static final int status_content = 2131296979;

  public static final int step1 = 2131296980;

  public static final int step2 = 2131296981;

  public static final int step_bg = 2131296982;

  public static final int step_content = 2131296983;

  public static final int step_icon = 2131296984;

  public static final int step_text = 2131296985;

  public static final int step_tip = 2131296986;

  public static final int sticky_layout = 2131296987;

  public static final int stretch = 2131296988;

  public static final int strip_circle = 2131296989;

  public static final int strip_rect = 2131296990;

  public static final int strip_roundrect = 2131296991;

  public static final int strip_roundrect_with_circle_end = 2131296992;

  public static final int stub = 2131296993;

  public static final int study_container = 2131296994;

  public static final int study_frame = 2131296995;

  public static final int study_list = 2131296996;

  public static final int submenuarrow = 2131296997;

  public static final int submit = 2131296998;

  public static final int submit_area = 2131296999;

  /**
   * surface, at 2131297000, marks a point for checking the step rule: it has 744 fields above it,
   * and 2131296256 + 744 = 2131297000.
   */
  public static final int surface = 2131297000;

  public static final int surface_container = 2131297001;

  public static final int swipe = 2131297002;

  public static final int swipe_window_hint = 2131297003;

  public static final int switch_class = 2131297004;

  public static final int system_version = 2131297005;

  public static final int tab = 2131297006;

  public static final int tabMode = 2131297007;

  public static final int tab_class_list = 2131297008;

  public static final int tab_container = 2131297009;

  public static final int tab_today = 2131297010;

  public static final int tag = 2131297011;

  /**
   * tag (2131297011) and tag_transition_group (2131297012) are adjacent but separate. As tag keys,
   * each stores its own value on a view and reads back only what was stored under the same key.
   */
  public static final int tag_transition_group = 2131297012;

  public static final int tag_unhandled_key_event_manager = 2131297013;

  public static final int tag_unhandled_key_listeners = 2131297014;

  public static final int teacher_avatar = 2131297015;

  public static final int term_text = 2131297016;

  public static final int test_3rd_party = 2131297017;

  public static final int test_nickname = 2131297018;

  public static final int test_nickname_confirm = 2131297019;

  public static final int test_nickname_reset = 2131297020;

  public static final int testing = 2131297021;

  public static final int text = 2131297022;

  public static final int text2 = 2131297023;

  public static final int textSpacerNoButtons = 2131297024;

  public static final int textSpacerNoTitle = 2131297025;

  public static final int textStart = 2131297026;

  public static final int textView_code = 2131297027;

  public static final int textView_countryName = 2131297028;

  public static final int textView_noresult = 2131297029;

  public static final int textView_selectedCountry = 2131297030;

  public static final int textView_title = 2131297031;

  public static final int text_container = 2131297032;

  public static final int text_input_password_toggle = 2131297033;

  /**
   * text (2131297022), textView_title (2131297031) and text_view (2131297034) are three distinct
   * identifiers, despite their similar spelling. Only an exact match in name finds the intended
   * view.
   */
  public static final int text_view = 2131297034;

  public static final int text_view_rotate = 2131297035;

  public static final int text_view_scale = 2131297036;

  public static final int textinput_counter = 2131297037;

  public static final int textinput_error = 2131297038;

  public static final int textinput_helper_text = 2131297039;

  public static final int thanks = 2131297040;

  public static final int third_sdk = 2131297041;

  public static final int time = 2131297042;

  public static final int time_passed = 2131297043;

  public static final int title = 2131297044;

  public static final int titleDividerNoCustom = 2131297045;

  public static final int title_bar = 2131297046;

  public static final int title_bar_layout = 2131297047;

  public static final int title_container = 2131297048;

  public static final int title_template = 2131297049;

  public static final int title_text = 2131297050;

  public static final int to_system_setting = 2131297051;

  public static final int today = 2131297052;

  public static final int toolTip_container = 2131297053;

  public static final int toolbar = 2131297054;

  public static final int toolbar_title = 2131297055;

  public static final int top = 2131297056;

  public static final int topPanel = 2131297057;

  public static final int top_bar = 2131297058;

  public static final int touch_outside = 2131297059;

  public static final int transition_current_scene = 2131297060;

  public static final int transition_layout_save = 2131297061;

  public static final int transition_position = 2131297062;

  public static final int transition_scene_layoutid_cache = 2131297063;

  public static final int transition_transform = 2131297064;

  public static final int trash = 2131297065;

  public static final int triangle = 2131297066;

  public static final int tv_button = 2131297067;

  public static final int ucrop = 2131297068;

  public static final int ucrop_frame = 2131297069;

  public static final int ucrop_photobox = 2131297070;

  public static final int uniform = 2131297071;

  public static final int unit = 2131297072;

  public static final int unlabeled = 2131297073;

  public static final int up = 2131297074;

  public static final int upload_succeed_hint = 2131297075;

  public static final int use43 = 2131297076;

  public static final int useLogo = 2131297077;

  public static final int user_info_container = 2131297078;

  public static final int username = 2131297079;

  public static final int version = 2131297080;

  public static final int video = 2131297081;

  /**
   * video1 through video4 hold 2131297082 to 2131297085, and video_clip follows at 2131297086. A
   * loop over the four must stop after video4.
   */
  public static final int video1 = 2131297082;

  public static final int video2 = 2131297083;

  public static final int video3 = 2131297084;

  public static final int video4 = 2131297085;

  public static final int video_clip = 2131297086;

  public static final int video_connection_test = 2131297087;

  public static final int video_container = 2131297088;

  public static final int video_duration = 2131297089;

  public static final int video_duration_seek_tip_timeTV = 2131297090;

  public static final int video_ff_container = 2131297091;

  public static final int video_ff_iv = 2131297092;

  public static final int video_icon = 2131297093;

  public static final int video_list = 2131297094;

  public static final int video_source_type = 2131297095;

  public static final int video_speed_test = 2131297096;

  /**
   * view_model_state_saving_id holds 2131297097. It is 841 fields after ALT, which matches
   * 2131297097 − 2131296256 = 841.
   */
  public static final int view_model_state_saving_id = 2131297097;

  public static final int view_offset_helper = 2131297098;

  public static final int view_overlay = 2131297099;

  public static final int view_pager = 2131297100;

  public static final int visible = 2131297101;

  public static final int vpn = 2131297102;

  public static final int watch_progress = 2131297103;

  public static final int watch_video = 2131297104;

  public static final int we_chat_dialog = 2131297105;

  public static final int we_chat_moment = 2131297106;

  public static final int we_chat_time = 2131297107;

  public static final int we_chat_time_container = 2131297108;

  /**
   * web (2131297109) and web_view (2131297110) are adjacent, while new_webview sits far earlier at
   * 2131296731. The three are independent identifiers that happen to share part of their names.
   */
  public static final int web = 2131297109;

  public static final int web_view = 2131297110;

  public static final int weekend_learn_container = 2131297111;

  public static final int weekend_learn_switch = 2131297112;

  public static final int weibo = 2131297113;

  public static final int width = 2131297114;

  public static final int will_power_awards_container = 2131297115;

  public static final int will_power_detail = 2131297116;

  public static final int will_power_none = 2131297117;

  public static final int withText = 2131297118;

  public static final int words = 2131297119;

  public static final int wrap_content = 2131297120;

  public static final int wrapper_controls = 2131297121;

  public static final int wrapper_reset_rotate = 2131297122;

  public static final int wrapper_rotate_by_angle = 2131297123;

  /**
   * wrapper_states holds the largest value, 2131297124, which is 868 fields after ALT and 16186523
   * below Integer.MAX_VALUE. Every value is positive, so none equals View.NO_ID (−1), and a check
   * against NO_ID can tell an unassigned view apart from one carrying any of these ids.
   */
  public static final int wrapper_states = 2131297124;
}
