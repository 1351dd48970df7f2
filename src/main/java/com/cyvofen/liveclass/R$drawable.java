/*
 * Maps drawable names to the int resource IDs that Android code passes to APIs such as
 * ImageView.setImageResource, View.setBackgroundResource or ContextCompat.getDrawable to load an
 * image, shape or selector. Each value packs three fields as 0xPPTTEEEE: a package byte (0x7f, the
 * application's own package), a type byte that every entry here shares (0x08), and a 16-bit entry
 * index. There are no methods and no mutable state; callers read the static fields directly.
 * Because every field is a compile-time constant, the Java compiler copies the number into each
 * class that uses it, so a class that reads these fields must be recompiled whenever the numbers
 * change. The numbers are only meaningful against the resource table packaged with the same app;
 * an ID with no matching entry makes the platform throw Resources.NotFoundException at load time.
 */
package com.cyvofen.liveclass;

/**
 * Final and holding only static constants, so there is nothing to subclass or override; a value is
 * reached as R$drawable.name and compared with plain int equality, for example id ==
 * R$drawable.icon_toggle_on.
 */
public final class R$drawable {
  /**
   * The private constructor blocks instantiation; an instance would carry no data, because each
   * field is static and is read through the class name.
   */
  private R$drawable() { }

  /**
   * Worked split of the first value: 0x7f080006 is package 0x7f, type 0x08 and entry 0x0006, which
   * as a signed int is 2130706432 + 524288 + 6 = 2131230726. The top byte 0x7f is below 0x80, so
   * this and each other value here is positive, and ordering the values as plain ints keeps their
   * hex order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  /**
   * The entry index climbs by one from this field to the next (0x0006, then 0x0007), but code
   * should still name each field it wants; the distance between two names is fixed only by what
   * sits between them in this table.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  /**
   * The numeric suffix in the name is not an offset: the _000 variant is 0x7f08000a and the _015
   * variant is 0x7f08000b, one step apart rather than fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  /**
   * The same holds here: the suffixes 00001 and 00012 differ by 11, while the IDs 0x7f080011 and
   * 0x7f080012 differ by 1.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  public static final int abc_ic_ab_back_material = 0x7f080019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  /**
   * The 16dp, 36dp and 48dp full stars are 0x25, 0x26 and 0x27, and the matching half stars are
   * 0x28, 0x29 and 0x2a, so full and half of one size sit three apart. The size in dp lives only
   * in the name; nothing in the integer encodes it.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  public static final int abc_list_divider_material = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  /**
   * The dark and light variants of each list selector entry here are adjacent (0x34 and 0x35), so
   * choosing between them by theme means picking the field by name, not adding 1 to the dark one.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  /**
   * As with the button entries above, the _000 and _005 suffixes map to 0x40 and 0x41; the suffix
   * says nothing about the numeric gap.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * A plain ID like any other; whether anything loads it is decided by callers, not by this class.
   */
  public static final int abc_vector_test = 0x7f080059;

  public static final int activity_homepage_book_change_icon = 0x7f08005a;

  /**
   * ad_foreground sits at entry 0x5b, directly before the six ad_image_N fields, so in this table
   * ad_image_N equals 0x7f08005b + N for N from 1 to 6; for example N = 6 gives 0x7f080061.
   */
  public static final int ad_foreground = 0x7f08005b;

  /**
   * The ad images are separate IDs rather than an array; code that rotates through them needs its
   * own list of these fields, since the table offers no array resource here.
   */
  public static final int ad_image_1 = 0x7f08005c;

  public static final int ad_image_2 = 0x7f08005d;

  public static final int ad_image_3 = 0x7f08005e;

  public static final int ad_image_4 = 0x7f08005f;

  public static final int ad_image_5 = 0x7f080060;

  public static final int ad_image_6 = 0x7f080061;

  public static final int add_teacher_hint = 0x7f080062;

  /**
   * appicon (0x63), ic_launcher1 (0x219), ic_logo (0x21b), splash_logo (0x34a) and tomato_logo
   * (0x36b) are separate IDs; which one the manifest or a layout uses is not decided in this
   * class.
   */
  public static final int appicon = 0x7f080063;

  public static final int arrow_right_gray = 0x7f080064;

  /**
   * The hide and show password entries are 0x65 and 0x66; a visibility toggle has to choose one of
   * the two fields explicitly for each state.
   */
  public static final int avd_hide_password = 0x7f080065;

  public static final int avd_show_password = 0x7f080066;

  /**
   * This entry (0x67) sits between avd_show_password and banner_default, so the table is not in
   * strict alphabetical order of name; code must look values up by field name, never by position
   * or by a binary search over sorted names.
   */
  public static final int cyvofen_login_btn_off = 0x7f080067;

  public static final int cyvofen_login_btn_on = 0x7f080068;

  /**
   * Worked number: 0x7f080069 is entry 105 in decimal (6 * 16 + 9), which is the index the
   * platform uses inside the drawable type block.
   */
  public static final int banner_default = 0x7f080069;

  public static final int bg = 0x7f08006a;

  public static final int bg_4day_add_teacher = 0x7f08006b;

  public static final int bg_4day_sale = 0x7f08006c;

  public static final int bg_4day_study = 0x7f08006d;

  public static final int bg_4day_waiting = 0x7f08006e;

  public static final int bg_new_free_video_entry = 0x7f08006f;

  public static final int bg_play_drawable = 0x7f080070;

  public static final int bg_privacy_agree = 0x7f080071;

  public static final int bg_privacy_cancel = 0x7f080072;

  public static final int bg_privacy_toast = 0x7f080073;

  public static final int bg_red_botton_22r = 0x7f080074;

  public static final int bg_red_button = 0x7f080075;

  public static final int bg_report = 0x7f080076;

  public static final int bg_study_finish = 0x7f080077;

  public static final int bg_white = 0x7f080078;

  public static final int bg_white_bordered_botton = 0x7f080079;

  public static final int bg_white_radius_10 = 0x7f08007a;

  public static final int bglimittip = 0x7f08007b;

  public static final int big_icon_sorry = 0x7f08007c;

  public static final int bind_phone_bg = 0x7f08007d;

  public static final int bind_phone_edit_text_bg = 0x7f08007e;

  /**
   * The three share button IDs are 0x7f, 0x80 and 0x81 in the entry index; crossing 0x7f to 0x80
   * in the low bytes does not touch the package byte, because the entry index has its own 16 bits.
   */
  public static final int btn_share_douyin = 0x7f08007f;

  public static final int btn_share_wechat = 0x7f080080;

  public static final int btn_share_wechat_moment = 0x7f080081;

  public static final int bubble_with_shadow = 0x7f080082;

  public static final int button_gradiant_grey_to_grey = 0x7f080083;

  public static final int button_gradient_left_to_right = 0x7f080084;

  public static final int button_i_know = 0x7f080085;

  public static final int button_play_normal = 0x7f080086;

  public static final int button_round_red = 0x7f080087;

  public static final int button_round_white = 0x7f080088;

  public static final int button_round_white_gray = 0x7f080089;

  public static final int button_round_white_solid = 0x7f08008a;

  public static final int button_shadow = 0x7f08008b;

  public static final int buyclass_check_phone_leftbtn = 0x7f08008c;

  public static final int buyclass_check_phone_rightbtn = 0x7f08008d;

  public static final int buyclass_check_phone_topbg = 0x7f08008e;

  public static final int cache_control_btn_bg = 0x7f08008f;

  /**
   * Cache entries are spread over several names (cache_control_btn_bg, cache_download_drawable,
   * cache_manage_unchosen here and icon_cache_* near 0x239 to 0x23d), so a search for cache icons
   * has to cover both prefixes.
   */
  public static final int cache_download_drawable = 0x7f080090;

  public static final int cache_manage_unchosen = 0x7f080091;

  public static final int category_default_cover = 0x7f080092;

  /**
   * cheer_up_bg is entry 0x93 and the three cheer_up_dayN fields follow it, so in this table
   * cheer_up_dayN equals 0x7f080093 + N; day 3 gives 0x7f080096. A day count outside 1 to 3 would
   * land on cheer_up_logo or beyond, so callers should map days to fields explicitly.
   */
  public static final int cheer_up_bg = 0x7f080093;

  public static final int cheer_up_day1 = 0x7f080094;

  public static final int cheer_up_day2 = 0x7f080095;

  public static final int cheer_up_day3 = 0x7f080096;

  public static final int cheer_up_logo = 0x7f080097;

  public static final int class_info_item_bg = 0x7f080098;

  public static final int class_item_press_mask = 0x7f080099;

  public static final int class_list_icon_locked = 0x7f08009a;

  public static final int class_list_last_learned_bg = 0x7f08009b;

