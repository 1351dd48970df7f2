/*
 * Builds one int table for each _Fields enum of UnifiedUserService's *_args and *_result types,
 * mapping each constant's ordinal to a small case number. Reading table[f.ordinal()] gives 1, 2, 3
 * ... in the order the constants are listed below, and 0 for any constant not listed, so a switch
 * on that number either picks a case or reaches default. All tables are filled once, during class
 * initialization. The first is filled in its own declaration and the rest inside the static block,
 * each allocated just before its entries are written. Every entry sits in its own try, so a
 * constant missing at run time leaves only its own slot at 0.
 */
package com.cyvofen.online.unified_user_service;

// Ordinal lookup tables used by switch statements over the service's _Fields enums.
class UnifiedUserServiceSwitchMaps {
  /**
   * Sized by values().length, so every ordinal of the enum is a valid index and any unlisted
   * constant reads as the default 0. It is the only table allocated in its declaration. Static
   * initializers run in textual order, so this array exists before the static block writes into it
   * first.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_result$_Fields = new int[UnifiedUserService.watch_poll_login_result._Fields.values().length];
  /**
   * From here on the fields are blank finals, and the language requires each to be assigned
   * exactly once, in the static block below. final fixes only the array reference; the int entries
   * are written below and nothing in this class changes them afterwards.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_args$_Fields;
  /**
   * Tables come in pairs, one for a call's result enum and one for its args enum, declared in the
   * same order in which the static block allocates them.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_args$_Fields;
  /**
   * Each pair is indexed only by its own enum's ordinals, so a number read from one table means
   * nothing when used with another enum's constant.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_args$_Fields;
  /**
   * verify_img_captcha and get_img_captcha each keep their own pair; ACTION appears in both args
   * enums but receives different labels in the two tables.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_args$_Fields;
  /**
   * bind_phone and bind_phone_v2 get separate tables even though both args enums list PHONE and
   * CODE, because each lookup must use the array built from its own enum's ordinals.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_args$_Fields;
  /**
   * update_gender, update_nickname and update_profile each have a separate pair, even though
   * update_profile_args lists both GENDER_ID and NICKNAME.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_args$_Fields;
  /**
   * have_a_try and have_a_try_v2 each keep a result table with three entries and an args table
   * with none.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_args$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_args$_Fields;
  /**
   * The bcz_login pair is the last one declared and also the last one filled, at the end of the
   * static block.
   */
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_result$_Fields;
  static final int[] $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_args$_Fields;