  public static final int class_list_show_brief = 0x7f08009c;

  public static final int class_list_show_complete = 0x7f08009d;

  /**
   * The _off, _on and _selector names for the single item are three distinct IDs (0x9e, 0x9f,
   * 0xa0); nothing in this class links the selector to the two state images, so code that swaps
   * images by hand and code that relies on the selector pick different fields.
   */
  public static final int class_list_single_off = 0x7f08009e;

  public static final int class_list_single_on = 0x7f08009f;

  public static final int class_list_single_selector = 0x7f0800a0;

  /**
   * Sorted and reversed are 0xa1 and 0xa2; flipping the sort icon means choosing the other field
   * by name.
   */
  public static final int class_list_sorted = 0x7f0800a1;

  public static final int class_list_sorted_reversed = 0x7f0800a2;

  /**
   * The three star states for the class list are miss_date 0xa3, off 0xa4 and on 0xa5, so the
   * order is alphabetical by suffix, not any state order the screen may use.
   */
  public static final int class_list_star_miss_date = 0x7f0800a3;

  public static final int class_list_star_off = 0x7f0800a4;

  public static final int class_list_star_on = 0x7f0800a5;

  /**
   * The step entries come in groups of three with suffixes off, on, pressed: homework at 0xa6,
   * preview at 0xa9, video at 0xac. In this table step g (homework 0, preview 1, video 2) and
   * state s (off 0, on 1, pressed 2) give 0x7f0800a6 + 3g + s; video pressed is 0xa6 + 6 + 2 =
   * 0xae. That arithmetic is a property of this table only.
   */
  public static final int class_step_homework_off = 0x7f0800a6;

  public static final int class_step_homework_on = 0x7f0800a7;

  public static final int class_step_homework_pressed = 0x7f0800a8;

  public static final int class_step_preview_off = 0x7f0800a9;

  public static final int class_step_preview_on = 0x7f0800aa;

  public static final int class_step_preview_pressed = 0x7f0800ab;

  public static final int class_step_video_off = 0x7f0800ac;

  public static final int class_step_video_on = 0x7f0800ad;

  public static final int class_step_video_pressed = 0x7f0800ae;

  /**
   * class_switch_text_bg follows the step groups directly at 0xaf, so stepping one past the last
   * step entry lands on an unrelated background, not a fourth step.
   */
  public static final int class_switch_text_bg = 0x7f0800af;

  public static final int classlist_single_dot_off = 0x7f0800b0;

  public static final int classlist_single_dot_on = 0x7f0800b1;

  public static final int close_normal_night = 0x7f0800b2;

  /**
   * The colorful dots sit so that colorful_dotN equals 0x7f0800b0 + N for N from 3 to 8 (dot 3 is
   * 0xb3, dot 8 is 0xb8). colorful_dot_black follows at 0xb9, so N = 9 would return the black dot
   * rather than a ninth colour.
   */
  public static final int colorful_dot3 = 0x7f0800b3;

  public static final int colorful_dot4 = 0x7f0800b4;

  public static final int colorful_dot5 = 0x7f0800b5;

  public static final int colorful_dot6 = 0x7f0800b6;

  public static final int colorful_dot7 = 0x7f0800b7;

  public static final int colorful_dot8 = 0x7f0800b8;

  public static final int colorful_dot_black = 0x7f0800b9;

  public static final int ct_account_brand_logo = 0x7f0800ba;

  public static final int customized_checkbox_selector = 0x7f0800bb;

  public static final int customized_toggle_button_checked = 0x7f0800bc;

  public static final int customized_toggle_button_uncheck = 0x7f0800bd;

  /**
   * The three daka statistics images are 0xbe, 0xbf and 0xc0; the _new variant sits beside the
   * older on_date entry, so both remain loadable and code must pick the one it wants by name.
   */
  public static final int daka_miss_date_statis = 0x7f0800be;

  public static final int daka_on_date_statis = 0x7f0800bf;

  public static final int daka_on_date_statis_new = 0x7f0800c0;

  public static final int dark_mask = 0x7f0800c1;

  public static final int dark_round_rect = 0x7f0800c2;

  public static final int dashed_border_bg = 0x7f0800c3;

  public static final int default_alert_btn_bg = 0x7f0800c4;

  public static final int default_progress_bar_drawable = 0x7f0800c5;

  /**
   * The design_* entries here (0xc6 to 0xcb) share the 0x7f package byte with the app's own
   * images, so in this table library drawables and app drawables are indexed in the same range.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800c6;

  public static final int design_fab_background = 0x7f0800c7;

  public static final int design_ic_visibility = 0x7f0800c8;

  public static final int design_ic_visibility_off = 0x7f0800c9;

  public static final int design_password_eye = 0x7f0800ca;

  public static final int design_snackbar_background = 0x7f0800cb;

  public static final int dialog_loading = 0x7f0800cc;

  public static final int divider_vertical = 0x7f0800cd;

  public static final int drawable_bonus_type = 0x7f0800ce;

  public static final int drawable_indicator_dot = 0x7f0800cf;

  public static final int drawable_indicator_dot_dark = 0x7f0800d0;

  public static final int drawable_video_buffering_hint = 0x7f0800d1;

  public static final int drop_shadow = 0x7f0800d2;

  /**
   * The emoji stickers themselves (haha, hello, hellyeah, ka, loveu, ohno, seeyou, wow) are
   * interleaved with the emoji_icon_* and emoji_indicate_* controls, so they do not occupy one
   * unbroken run of IDs.
   */
  public static final int emoji_haha = 0x7f0800d3;

  public static final int emoji_hello = 0x7f0800d4;

  public static final int emoji_hellyeah = 0x7f0800d5;

  /**
   * Landscape icons are off 0xd6, on 0xd7, selector 0xd8, and portrait icons repeat the pattern at
   * 0xd9 to 0xdb, three entries later.
   */
  public static final int emoji_icon_land_off = 0x7f0800d6;

  public static final int emoji_icon_land_on = 0x7f0800d7;

  public static final int emoji_icon_land_selector = 0x7f0800d8;

  public static final int emoji_icon_port_off = 0x7f0800d9;

  public static final int emoji_icon_port_on = 0x7f0800da;

  public static final int emoji_icon_port_selector = 0x7f0800db;

  /**
   * The indicator dots off 0xdc and on 0xdd are separate from indicate_dot_off and indicate_dot_on
   * at 0x2cb and 0x2cc, and from drawable_indicator_dot at 0xcf; each name is its own image.
   */
  public static final int emoji_indicate_dot_off = 0x7f0800dc;

  public static final int emoji_indicate_dot_on = 0x7f0800dd;

  public static final int emoji_ka = 0x7f0800de;

  public static final int emoji_loveu = 0x7f0800df;

  public static final int emoji_ohno = 0x7f0800e0;

  public static final int emoji_seeyou = 0x7f0800e1;

  public static final int emoji_wow = 0x7f0800e2;

  /**
   * The mini and normal backgrounds are 0xe3 and 0xe4; a size switch has to choose between these
   * two fields explicitly.
   */
  public static final int fab_bg_mini = 0x7f0800e3;

  public static final int fab_bg_normal = 0x7f0800e4;

  /**
   * The double underscore is part of the field name as written; a name-based lookup such as
   * Resources.getIdentifier must use it exactly, including both underscores.
   */
  public static final int fastscroll__default_bubble = 0x7f0800e5;

  public static final int fastscroll__default_handle = 0x7f0800e6;

  public static final int favor_bottom = 0x7f0800e7;

  public static final int favor_shadow = 0x7f0800e8;

  public static final int favor_top = 0x7f0800e9;

  /**
   * The flag block runs from this entry, 0x7f0800ea, to flag_zimbabwe at 0x7f0801d5, an index span
   * of 0x1d5 - 0xea = 235, so 236 index values counting both ends. A country picker that indexes
   * into this span by number depends on nothing being added between two flags.
   */
  public static final int flag_afghanistan = 0x7f0800ea;

  public static final int flag_albania = 0x7f0800eb;

  public static final int flag_algeria = 0x7f0800ec;

  public static final int flag_american_samoa = 0x7f0800ed;

  public static final int flag_andorra = 0x7f0800ee;

  public static final int flag_angola = 0x7f0800ef;

  public static final int flag_anguilla = 0x7f0800f0;

  public static final int flag_antarctica = 0x7f0800f1;

  public static final int flag_antigua_and_barbuda = 0x7f0800f2;

  public static final int flag_argentina = 0x7f0800f3;

  public static final int flag_armenia = 0x7f0800f4;

  public static final int flag_aruba = 0x7f0800f5;

  public static final int flag_australia = 0x7f0800f6;

  public static final int flag_austria = 0x7f0800f7;

  public static final int flag_azerbaijan = 0x7f0800f8;

  public static final int flag_bahamas = 0x7f0800f9;

  public static final int flag_bahrain = 0x7f0800fa;

  public static final int flag_bangladesh = 0x7f0800fb;

  public static final int flag_barbados = 0x7f0800fc;

  public static final int flag_belarus = 0x7f0800fd;

  public static final int flag_belgium = 0x7f0800fe;

  public static final int flag_belize = 0x7f0800ff;

  public static final int flag_benin = 0x7f080100;

  public static final int flag_bermuda = 0x7f080101;

  public static final int flag_bhutan = 0x7f080102;

  public static final int flag_bolivia = 0x7f080103;

  public static final int flag_bosnia = 0x7f080104;

  public static final int flag_botswana = 0x7f080105;

  public static final int flag_brazil = 0x7f080106;

  public static final int flag_british_virgin_islands = 0x7f080107;

  public static final int flag_brunei = 0x7f080108;

  public static final int flag_bulgaria = 0x7f080109;

  public static final int flag_burkina_faso = 0x7f08010a;

  public static final int flag_burundi = 0x7f08010b;

  public static final int flag_cambodia = 0x7f08010c;

  public static final int flag_cameroon = 0x7f08010d;

  public static final int flag_canada = 0x7f08010e;

  public static final int flag_cape_verde = 0x7f08010f;

  public static final int flag_cayman_islands = 0x7f080110;

  public static final int flag_central_african_republic = 0x7f080111;

  public static final int flag_chad = 0x7f080112;

  public static final int flag_chile = 0x7f080113;

  /**
   * Worked offset: flag_china is 0x114 and flag_afghanistan is 0xea, so it sits 0x114 - 0xea = 276
   * - 234 = 42 entries into the flag block.
   */
  public static final int flag_china = 0x7f080114;

  public static final int flag_christmas_island = 0x7f080115;

  public static final int flag_cocos = 0x7f080116;

  public static final int flag_colombia = 0x7f080117;

  public static final int flag_comoros = 0x7f080118;

  public static final int flag_cook_islands = 0x7f080119;

  public static final int flag_costa_rica = 0x7f08011a;

  public static final int flag_cote_divoire = 0x7f08011b;

  public static final int flag_croatia = 0x7f08011c;

  public static final int flag_cuba = 0x7f08011d;

  public static final int flag_cyprus = 0x7f08011e;

  public static final int flag_czech_republic = 0x7f08011f;

  public static final int flag_democratic_republic_of_the_congo = 0x7f080120;

  public static final int flag_denmark = 0x7f080121;

  public static final int flag_djibouti = 0x7f080122;

  public static final int flag_dominica = 0x7f080123;

  public static final int flag_dominican_republic = 0x7f080124;

  public static final int flag_ecuador = 0x7f080125;

  public static final int flag_egypt = 0x7f080126;

  public static final int flag_el_salvador = 0x7f080127;

  public static final int flag_equatorial_guinea = 0x7f080128;

  public static final int flag_eritrea = 0x7f080129;

  public static final int flag_estonia = 0x7f08012a;

  public static final int flag_ethiopia = 0x7f08012b;

  public static final int flag_falkland_islands = 0x7f08012c;

  public static final int flag_faroe_islands = 0x7f08012d;

  public static final int flag_fiji = 0x7f08012e;

  public static final int flag_finland = 0x7f08012f;

  public static final int flag_france = 0x7f080130;

  public static final int flag_french_polynesia = 0x7f080131;

  public static final int flag_gabon = 0x7f080132;

  public static final int flag_gambia = 0x7f080133;

  public static final int flag_georgia = 0x7f080134;

  public static final int flag_germany = 0x7f080135;

  public static final int flag_ghana = 0x7f080136;

  public static final int flag_gibraltar = 0x7f080137;

  public static final int flag_greece = 0x7f080138;

  public static final int flag_greenland = 0x7f080139;

  public static final int flag_grenada = 0x7f08013a;

  public static final int flag_guam = 0x7f08013b;

  public static final int flag_guatemala = 0x7f08013c;

  public static final int flag_guinea = 0x7f08013d;

  public static final int flag_guinea_bissau = 0x7f08013e;

  public static final int flag_guyana = 0x7f08013f;

  /**
   * flag_guyana (0x13f) and flag_guyane (0x140) are two different IDs whose names differ by one
   * letter; code that builds flag names from text must match the field name exactly.
   */
  public static final int flag_guyane = 0x7f080140;

  public static final int flag_haiti = 0x7f080141;

  public static final int flag_honduras = 0x7f080142;

  public static final int flag_hong_kong = 0x7f080143;

  public static final int flag_hungary = 0x7f080144;

  public static final int flag_iceland = 0x7f080145;

  public static final int flag_india = 0x7f080146;

  public static final int flag_indonesia = 0x7f080147;

  public static final int flag_iran = 0x7f080148;

  public static final int flag_iraq = 0x7f080149;

  public static final int flag_ireland = 0x7f08014a;

  /**
   * The name reads isleof_man with no underscore between isle and of; a lookup that builds names
   * from country text with underscores between words would not find this field.
   */
  public static final int flag_isleof_man = 0x7f08014b;

  public static final int flag_israel = 0x7f08014c;

  public static final int flag_italy = 0x7f08014d;

  public static final int flag_jamaica = 0x7f08014e;

  public static final int flag_japan = 0x7f08014f;

  public static final int flag_jordan = 0x7f080150;

  public static final int flag_kazakhstan = 0x7f080151;

  public static final int flag_kenya = 0x7f080152;

  public static final int flag_kiribati = 0x7f080153;

  public static final int flag_kuwait = 0x7f080154;

  public static final int flag_kyrgyzstan = 0x7f080155;

  public static final int flag_laos = 0x7f080156;

  public static final int flag_latvia = 0x7f080157;

  public static final int flag_lebanon = 0x7f080158;

  public static final int flag_lesotho = 0x7f080159;

  public static final int flag_liberia = 0x7f08015a;

  public static final int flag_libya = 0x7f08015b;

  public static final int flag_liechtenstein = 0x7f08015c;

  public static final int flag_lithuania = 0x7f08015d;

  public static final int flag_luxembourg = 0x7f08015e;

  public static final int flag_macao = 0x7f08015f;

  public static final int flag_macedonia = 0x7f080160;

  public static final int flag_madagascar = 0x7f080161;

  public static final int flag_malawi = 0x7f080162;

  public static final int flag_malaysia = 0x7f080163;

  public static final int flag_maldives = 0x7f080164;

  public static final int flag_mali = 0x7f080165;

  public static final int flag_malta = 0x7f080166;

  public static final int flag_marshall_islands = 0x7f080167;

  public static final int flag_martinique = 0x7f080168;

  public static final int flag_mauritania = 0x7f080169;

  public static final int flag_mauritius = 0x7f08016a;

  public static final int flag_mexico = 0x7f08016b;

  public static final int flag_micronesia = 0x7f08016c;

  public static final int flag_moldova = 0x7f08016d;

  public static final int flag_monaco = 0x7f08016e;

  public static final int flag_mongolia = 0x7f08016f;

  public static final int flag_montserrat = 0x7f080170;

  public static final int flag_morocco = 0x7f080171;

  public static final int flag_mozambique = 0x7f080172;

  public static final int flag_myanmar = 0x7f080173;

  public static final int flag_namibia = 0x7f080174;

  public static final int flag_nauru = 0x7f080175;

  public static final int flag_nepal = 0x7f080176;

  public static final int flag_netherlands = 0x7f080177;

  public static final int flag_netherlands_antilles = 0x7f080178;

  public static final int flag_new_caledonia = 0x7f080179;

  public static final int flag_new_zealand = 0x7f08017a;

  public static final int flag_nicaragua = 0x7f08017b;

  public static final int flag_niger = 0x7f08017c;

  public static final int flag_nigeria = 0x7f08017d;

  public static final int flag_niue = 0x7f08017e;

  public static final int flag_norfolk_island = 0x7f08017f;

  public static final int flag_north_korea = 0x7f080180;

  public static final int flag_norway = 0x7f080181;

  /**
   * This entry is named flag_of_montenegro while its neighbours use flag_ plus the country, so
   * code that builds names as flag_ plus a country key gets no match for it unless the key carries
   * the same of_ prefix.
   */
  public static final int flag_of_montenegro = 0x7f080182;

  public static final int flag_oman = 0x7f080183;

  public static final int flag_pakistan = 0x7f080184;

  public static final int flag_palau = 0x7f080185;

  public static final int flag_palestine = 0x7f080186;

  public static final int flag_panama = 0x7f080187;

  public static final int flag_papua_new_guinea = 0x7f080188;