  static {
    // Each write is wrapped on its own. If the enum loaded at run time lacks the named constant,
    // resolving it throws NoSuchFieldError and the catch swallows it. That slot keeps 0, and the
    // entries after it are still written.
    try {
      // SUCCESS is listed first in this result table, so it gets label 1. If its ordinal were 0,
      // slot 0 would hold 1 and a switch reading it would take its first case.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_result$_Fields[UnifiedUserService.watch_poll_login_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // BOOM gets 2. The label depends only on the order of listing here, not on BOOM's ordinal.
      // Reordering the enum's constants changes which slot is written, but not the number a switch
      // sees.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_result$_Fields[UnifiedUserService.watch_poll_login_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      // BOMB gets 3, completing the result table; any other constant of this enum would read 0.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_result$_Fields[UnifiedUserService.watch_poll_login_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Allocated only after the previous table is fully filled. The new array starts zero-filled,
    // so any constant not assigned below maps to 0.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_args$_Fields = new int[UnifiedUserService.watch_poll_login_args._Fields.values().length];
    try {
      // WATCH_UUID is the only listed argument, so this table holds a single 1 at its ordinal.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$watch_poll_login_args$_Fields[UnifiedUserService.watch_poll_login_args._Fields.WATCH_UUID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // This result table lists no SUCCESS entry, so numbering starts with BOOM at 1. The same
    // constant name maps to 2 in the watch_poll_login_result table and to 1 here, so labels only
    // mean something within the table of their own enum.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_result$_Fields = new int[UnifiedUserService.scan_for_watch_login_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_result$_Fields[UnifiedUserService.scan_for_watch_login_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // BOMB takes 2 here, one lower than in the tables that list SUCCESS first.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_result$_Fields[UnifiedUserService.scan_for_watch_login_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_args$_Fields = new int[UnifiedUserService.scan_for_watch_login_args._Fields.values().length];
    try {
      // Mirrors the watch_poll_login_args table: WATCH_UUID alone, with label 1.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$scan_for_watch_login_args$_Fields[UnifiedUserService.scan_for_watch_login_args._Fields.WATCH_UUID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // save_user_ext_info follows the three-entry result layout: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_result$_Fields = new int[UnifiedUserService.save_user_ext_info_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_result$_Fields[UnifiedUserService.save_user_ext_info_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_result$_Fields[UnifiedUserService.save_user_ext_info_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_result$_Fields[UnifiedUserService.save_user_ext_info_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_args$_Fields = new int[UnifiedUserService.save_user_ext_info_args._Fields.values().length];
    try {
      // EXT_INFO is the single listed argument and receives 1.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$save_user_ext_info_args$_Fields[UnifiedUserService.save_user_ext_info_args._Fields.EXT_INFO.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // rebind_phone's result table has the two-entry layout, BOOM 1 and BOMB 2, like the
    // scan_for_watch_login result table.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_result$_Fields = new int[UnifiedUserService.rebind_phone_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_result$_Fields[UnifiedUserService.rebind_phone_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_result$_Fields[UnifiedUserService.rebind_phone_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // Four argument constants are listed, taking 1 to 4 in the order OLDPHONE, NEWPHONE, CODE,
    // PASSWORD. A lookup for CODE, for example, yields 3 whatever CODE's ordinal is.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_args$_Fields = new int[UnifiedUserService.rebind_phone_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_args$_Fields[UnifiedUserService.rebind_phone_args._Fields.OLDPHONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_args$_Fields[UnifiedUserService.rebind_phone_args._Fields.NEWPHONE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_args$_Fields[UnifiedUserService.rebind_phone_args._Fields.CODE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      // PASSWORD is 4 here, 3 in bind_phone_args and 2 in reset_password_args, so a case number
      // taken from one of these tables is wrong in the others.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$rebind_phone_args$_Fields[UnifiedUserService.rebind_phone_args._Fields.PASSWORD.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // unbind_third_party's result table again has only BOOM and BOMB, numbered 1 and 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_result$_Fields = new int[UnifiedUserService.unbind_third_party_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_result$_Fields[UnifiedUserService.unbind_third_party_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_result$_Fields[UnifiedUserService.unbind_third_party_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // Three argument constants: PROVIDER 1, OPENID 2, UNIONID 3. If one of them were missing at
    // run time, only its own slot would stay 0 and the other two labels would be unchanged.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_args$_Fields = new int[UnifiedUserService.unbind_third_party_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_args$_Fields[UnifiedUserService.unbind_third_party_args._Fields.PROVIDER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_args$_Fields[UnifiedUserService.unbind_third_party_args._Fields.OPENID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$unbind_third_party_args$_Fields[UnifiedUserService.unbind_third_party_args._Fields.UNIONID.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // get_bind_info's result table uses SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_result$_Fields = new int[UnifiedUserService.get_bind_info_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_result$_Fields[UnifiedUserService.get_bind_info_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_result$_Fields[UnifiedUserService.get_bind_info_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_result$_Fields[UnifiedUserService.get_bind_info_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // No constant of get_bind_info_args is given a label, so every slot of this array stays 0 and
    // every lookup returns 0. If the enum declares no constants at all, the array has length 0.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_bind_info_args$_Fields = new int[UnifiedUserService.get_bind_info_args._Fields.values().length];
    // Allocated directly after the empty args table; nothing sits between the two allocations
    // because that table receives no entries.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_result$_Fields = new int[UnifiedUserService.get_third_party_user_info_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_result$_Fields[UnifiedUserService.get_third_party_user_info_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_result$_Fields[UnifiedUserService.get_third_party_user_info_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_result$_Fields[UnifiedUserService.get_third_party_user_info_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Like get_bind_info_args, this args table gets no entries, so every lookup returns 0.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_third_party_user_info_args$_Fields = new int[UnifiedUserService.get_third_party_user_info_args._Fields.values().length];
    // verify_img_captcha's result table follows the three-entry layout: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_result$_Fields = new int[UnifiedUserService.verify_img_captcha_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_result$_Fields[UnifiedUserService.verify_img_captcha_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_result$_Fields[UnifiedUserService.verify_img_captcha_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_result$_Fields[UnifiedUserService.verify_img_captcha_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Four argument constants: ANSWER 1, TRACE_ID 2, CAPTCHA 3, ACTION 4. If CAPTCHA had ordinal
    // 0, slot 0 would hold 3, and a switch reading it would select the case numbered 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_args$_Fields = new int[UnifiedUserService.verify_img_captcha_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_args$_Fields[UnifiedUserService.verify_img_captcha_args._Fields.ANSWER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_args$_Fields[UnifiedUserService.verify_img_captcha_args._Fields.TRACE_ID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_args$_Fields[UnifiedUserService.verify_img_captcha_args._Fields.CAPTCHA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      // ACTION is 4 in this table, 1 in get_img_captcha_args, and 2 in both send_captcha argument
      // tables.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$verify_img_captcha_args$_Fields[UnifiedUserService.verify_img_captcha_args._Fields.ACTION.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // get_img_captcha's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_result$_Fields = new int[UnifiedUserService.get_img_captcha_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_result$_Fields[UnifiedUserService.get_img_captcha_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_result$_Fields[UnifiedUserService.get_img_captcha_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_result$_Fields[UnifiedUserService.get_img_captcha_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_args$_Fields = new int[UnifiedUserService.get_img_captcha_args._Fields.values().length];
    try {
      // ACTION is the only argument listed here, so it takes 1.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_img_captcha_args$_Fields[UnifiedUserService.get_img_captcha_args._Fields.ACTION.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // bind_phone_v2's result table has only BOOM 1 and BOMB 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_result$_Fields = new int[UnifiedUserService.bind_phone_v2_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_result$_Fields[UnifiedUserService.bind_phone_v2_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_result$_Fields[UnifiedUserService.bind_phone_v2_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // PHONE 1 and CODE 2 are the same numbers bind_phone_args uses for those names, though the two
    // tables are indexed by different enums' ordinals.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_args$_Fields = new int[UnifiedUserService.bind_phone_v2_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_args$_Fields[UnifiedUserService.bind_phone_v2_args._Fields.PHONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_v2_args$_Fields[UnifiedUserService.bind_phone_v2_args._Fields.CODE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // bind_phone's result table has the two-entry layout, BOOM 1 and BOMB 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_result$_Fields = new int[UnifiedUserService.bind_phone_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_result$_Fields[UnifiedUserService.bind_phone_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_result$_Fields[UnifiedUserService.bind_phone_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // bind_phone_args adds PASSWORD as a third entry after PHONE and CODE, giving labels 1, 2, 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_args$_Fields = new int[UnifiedUserService.bind_phone_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_args$_Fields[UnifiedUserService.bind_phone_args._Fields.PHONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_args$_Fields[UnifiedUserService.bind_phone_args._Fields.CODE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bind_phone_args$_Fields[UnifiedUserService.bind_phone_args._Fields.PASSWORD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // reset_password's result table: BOOM 1, BOMB 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_result$_Fields = new int[UnifiedUserService.reset_password_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_result$_Fields[UnifiedUserService.reset_password_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_result$_Fields[UnifiedUserService.reset_password_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // ACCOUNT 1, PASSWORD 2, CODE 3. CODE takes 3 here but 2 in both bind_phone argument tables.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_args$_Fields = new int[UnifiedUserService.reset_password_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_args$_Fields[UnifiedUserService.reset_password_args._Fields.ACCOUNT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_args$_Fields[UnifiedUserService.reset_password_args._Fields.PASSWORD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$reset_password_args$_Fields[UnifiedUserService.reset_password_args._Fields.CODE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // mock_send_captcha uses the same layouts as send_captcha, which is built next: SUCCESS 1,
    // BOOM 2, BOMB 3 for the result, and ACCOUNT 1, ACTION 2 for the args. The tables are still
    // separate arrays because each is sized and indexed by its own enum.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_result$_Fields = new int[UnifiedUserService.mock_send_captcha_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_result$_Fields[UnifiedUserService.mock_send_captcha_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_result$_Fields[UnifiedUserService.mock_send_captcha_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_result$_Fields[UnifiedUserService.mock_send_captcha_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_args$_Fields = new int[UnifiedUserService.mock_send_captcha_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_args$_Fields[UnifiedUserService.mock_send_captcha_args._Fields.ACCOUNT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // ACTION is 2 here, following ACCOUNT.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$mock_send_captcha_args$_Fields[UnifiedUserService.mock_send_captcha_args._Fields.ACTION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // send_captcha's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_result$_Fields = new int[UnifiedUserService.send_captcha_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_result$_Fields[UnifiedUserService.send_captcha_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_result$_Fields[UnifiedUserService.send_captcha_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_result$_Fields[UnifiedUserService.send_captcha_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // ACCOUNT 1 and ACTION 2, matching mock_send_captcha_args number for number.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_args$_Fields = new int[UnifiedUserService.send_captcha_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_args$_Fields[UnifiedUserService.send_captcha_args._Fields.ACCOUNT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$send_captcha_args$_Fields[UnifiedUserService.send_captcha_args._Fields.ACTION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // update_nickname's result table has only BOOM 1 and BOMB 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_result$_Fields = new int[UnifiedUserService.update_nickname_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_result$_Fields[UnifiedUserService.update_nickname_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_result$_Fields[UnifiedUserService.update_nickname_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_args$_Fields = new int[UnifiedUserService.update_nickname_args._Fields.values().length];
    try {
      // NICKNAME is the single argument, with label 1.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_nickname_args$_Fields[UnifiedUserService.update_nickname_args._Fields.NICKNAME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // update_gender's result table: BOOM 1, BOMB 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_result$_Fields = new int[UnifiedUserService.update_gender_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_result$_Fields[UnifiedUserService.update_gender_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_result$_Fields[UnifiedUserService.update_gender_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_args$_Fields = new int[UnifiedUserService.update_gender_args._Fields.values().length];
    try {
      // GENDER_ID alone takes 1.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_gender_args$_Fields[UnifiedUserService.update_gender_args._Fields.GENDER_ID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // update_profile's result table: BOOM 1, BOMB 2.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_result$_Fields = new int[UnifiedUserService.update_profile_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_result$_Fields[UnifiedUserService.update_profile_result._Fields.BOOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_result$_Fields[UnifiedUserService.update_profile_result._Fields.BOMB.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // GENDER_ID 1, then NICKNAME 2. NICKNAME reads 2 here but 1 in update_nickname_args, while
    // GENDER_ID reads 1 in both of its tables.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_args$_Fields = new int[UnifiedUserService.update_profile_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_args$_Fields[UnifiedUserService.update_profile_args._Fields.GENDER_ID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$update_profile_args$_Fields[UnifiedUserService.update_profile_args._Fields.NICKNAME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // get_profile's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_result$_Fields = new int[UnifiedUserService.get_profile_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_result$_Fields[UnifiedUserService.get_profile_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_result$_Fields[UnifiedUserService.get_profile_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_result$_Fields[UnifiedUserService.get_profile_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // get_profile_args gets no entries, so every slot stays 0.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$get_profile_args$_Fields = new int[UnifiedUserService.get_profile_args._Fields.values().length];
    // third_party_bind_try_user's result table uses the three-entry layout: SUCCESS 1, BOOM 2,
    // BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_result$_Fields = new int[UnifiedUserService.third_party_bind_try_user_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_result$_Fields[UnifiedUserService.third_party_bind_try_user_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_result$_Fields[UnifiedUserService.third_party_bind_try_user_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_result$_Fields[UnifiedUserService.third_party_bind_try_user_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_args$_Fields = new int[UnifiedUserService.third_party_bind_try_user_args._Fields.values().length];
    try {
      // PARAM is the only argument listed, with label 1. The same holds for the bcz_bind_try_user,
      // register_user, third_party_login and bcz_login argument tables below.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_bind_try_user_args$_Fields[UnifiedUserService.third_party_bind_try_user_args._Fields.PARAM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // bcz_bind_try_user's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_result$_Fields = new int[UnifiedUserService.bcz_bind_try_user_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_result$_Fields[UnifiedUserService.bcz_bind_try_user_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_result$_Fields[UnifiedUserService.bcz_bind_try_user_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_result$_Fields[UnifiedUserService.bcz_bind_try_user_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_args$_Fields = new int[UnifiedUserService.bcz_bind_try_user_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_bind_try_user_args$_Fields[UnifiedUserService.bcz_bind_try_user_args._Fields.PARAM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // have_a_try_v2's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_result$_Fields = new int[UnifiedUserService.have_a_try_v2_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_result$_Fields[UnifiedUserService.have_a_try_v2_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_result$_Fields[UnifiedUserService.have_a_try_v2_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_result$_Fields[UnifiedUserService.have_a_try_v2_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Both have_a_try_v2_args here and have_a_try_args just below receive no entries, so all their
    // slots read 0.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_v2_args$_Fields = new int[UnifiedUserService.have_a_try_v2_args._Fields.values().length];
    // have_a_try's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_result$_Fields = new int[UnifiedUserService.have_a_try_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_result$_Fields[UnifiedUserService.have_a_try_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_result$_Fields[UnifiedUserService.have_a_try_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_result$_Fields[UnifiedUserService.have_a_try_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$have_a_try_args$_Fields = new int[UnifiedUserService.have_a_try_args._Fields.values().length];
    // register_user's result table uses the three-entry layout.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_result$_Fields = new int[UnifiedUserService.register_user_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_result$_Fields[UnifiedUserService.register_user_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_result$_Fields[UnifiedUserService.register_user_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_result$_Fields[UnifiedUserService.register_user_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_args$_Fields = new int[UnifiedUserService.register_user_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$register_user_args$_Fields[UnifiedUserService.register_user_args._Fields.PARAM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // third_party_login's result table: SUCCESS 1, BOOM 2, BOMB 3.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_result$_Fields = new int[UnifiedUserService.third_party_login_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_result$_Fields[UnifiedUserService.third_party_login_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_result$_Fields[UnifiedUserService.third_party_login_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_result$_Fields[UnifiedUserService.third_party_login_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_args$_Fields = new int[UnifiedUserService.third_party_login_args._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$third_party_login_args$_Fields[UnifiedUserService.third_party_login_args._Fields.PARAM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // bcz_login's result table uses the three-entry layout.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_result$_Fields = new int[UnifiedUserService.bcz_login_result._Fields.values().length];
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_result$_Fields[UnifiedUserService.bcz_login_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_result$_Fields[UnifiedUserService.bcz_login_result._Fields.BOOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_result$_Fields[UnifiedUserService.bcz_login_result._Fields.BOMB.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // This is the last table allocated. Once its PARAM entry is written the static block ends and
    // class initialization completes, after which every table holds its final values.
    $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_args$_Fields = new int[UnifiedUserService.bcz_login_args._Fields.values().length];
    try {
      // As with every entry, a NoSuchFieldError here leaves only this slot at 0 and does not stop
      // class initialization.
      $SwitchMap$com$cyvofen$online$unified_user_service$UnifiedUserService$bcz_login_args$_Fields[UnifiedUserService.bcz_login_args._Fields.PARAM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
  }
}