  public static final int flag_paraguay = 0x7f080189;

  public static final int flag_peru = 0x7f08018a;

  public static final int flag_philippines = 0x7f08018b;

  public static final int flag_pitcairn_islands = 0x7f08018c;

  public static final int flag_poland = 0x7f08018d;

  public static final int flag_portugal = 0x7f08018e;

  public static final int flag_puerto_rico = 0x7f08018f;

  public static final int flag_qatar = 0x7f080190;

  public static final int flag_republic_of_the_congo = 0x7f080191;

  public static final int flag_romania = 0x7f080192;

  public static final int flag_russian_federation = 0x7f080193;

  public static final int flag_rwanda = 0x7f080194;

  public static final int flag_saint_barthelemy = 0x7f080195;

  public static final int flag_saint_helena = 0x7f080196;

  public static final int flag_saint_kitts_and_nevis = 0x7f080197;

  public static final int flag_saint_lucia = 0x7f080198;

  public static final int flag_saint_pierre = 0x7f080199;

  public static final int flag_saint_vicent_and_the_grenadines = 0x7f08019a;

  public static final int flag_samoa = 0x7f08019b;

  public static final int flag_san_marino = 0x7f08019c;

  public static final int flag_sao_tome_and_principe = 0x7f08019d;

  public static final int flag_saudi_arabia = 0x7f08019e;

  public static final int flag_senegal = 0x7f08019f;

  public static final int flag_serbia = 0x7f0801a0;

  /**
   * flag_serbia (0x1a0) and flag_serbia_and_montenegro (0x1a1) are separate IDs; a prefix match on
   * flag_serbia would return both.
   */
  public static final int flag_serbia_and_montenegro = 0x7f0801a1;

  public static final int flag_seychelles = 0x7f0801a2;

  public static final int flag_sierra_leone = 0x7f0801a3;

  public static final int flag_singapore = 0x7f0801a4;

  public static final int flag_sint_maarten = 0x7f0801a5;

  public static final int flag_slovakia = 0x7f0801a6;

  public static final int flag_slovenia = 0x7f0801a7;

  public static final int flag_soloman_islands = 0x7f0801a8;

  public static final int flag_somalia = 0x7f0801a9;

  public static final int flag_south_africa = 0x7f0801aa;

  public static final int flag_south_georgia = 0x7f0801ab;

  public static final int flag_south_korea = 0x7f0801ac;

  public static final int flag_soviet_union = 0x7f0801ad;

  public static final int flag_spain = 0x7f0801ae;

  public static final int flag_sri_lanka = 0x7f0801af;

  public static final int flag_sudan = 0x7f0801b0;

  public static final int flag_suriname = 0x7f0801b1;

  public static final int flag_swaziland = 0x7f0801b2;

  public static final int flag_sweden = 0x7f0801b3;

  public static final int flag_switzerland = 0x7f0801b4;

  public static final int flag_syria = 0x7f0801b5;

  public static final int flag_taiwan = 0x7f0801b6;

  public static final int flag_tajikistan = 0x7f0801b7;

  public static final int flag_tanzania = 0x7f0801b8;

  public static final int flag_thailand = 0x7f0801b9;

  public static final int flag_tibet = 0x7f0801ba;

  public static final int flag_timor_leste = 0x7f0801bb;

  public static final int flag_togo = 0x7f0801bc;

  public static final int flag_tokelau = 0x7f0801bd;

  public static final int flag_tonga = 0x7f0801be;

  /**
   * flag_transparent sits inside the flag block at 0x1bf, between tonga and trinidad, so a loop
   * over the flag range by number also visits this entry.
   */
  public static final int flag_transparent = 0x7f0801bf;

  public static final int flag_trinidad_and_tobago = 0x7f0801c0;

  public static final int flag_tunisia = 0x7f0801c1;

  public static final int flag_turkey = 0x7f0801c2;

  public static final int flag_turkmenistan = 0x7f0801c3;

  public static final int flag_turks_and_caicos_islands = 0x7f0801c4;

  public static final int flag_tuvalu = 0x7f0801c5;

  public static final int flag_uae = 0x7f0801c6;

  public static final int flag_uganda = 0x7f0801c7;

  public static final int flag_ukraine = 0x7f0801c8;

  public static final int flag_united_kingdom = 0x7f0801c9;

  public static final int flag_united_states_of_america = 0x7f0801ca;

  public static final int flag_uruguay = 0x7f0801cb;

  public static final int flag_us_virgin_islands = 0x7f0801cc;

  public static final int flag_uzbekistan = 0x7f0801cd;

  public static final int flag_vanuatu = 0x7f0801ce;

  public static final int flag_vatican_city = 0x7f0801cf;

  public static final int flag_venezuela = 0x7f0801d0;

  public static final int flag_vietnam = 0x7f0801d1;

  public static final int flag_wallis_and_futuna = 0x7f0801d2;

  public static final int flag_yemen = 0x7f0801d3;

  public static final int flag_zambia = 0x7f0801d4;

  /**
   * Last entry of the flag block: 0x7f0801d5 as a signed int is 2130706432 + 524288 + 469 =
   * 2131231189.
   */
  public static final int flag_zimbabwe = 0x7f0801d5;

  /**
   * The two afterbuy entries (0x1d6, 0x1d7) and the homepage one (0x1d8) are adjacent; step2 is
   * the next integer after the first, but code should still name it directly.
   */
  public static final int follow_wx_num_afterbuy = 0x7f0801d6;

  public static final int follow_wx_num_afterbuy_step2 = 0x7f0801d7;

  public static final int follow_wx_num_on_homepage = 0x7f0801d8;

  public static final int free_video_category = 0x7f0801d9;

  /**
   * The divider for the category selector is a separate ID (0x1da) from free_video_category
   * (0x1d9); a layout that draws both needs both fields.
   */
  public static final int free_video_category_selector_divider = 0x7f0801da;

  public static final int get_captcha_bg = 0x7f0801db;

  /**
   * gold_badge (0x1dc), golden_tomato_badge (0x1de) and golden_tomato_badge_new (0x1df) are
   * distinct; the _new version does not replace the older field, both stay loadable.
   */
  public static final int gold_badge = 0x7f0801dc;

  public static final int golden_decoration = 0x7f0801dd;

  public static final int golden_tomato_badge = 0x7f0801de;

  public static final int golden_tomato_badge_new = 0x7f0801df;

  public static final int graduate_class_center_bg = 0x7f0801e0;

  public static final int graduate_nps_bg = 0x7f0801e1;

  public static final int graduate_nps_input_bg = 0x7f0801e2;

  /**
   * guest_login (0x1e3), wechat_login (0x39c) and the icon_main_login_* trio (0x270 to 0x272) are
   * separate images; login buttons choose among them by name.
   */
  public static final int guest_login = 0x7f0801e3;

  /**
   * The home_* tab images come in base and _active pairs, with the active one always the next
   * index: expand 0x1e4 and 0x1e5, me 0x1e6 and 0x1e7, study 0x1ed and 0x1ee, today 0x1ef and
   * 0x1f0. The study pair is not next to the me pair because the homepage book entries sit between
   * them.
   */
  public static final int home_expand = 0x7f0801e4;

  public static final int home_expand_active = 0x7f0801e5;

  public static final int home_me = 0x7f0801e6;

  public static final int home_me_active = 0x7f0801e7;

  public static final int home_page_book_panel_graduate_logo = 0x7f0801e8;

  public static final int home_page_book_panel_graduate_title = 0x7f0801e9;

  public static final int home_page_main_button_off = 0x7f0801ea;

  public static final int home_page_main_button_on = 0x7f0801eb;

  public static final int home_page_main_button_selector = 0x7f0801ec;

  public static final int home_study = 0x7f0801ed;

  public static final int home_study_active = 0x7f0801ee;

  public static final int home_today = 0x7f0801ef;

  public static final int home_today_active = 0x7f0801f0;

  public static final int homepage_bg_graduate = 0x7f0801f1;

  public static final int homepage_bg_noclass = 0x7f0801f2;

  public static final int homepage_bg_unbegin = 0x7f0801f3;

  public static final int homepage_book_arrow_right = 0x7f0801f4;

  /**
   * The four homepage_book_close_* and two homepage_book_open_* entries encode their case only in
   * the name; code picks one by testing its own state, since the integers carry no flags.
   */
  public static final int homepage_book_close_class_not_start_none_activity = 0x7f0801f5;

  public static final int homepage_book_close_class_not_start_with_has_activity = 0x7f0801f6;

  public static final int homepage_book_close_graduate = 0x7f0801f7;

  public static final int homepage_book_close_nothing_bought = 0x7f0801f8;

  public static final int homepage_book_open_with_has_activity = 0x7f0801f9;

  public static final int homepage_book_open_with_none_activity = 0x7f0801fa;

  public static final int homepage_congrats = 0x7f0801fb;

  public static final int homepage_gradient_bg = 0x7f0801fc;

  public static final int homepage_graduate_badge = 0x7f0801fd;

  public static final int homepage_left_right_gradient_bg = 0x7f0801fe;

  public static final int homepage_pay_attention_bg = 0x7f0801ff;

  public static final int homepage_select_class_item_bg = 0x7f080200;

  /**
   * The homepage_tab_* words (arcade, expand, mine, shop, study, study_path, today) do not line up
   * one-to-one with the icon_homepage_tab_* words further down, which include explore but not
   * expand or study; a mapping between the two sets has to be written by hand.
   */
  public static final int homepage_tab_arcade = 0x7f080201;

  public static final int homepage_tab_expand = 0x7f080202;

  public static final int homepage_tab_mine = 0x7f080203;

  public static final int homepage_tab_shop = 0x7f080204;

  public static final int homepage_tab_study = 0x7f080205;

  public static final int homepage_tab_study_path = 0x7f080206;

  public static final int homepage_tab_today = 0x7f080207;

  public static final int homepage_title_drawable = 0x7f080208;

  /**
   * Right and wrong check marks are 0x209 and 0x20a; choosing one from a boolean is a two-way
   * branch over these fields, not base plus a bit.
   */
  public static final int homework_check_right = 0x7f080209;

  public static final int homework_check_wrong = 0x7f08020a;

  public static final int homework_done_watch = 0x7f08020b;

  public static final int homework_green_round_rect = 0x7f08020c;

  public static final int homework_question = 0x7f08020d;

  public static final int homework_red_circle_strip = 0x7f08020e;

  public static final int homework_red_round_rect = 0x7f08020f;

  public static final int homework_red_roundrect_stripe = 0x7f080210;

  public static final int homework_video_popout_panel_bg = 0x7f080211;

  public static final int homework_video_round_rect = 0x7f080212;

  /**
   * The 24dp drop-down arrow here (0x213) is separate from icon_arrow_down (0x226) and
   * icon_arrow_down_red (0x227).
   */
  public static final int ic_arrow_drop_down_black_24dp = 0x7f080213;

  public static final int ic_arrow_right = 0x7f080214;

  public static final int ic_clear_black_24dp = 0x7f080215;

  /**
   * ic_close (0x216), icon_close (0x243), icon_close_dark (0x244), icon_close_stroke (0x245),
   * popup_activity_close (0x329) and icon_store_close (0x2b4) are six different close images;
   * swapping one name for another changes the image shown.
   */
  public static final int ic_close = 0x7f080216;

  public static final int ic_common_question = 0x7f080217;

  public static final int ic_grade = 0x7f080218;

  public static final int ic_launcher1 = 0x7f080219;

  public static final int ic_left_back_bind_phone = 0x7f08021a;

  public static final int ic_logo = 0x7f08021b;

  /**
   * ic_more (0x21c), ic_more_white (0x21d), icon_more (0x278), icon_more_normal (0x279) and
   * icon_more_pressed (0x27a) are five separate IDs.
   */
  public static final int ic_more = 0x7f08021c;

  public static final int ic_more_white = 0x7f08021d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08021e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08021f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080220;

  public static final int ic_pause = 0x7f080221;

  public static final int ic_question_mark_white = 0x7f080222;

  public static final int ic_start = 0x7f080223;

  public static final int ic_user_report = 0x7f080224;

  public static final int icon_alipay = 0x7f080225;

  public static final int icon_arrow_down = 0x7f080226;

  public static final int icon_arrow_down_red = 0x7f080227;

  public static final int icon_arrow_left = 0x7f080228;

  /**
   * icon_arrow_right (0x229), ic_arrow_right (0x214), arrow_right_gray (0x64) and
   * right_arrow_normal_night (0x333) are four different right-arrow images.
   */
  public static final int icon_arrow_right = 0x7f080229;

  public static final int icon_arrow_right_white = 0x7f08022a;

  public static final int icon_arrow_up = 0x7f08022b;

  public static final int icon_arrow_up_red = 0x7f08022c;

  public static final int icon_audio = 0x7f08022d;

  public static final int icon_back_black = 0x7f08022e;

  public static final int icon_back_white = 0x7f08022f;

  /**
   * Disabled 0x230 and enabled 0x231 sit together; the close, pause and play controls for the same
   * feature follow at 0x232 to 0x234.
   */
  public static final int icon_bg_play_disabled = 0x7f080230;

  public static final int icon_bg_play_enabled = 0x7f080231;

  public static final int icon_bgplay_close = 0x7f080232;

  public static final int icon_bgplay_pause = 0x7f080233;

  public static final int icon_bgplay_play = 0x7f080234;

  public static final int icon_bind_phone = 0x7f080235;

  public static final int icon_brightness = 0x7f080236;

  public static final int icon_bubble_white = 0x7f080237;

  public static final int icon_buyclass_check_phone = 0x7f080238;

  /**
   * The choose pair (0x239, 0x23a) and the three status icons (downloaded 0x23b, downloading
   * 0x23c, wait 0x23d) run together, so a status value must be mapped to one of these fields
   * explicitly.
   */
  public static final int icon_cache_choose_off = 0x7f080239;

  public static final int icon_cache_choose_on = 0x7f08023a;

  public static final int icon_cache_downloaded = 0x7f08023b;

  public static final int icon_cache_downloading = 0x7f08023c;

  public static final int icon_cache_wait = 0x7f08023d;

  public static final int icon_calendar = 0x7f08023e;

  public static final int icon_check = 0x7f08023f;

  public static final int icon_choose_class = 0x7f080240;

  public static final int icon_choose_on = 0x7f080241;

  public static final int icon_class_locked_logo = 0x7f080242;

  public static final int icon_close = 0x7f080243;

  public static final int icon_close_dark = 0x7f080244;

  public static final int icon_close_stroke = 0x7f080245;

  public static final int icon_coupon = 0x7f080246;

  public static final int icon_cross_words = 0x7f080247;

  public static final int icon_crossword_updated = 0x7f080248;

  /**
   * The icon_daka_new_* states are miss_date 0x24a, none 0x24b and on_date 0x24c, in name order;
   * ondate_and_3star at 0x24d is a fourth case with its own ID.
   */
  public static final int icon_daka = 0x7f080249;

  public static final int icon_daka_new_miss_date = 0x7f08024a;

  public static final int icon_daka_new_none = 0x7f08024b;

  public static final int icon_daka_new_on_date = 0x7f08024c;

  public static final int icon_daka_ondate_and_3star = 0x7f08024d;

  public static final int icon_default_head = 0x7f08024e;

  public static final int icon_dir = 0x7f08024f;

  public static final int icon_douyin_grey = 0x7f080250;

  public static final int icon_download_begin = 0x7f080251;

  public static final int icon_download_pause = 0x7f080252;

  public static final int icon_emoji_kiss = 0x7f080253;

  public static final int icon_emoji_snivel = 0x7f080254;

  /**
   * Enter and exit fullscreen are 0x255 and 0x256; icon_scale_down and icon_scale_up at 0x292 and
   * 0x293 are separate images.
   */
  public static final int icon_enter_fullscreen = 0x7f080255;

  public static final int icon_exit_fullscreen = 0x7f080256;

  public static final int icon_free_video_arrow_down_black = 0x7f080257;

  public static final int icon_free_video_arrow_down_red = 0x7f080258;

  public static final int icon_free_video_arrow_up_red = 0x7f080259;

  public static final int icon_free_video_check_red = 0x7f08025a;

  public static final int icon_free_video_share_we_chat = 0x7f08025b;

  public static final int icon_gift_pack = 0x7f08025c;

  public static final int icon_goto_top = 0x7f08025d;

  public static final int icon_homepage_class_list_hide = 0x7f08025e;

  public static final int icon_homepage_class_list_show = 0x7f08025f;

  /**
   * Each icon_homepage_tab_* pair stores _off at an even index and _on at the next odd one, from
   * arcade 0x260 and 0x261 to today 0x26a and 0x26b, so in this table on equals off + 1 for all
   * six tabs.
   */
  public static final int icon_homepage_tab_arcade_off = 0x7f080260;

  public static final int icon_homepage_tab_arcade_on = 0x7f080261;

  public static final int icon_homepage_tab_explore_off = 0x7f080262;

  public static final int icon_homepage_tab_explore_on = 0x7f080263;

  public static final int icon_homepage_tab_mine_off = 0x7f080264;

  public static final int icon_homepage_tab_mine_on = 0x7f080265;

  public static final int icon_homepage_tab_shop_off = 0x7f080266;

  public static final int icon_homepage_tab_shop_on = 0x7f080267;

  public static final int icon_homepage_tab_study_path_off = 0x7f080268;

  public static final int icon_homepage_tab_study_path_on = 0x7f080269;

  public static final int icon_homepage_tab_today_off = 0x7f08026a;

  public static final int icon_homepage_tab_today_on = 0x7f08026b;

  /**
   * Mute and not_mute are 0x26c and 0x26d; pause and play are 0x26e and 0x26f. These homepage
   * video controls are distinct from icon_video_pause and icon_video_play at 0x2c1 and 0x2c2.
   */
  public static final int icon_homepage_video_mute = 0x7f08026c;

  public static final int icon_homepage_video_not_mute = 0x7f08026d;

  public static final int icon_homepage_video_pause = 0x7f08026e;

  public static final int icon_homepage_video_play = 0x7f08026f;

  public static final int icon_main_login_cyvofen = 0x7f080270;

  public static final int icon_main_login_weibo = 0x7f080271;

  public static final int icon_main_login_weixin = 0x7f080272;

  /**
   * The message icons for new (0x273) and none (0x274) are two fields; choosing by unread count
   * means a branch on zero versus non-zero.
   */
  public static final int icon_message_new = 0x7f080273;

  public static final int icon_message_none = 0x7f080274;

  public static final int icon_mini_class_item_bg = 0x7f080275;

  public static final int icon_mini_class_item_decor1 = 0x7f080276;

  public static final int icon_mini_class_item_decor2 = 0x7f080277;

  public static final int icon_more = 0x7f080278;

  public static final int icon_more_normal = 0x7f080279;

  public static final int icon_more_pressed = 0x7f08027a;

  public static final int icon_msg_category = 0x7f08027b;

  public static final int icon_msg_rawtext = 0x7f08027c;

  public static final int icon_msg_web = 0x7f08027d;

  public static final int icon_network_broken = 0x7f08027e;

  public static final int icon_no_class_tip_black = 0x7f08027f;

  public static final int icon_no_class_tip_white = 0x7f080280;

  public static final int icon_no_connection = 0x7f080281;

  /**
   * icon_notes (0x282) and its normal and pressed variants are followed by remove, share and study
   * at 0x285 to 0x287, so the three note actions are adjacent but each has its own field.
   */
  public static final int icon_notes = 0x7f080282;

  public static final int icon_notes_normal = 0x7f080283;

  public static final int icon_notes_pressed = 0x7f080284;

  public static final int icon_notes_remove = 0x7f080285;

  public static final int icon_notes_share = 0x7f080286;

  public static final int icon_notes_study = 0x7f080287;

  public static final int icon_permanent_watch = 0x7f080288;

  public static final int icon_phone = 0x7f080289;

  public static final int icon_play_white = 0x7f08028a;

  public static final int icon_question = 0x7f08028b;

  public static final int icon_reception_black = 0x7f08028c;

  public static final int icon_refresh = 0x7f08028d;

  /**
   * The remove and share icons each have a plain and a _pressed variant (0x28e and 0x28f, 0x29f
   * and 0x2a0), and study follows the same scheme at 0x2b6 and 0x2b7.
   */
  public static final int icon_remove_white = 0x7f08028e;

  public static final int icon_remove_white_pressed = 0x7f08028f;

  public static final int icon_retry = 0x7f080290;

  public static final int icon_right_with_circle_white = 0x7f080291;

  public static final int icon_scale_down = 0x7f080292;

  public static final int icon_scale_up = 0x7f080293;

  public static final int icon_selected = 0x7f080294;

  /**
   * The icon_setting_* entries run from 0x295 to 0x29b and icon_settings follows at 0x29c; the
   * plural name is a different image from the settings row icons.
   */
  public static final int icon_setting_bcz_mall = 0x7f080295;

  public static final int icon_setting_cache = 0x7f080296;

  public static final int icon_setting_coupon = 0x7f080297;

  public static final int icon_setting_my_cat = 0x7f080298;

  public static final int icon_setting_notify = 0x7f080299;

  public static final int icon_setting_reception = 0x7f08029a;

  public static final int icon_setting_recommendation = 0x7f08029b;

  public static final int icon_settings = 0x7f08029c;

  public static final int icon_share_free_video_wechat_dialog = 0x7f08029d;

  public static final int icon_share_free_video_wechat_moment = 0x7f08029e;

  public static final int icon_share_white = 0x7f08029f;

  public static final int icon_share_white_pressed = 0x7f0802a0;

  public static final int icon_shop = 0x7f0802a1;

  public static final int icon_small_talk = 0x7f0802a2;

  public static final int icon_small_talk_updated = 0x7f0802a3;

  /**
   * Black stars in full (0x2a4), empty (0x2a5) and half_empty (0x2a6) form a set for drawing a
   * rating; a display of 3.5 would use three full, one half_empty and, on a five-star scale, one
   * empty field.
   */
  public static final int icon_star_black = 0x7f0802a4;

  public static final int icon_star_black_empty = 0x7f0802a5;

  public static final int icon_star_black_half_empty = 0x7f0802a6;

  /**
   * Score, no-score and plain star images (0x2a7 to 0x2ad) are interleaved by name, not grouped by
   * screen, so icon_star_off and icon_star_on are 0x2ac and 0x2ad while the learn_of_today
   * variants sit at 0x2a8 to 0x2aa.
   */
  public static final int icon_star_have_score = 0x7f0802a7;

  public static final int icon_star_learn_of_today_miss_date = 0x7f0802a8;

  public static final int icon_star_learn_of_today_off = 0x7f0802a9;

  public static final int icon_star_learn_of_today_on = 0x7f0802aa;

  public static final int icon_star_no_score = 0x7f0802ab;

  public static final int icon_star_off = 0x7f0802ac;

  public static final int icon_star_on = 0x7f0802ad;

  public static final int icon_star_rule_explain_off = 0x7f0802ae;

  public static final int icon_star_rule_explain_on = 0x7f0802af;

  /**
   * The state icons are done 0x2b0, ongoing 0x2b1, pending 0x2b2, which is name order, so a status
   * code must not be mapped to an icon by adding it to icon_state_done.
   */
  public static final int icon_state_done = 0x7f0802b0;

  public static final int icon_state_ongoing = 0x7f0802b1;

  public static final int icon_state_pending = 0x7f0802b2;

  public static final int icon_store_back = 0x7f0802b3;

  public static final int icon_store_close = 0x7f0802b4;

  public static final int icon_study_fragment_no_class = 0x7f0802b5;

  public static final int icon_study_white = 0x7f0802b6;

  public static final int icon_study_white_pressed = 0x7f0802b7;

  /**
   * This entry (0x2b8) follows icon_study_white_pressed and comes before icon_toggle_off, another
   * point where the table departs from alphabetical name order.
   */
  public static final int icon_norvavik_hide_pop = 0x7f0802b8;

  /**
   * The four icon_norvavik_score_N entries have consecutive IDs, 0x02b9 to 0x02bc, only because
   * their names sort next to each other. Deriving one from another by adding N holds only while no
   * name is inserted between them.
   */
  public static final int icon_norvavik_score_0 = 0x7f0802b9;

  public static final int icon_norvavik_score_1 = 0x7f0802ba;

  public static final int icon_norvavik_score_2 = 0x7f0802bb;

  public static final int icon_norvavik_score_3 = 0x7f0802bc;

  /**
   * Toggle off 0x2bd and on 0x2be; customized_toggle_button_checked and _uncheck at 0xbc and 0xbd
   * are separate images for a different toggle.
   */
  public static final int icon_toggle_off = 0x7f0802bd;

  public static final int icon_toggle_on = 0x7f0802be;

  public static final int icon_trash = 0x7f0802bf;

  public static final int icon_unselected = 0x7f0802c0;

  /**
   * icon_video_pause and icon_video_play are also distinct from ic_pause (0x221), ic_start
   * (0x223), icon_play_white (0x28a) and button_play_normal (0x86).
   */
  public static final int icon_video_pause = 0x7f0802c1;

  public static final int icon_video_play = 0x7f0802c2;

  public static final int icon_video_progressdot = 0x7f0802c3;

  public static final int icon_videocache_cover_pause = 0x7f0802c4;

  public static final int icon_waiting_spin = 0x7f0802c5;

  public static final int icon_wechat_moment_grey = 0x7f0802c6;

  public static final int icon_wechat_share_grey = 0x7f0802c7;

  public static final int icon_weixinpay = 0x7f0802c8;

  public static final int icon_will_power_off = 0x7f0802c9;

  public static final int icon_will_power_on = 0x7f0802ca;

  public static final int indicate_dot_off = 0x7f0802cb;

  public static final int indicate_dot_on = 0x7f0802cc;

  public static final int input_clear = 0x7f0802cd;

  public static final int intro_none_square = 0x7f0802ce;

  public static final int intro_square = 0x7f0802cf;

  /**
   * The judge_score entries come in groups of three with suffixes none, _off and _on, starting at
   * 0x2d0, so in this table judge_score_N = 0x7f0802d0 + 3N, _off adds 1 and _on adds 2. For N = 2
   * that gives 0x2d6, 0x2d7 and 0x2d8.
   */
  public static final int judge_score_0 = 0x7f0802d0;

  public static final int judge_score_0_off = 0x7f0802d1;

  public static final int judge_score_0_on = 0x7f0802d2;

  public static final int judge_score_1 = 0x7f0802d3;

  public static final int judge_score_1_off = 0x7f0802d4;

  public static final int judge_score_1_on = 0x7f0802d5;

  public static final int judge_score_2 = 0x7f0802d6;

  public static final int judge_score_2_off = 0x7f0802d7;

  public static final int judge_score_2_on = 0x7f0802d8;

  public static final int judge_score_3 = 0x7f0802d9;

  public static final int judge_score_3_off = 0x7f0802da;

  public static final int judge_score_3_on = 0x7f0802db;

  /**
   * The last group: 0x2d0 + 3 * 4 = 0x2dc, with _off at 0x2dd and _on at 0x2de. N = 5 would land
   * on learn_of_today_bottom_all_status_bg_homework_undone, so callers must keep N between 0 and
   * 4.
   */
  public static final int judge_score_4 = 0x7f0802dc;

  public static final int judge_score_4_off = 0x7f0802dd;

  public static final int judge_score_4_on = 0x7f0802de;

  public static final int learn_of_today_bottom_all_status_bg_homework_undone = 0x7f0802df;

  public static final int learn_of_today_cover_text_bg = 0x7f0802e0;

  public static final int learn_of_today_rule_bubble = 0x7f0802e1;

  /**
   * The step backgrounds have a homework_done case (0x2e2) besides off and on (0x2e3, 0x2e4), and
   * the bottom bar has only off and on (0x2e5, 0x2e6); a three-way state maps to three fields for
   * the step but two for the bottom.
   */
  public static final int learn_of_today_step_bg_homework_done = 0x7f0802e2;

  public static final int learn_of_today_step_bg_off = 0x7f0802e3;

  public static final int learn_of_today_step_bg_on = 0x7f0802e4;

  public static final int learn_of_today_step_bottom_bg_off = 0x7f0802e5;

  public static final int learn_of_today_step_bottom_bg_on = 0x7f0802e6;

  public static final int legal_btn_solid = 0x7f0802e7;

  public static final int legal_btn_stroke = 0x7f0802e8;

  public static final int legal_container_bg = 0x7f0802e9;

  public static final int little_class_banner = 0x7f0802ea;

  /**
   * login_cyvofen_login_selector is 0x2eb while cyvofen_login_btn_off and _on are 0x67 and 0x68,
   * far apart in the table; nothing here ties the selector to those two images.
   */
  public static final int login_cyvofen_login_selector = 0x7f0802eb;

  public static final int login_wx_num_on_homepage = 0x7f0802ec;

  public static final int logo_tomato_english_black = 0x7f0802ed;

  public static final int logo_tomato_english_white = 0x7f0802ee;

  public static final int main_categorylist_tab_shadow = 0x7f0802ef;

  public static final int main_login_bg = 0x7f0802f0;

  /**
   * main_login_btn_off, _on and _selector are 0x2f1, 0x2f2 and 0x2f3, in the same off, on,
   * selector order used by the class list single entries.
   */
  public static final int main_login_btn_off = 0x7f0802f1;

  public static final int main_login_btn_on = 0x7f0802f2;

  public static final int main_login_btn_selector = 0x7f0802f3;

  public static final int main_login_center_roundrect = 0x7f0802f4;

  public static final int main_login_logo = 0x7f0802f5;

  public static final int main_login_shadow = 0x7f0802f6;

  public static final int mine_category_single_bg = 0x7f0802f7;

  public static final int mini_convert_high_banner = 0x7f0802f8;

  public static final int mini_day4_cover = 0x7f0802f9;

  public static final int mini_day4_entry = 0x7f0802fa;

  public static final int mini_graduate_banner = 0x7f0802fb;

  public static final int mini_pending_head_pic = 0x7f0802fc;

  public static final int mini_pending_logo = 0x7f0802fd;

  /**
   * These two stars (0x2fe, 0x2ff) are separate from class_list_star_off and _on (0xa4, 0xa5); the
   * two lists must each name their own fields.
   */
  public static final int mini_pk_class_list_star_off = 0x7f0802fe;

  public static final int mini_pk_class_list_star_on = 0x7f0802ff;

  public static final int mtrl_snackbar_background = 0x7f080300;

  public static final int mtrl_tabs_default_indicator = 0x7f080301;

  public static final int navigation_empty_icon = 0x7f080302;

  /**
   * The first three new_button groups are off, on, selector at 0x303, 0x306 and 0x309, three
   * apart. new_button4_off at 0x30c still fits that stride, but new_button5_off is 0x30d and
   * new_button6 and new_button7 have no suffix, so the pattern stops after button 4.
   */
  public static final int new_button1_off = 0x7f080303;

  public static final int new_button1_on = 0x7f080304;

  public static final int new_button1_selector = 0x7f080305;

  public static final int new_button2_off = 0x7f080306;

  public static final int new_button2_on = 0x7f080307;

  public static final int new_button2_selector = 0x7f080308;

  public static final int new_button3_off = 0x7f080309;

  public static final int new_button3_on = 0x7f08030a;

  public static final int new_button3_selector = 0x7f08030b;

  public static final int new_button4_off = 0x7f08030c;

  public static final int new_button5_off = 0x7f08030d;

  public static final int new_button6 = 0x7f08030e;

  public static final int new_button7 = 0x7f08030f;

  public static final int no_class_cover_mini_class = 0x7f080310;

  public static final int no_class_cover_normal_class = 0x7f080311;

  public static final int nocache_atall = 0x7f080312;

  public static final int noise = 0x7f080313;

  public static final int notebg = 0x7f080314;

  /**
   * Notification backgrounds run from 0x315 to 0x31f, with low and normal each having further
   * variants; each variant is its own ID.
   */
  public static final int notification_action_background = 0x7f080315;

  public static final int notification_bg = 0x7f080316;

  public static final int notification_bg_low = 0x7f080317;

  public static final int notification_bg_low_normal = 0x7f080318;

  public static final int notification_bg_low_pressed = 0x7f080319;

  public static final int notification_bg_normal = 0x7f08031a;

  public static final int notification_bg_normal_pressed = 0x7f08031b;

  public static final int notification_icon_background = 0x7f08031c;

  public static final int notification_template_icon_bg = 0x7f08031d;

  public static final int notification_template_icon_low_bg = 0x7f08031e;

  public static final int notification_tile_bg = 0x7f08031f;

  public static final int notify_panel_notification_icon_bg = 0x7f080320;

  /**
   * A single nps_rating_item image (0x321) is used per rating item, unlike judge_score, which has
   * separate images per score.
   */
  public static final int nps_rating_item = 0x7f080321;

  public static final int online_userhead_default = 0x7f080322;

  public static final int pending_button_bg = 0x7f080323;

  public static final int permission_content = 0x7f080324;

  /**
   * permission_content sits at 0x324 directly before the hints, so in this table
   * play_control_hintN = 0x7f080324 + N for N from 1 to 4, giving 0x7f080328 for hint 4. N = 5
   * would land on popup_activity_close.
   */
  public static final int play_control_hint1 = 0x7f080325;

  public static final int play_control_hint2 = 0x7f080326;

  public static final int play_control_hint3 = 0x7f080327;

  public static final int play_control_hint4 = 0x7f080328;

  public static final int popup_activity_close = 0x7f080329;

  public static final int pp = 0x7f08032a;

  public static final int privacy_checkbox_button = 0x7f08032b;

  public static final int reall_dialog_waiting_bg = 0x7f08032c;

  public static final int record_hint_txt_bg = 0x7f08032d;

  public static final int red_dot = 0x7f08032e;

  public static final int red_shadow = 0x7f08032f;

  /**
   * redwavedot and its inner and outter parts are 0x330, 0x331 and 0x332; a layered view that
   * draws the parts separately needs both part fields, not the combined one.
   */
  public static final int redwavedot = 0x7f080330;

  public static final int redwavedot_inner = 0x7f080331;

  public static final int redwavedot_outter = 0x7f080332;

  public static final int right_arrow_normal_night = 0x7f080333;

  public static final int round_rect_white = 0x7f080334;

  public static final int round_red = 0x7f080335;

  public static final int round_white = 0x7f080336;

  /**
   * The sec_verify_* entries occupy 0x337 to 0x33f and the umcsdk_* entries 0x37b to 0x38e; the
   * two login groups share no IDs.
   */
  public static final int sec_verify_background = 0x7f080337;

  public static final int sec_verify_common_progress_dialog_bg = 0x7f080338;

  public static final int sec_verify_dialog_background = 0x7f080339;

  public static final int sec_verify_ic_popup_dialog_close = 0x7f08033a;

  public static final int sec_verify_oauth_cursor = 0x7f08033b;

  public static final int sec_verify_page_one_key_login_close = 0x7f08033c;

  public static final int sec_verify_page_one_key_login_logo = 0x7f08033d;

  public static final int sec_verify_popup_dialog_bg = 0x7f08033e;

  public static final int sec_verify_shape_rectangle = 0x7f08033f;

  public static final int shadow_upward = 0x7f080340;

  public static final int shadowline = 0x7f080341;

  public static final int silver_badge = 0x7f080342;

  public static final int silver_decoration = 0x7f080343;

  public static final int silver_gradient_drawable = 0x7f080344;

  public static final int silver_tomato_badge = 0x7f080345;

  public static final int slide_bg = 0x7f080346;

  public static final int small_round_button_bg = 0x7f080347;

  public static final int splash_bg = 0x7f080348;

  public static final int splash_bg_big = 0x7f080349;

  public static final int splash_logo = 0x7f08034a;

  /**
   * star_miss_date (0x34b), star_none, star_normal, star_normal_half and star_on_date (0x34f) are
   * a separate star set from the icon_star_* entries, and the rule samples at 0x351 and 0x352 are
   * separate again.
   */
  public static final int star_miss_date = 0x7f08034b;

  public static final int star_none = 0x7f08034c;

  public static final int star_normal = 0x7f08034d;

  public static final int star_normal_half = 0x7f08034e;

  public static final int star_on_date = 0x7f08034f;

  public static final int star_rule_panel_shadow = 0x7f080350;

  public static final int star_rule_sample_miss_date = 0x7f080351;

  public static final int star_rule_sample_on_date = 0x7f080352;

  public static final int star_select = 0x7f080353;

  /**
   * These step backgrounds (homework 0x354, preview 0x355, video 0x356) list steps in the same
   * order as the class_step_* groups, but one entry apart rather than three.
   */
  public static final int step_homework_bg = 0x7f080354;

  public static final int step_preview_bg = 0x7f080355;

  public static final int step_video_bg = 0x7f080356;

  public static final int study_path_cur_location_img = 0x7f080357;

  public static final int study_path_lock_img = 0x7f080358;

  public static final int study_path_summarize_img = 0x7f080359;

  public static final int study_path_wavecenter_img = 0x7f08035a;

  /**
   * The norvavik_* entries (0x35b to 0x35f) sit between study_path_wavecenter_img and
   * studypathbg1, again out of alphabetical name order.
   */
  public static final int norvavik_pop_illustration_default = 0x7f08035b;

  public static final int norvavik_popoutbg = 0x7f08035c;

  public static final int norvavik_popup_btn_fullfil = 0x7f08035d;

  public static final int norvavik_popup_btn_strip = 0x7f08035e;

  public static final int norvavik_red_circle = 0x7f08035f;

  /**
   * norvavik_red_circle is 0x35f, so in this table studypathbgN = 0x7f08035f + N for N from 1 to
   * 4, giving 0x360 to 0x363. N = 5 would reach tab_indicator_red.
   */
  public static final int studypathbg1 = 0x7f080360;

  public static final int studypathbg2 = 0x7f080361;

  public static final int studypathbg3 = 0x7f080362;

  public static final int studypathbg4 = 0x7f080363;

  /**
   * The tab indicators in red, transparent and white (0x364 to 0x366) and tab_item_indicator
   * (0x367) are four separate images; changing a tab's colour means choosing a different field.
   */
  public static final int tab_indicator_red = 0x7f080364;

  public static final int tab_indicator_transparent = 0x7f080365;

  public static final int tab_indicator_white = 0x7f080366;

  public static final int tab_item_indicator = 0x7f080367;

  public static final int task_guide = 0x7f080368;

  public static final int task_guide_2 = 0x7f080369;

  public static final int text_task = 0x7f08036a;

  public static final int tomato_logo = 0x7f08036b;

  public static final int tooltip_frame_dark = 0x7f08036c;

  public static final int tooltip_frame_light = 0x7f08036d;

  public static final int transparent_dot = 0x7f08036e;

  /**
   * The ucrop_* entries fill 0x36f to 0x37a, so even drawables named for a separate component
   * share the 0x7f package byte and the 0x08 type byte here.
   */
  public static final int ucrop_ic_angle = 0x7f08036f;

  public static final int ucrop_ic_crop = 0x7f080370;

  public static final int ucrop_ic_cross = 0x7f080371;

  public static final int ucrop_ic_done = 0x7f080372;

  public static final int ucrop_ic_next = 0x7f080373;

  public static final int ucrop_ic_reset = 0x7f080374;

  public static final int ucrop_ic_rotate = 0x7f080375;

  public static final int ucrop_ic_scale = 0x7f080376;

  public static final int ucrop_shadow_upside = 0x7f080377;

  public static final int ucrop_vector_ic_crop = 0x7f080378;

  public static final int ucrop_vector_loader = 0x7f080379;

  public static final int ucrop_vector_loader_animated = 0x7f08037a;

  /**
   * The umcsdk check and uncheck images are 0x37b and 0x38e, the ends of the umcsdk run, so they
   * are not adjacent and cannot be toggled by adding 1.
   */
  public static final int umcsdk_check_image = 0x7f08037b;

  public static final int umcsdk_dialog_loading = 0x7f08037c;

  public static final int umcsdk_exception_bg = 0x7f08037d;

  public static final int umcsdk_exception_icon = 0x7f08037e;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f08037f;

  public static final int umcsdk_load_complete_w = 0x7f080380;

  public static final int umcsdk_load_dot_white = 0x7f080381;

  public static final int umcsdk_loading = 0x7f080382;

  public static final int umcsdk_login_btn_bg = 0x7f080383;

  /**
   * The login button states normal, press, unable are 0x384 to 0x386, and the sms states repeat
   * that order at 0x38a to 0x38c, six entries later (0x38a - 0x384 = 6).
   */
  public static final int umcsdk_login_btn_normal = 0x7f080384;

  public static final int umcsdk_login_btn_press = 0x7f080385;

  public static final int umcsdk_login_btn_unable = 0x7f080386;

  public static final int umcsdk_mobile_logo = 0x7f080387;

  public static final int umcsdk_return_bg = 0x7f080388;

  public static final int umcsdk_shape_input = 0x7f080389;

  public static final int umcsdk_sms_normal = 0x7f08038a;

  public static final int umcsdk_sms_press = 0x7f08038b;

  public static final int umcsdk_sms_unable = 0x7f08038c;

  public static final int umcsdk_toast_bg = 0x7f08038d;

  public static final int umcsdk_uncheck_image = 0x7f08038e;

  public static final int userprofile_btn_bg = 0x7f08038f;

  public static final int video_diagnose_hint_bg = 0x7f080390;

  public static final int video_duration_seek_tip_bg = 0x7f080391;

  /**
   * Fast back 0x392 and fast forward 0x393 are adjacent; a seek-direction flag picks one of the
   * two fields.
   */
  public static final int video_fast_back = 0x7f080392;

  public static final int video_fast_forward = 0x7f080393;

  public static final int video_progress_swipe_hint = 0x7f080394;

  /**
   * video_seekbar_drawable (0x395) and videoprogressbardrawable (0x396) are different IDs with
   * similar names; swapping them changes the bar drawn.
   */
  public static final int video_seekbar_drawable = 0x7f080395;

  public static final int videoprogressbardrawable = 0x7f080396;

  public static final int watch_class_chat_bubble_bg = 0x7f080397;

  public static final int watchclass_edittext_bg = 0x7f080398;

  public static final int watchclass_input_shadows = 0x7f080399;

  public static final int watchvideo_bottom_back_bg = 0x7f08039a;

  public static final int watchvideo_top_back_bg = 0x7f08039b;

  public static final int wechat_login = 0x7f08039c;

  /**
   * Highest value in the class: 0x7f08039d, entry 925, which as a signed int is 2131230720 + 925 =
   * 2131231645. The entry index stays well under its 16-bit limit of 0xffff, and no value here is
   * 0, so a field holding 0 cannot be mistaken for any of these drawables.
   */
  public static final int yellow_gradient_drawable = 0x7f08039d;
}
