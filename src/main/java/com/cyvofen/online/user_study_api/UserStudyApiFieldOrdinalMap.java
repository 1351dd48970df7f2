/*
 * Builds a set of int lookup tables, one per _Fields enum of the UserStudyApiService call structs,
 * each indexed by a constant's ordinal() and holding the case number 1, 2, 3 or 4 given to it
 * here, or 0 for any constant not listed. The tables are filled once, when the class is
 * initialized. The first table is created in its declaration and each of the others in the static
 * block just before its own writes, so every write lands in an existing array sized to its enum.
 * Every write sits in its own try that swallows NoSuchFieldError, so a constant missing at run
 * time leaves its slot at 0 while later writes still run.
 */
package com.cyvofen.online.user_study_api;

/**
 * Ordinal lookup tables used when switching over the _Fields enums of the UserStudyApiService call structs.
 */
class UserStudyApiFieldOrdinalMap {
    /**
     * This table is created in its own declaration, while every other one is created inside the
     * static block. Java runs static field initializers and static blocks in textual order, so
     * this array already exists when the first writes in the static block reach it. Its length is
     * the number of constants get_calendar_daily_info_result._Fields declares at run time. Any
     * constant's ordinal() therefore falls inside the array, and none of the writes below can go
     * out of bounds.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_result$_Fields = new int[UserStudyApiService.get_calendar_daily_info_result._Fields.values().length];
    /**
     * This and every later table is a blank static final, so Java requires each one to be assigned
     * exactly once in the static block. Deleting or doubling one of the new int[...] lines below
     * makes the class fail to compile. A new int array starts with every slot at 0, and 0 stays as
     * the answer for any constant that no write below touches.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_result$_Fields;
    /**
     * No write below touches this table, so every slot stays 0 and a lookup by any constant's
     * ordinal() gives 0. The same holds for the user_limit_info, user_basic_info,
     * get_all_selected_book_plan_info, get_all_selected_books_info, get_all_books_basic_info,
     * get_achievement, get_collect_words_updated_at, get_all_collect_words_v2 and
     * get_all_collect_words args tables. That makes ten tables in all that only fix a length and
     * hold no case numbers.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_args$_Fields;
    /**
     * Unlike most result tables, this one gets no SUCCESS entry, so its numbering starts at BOOM.
     * Here BOOM maps to 1 and BOMB maps to 2, while a SUCCESS constant, if the enum has one, reads
     * 0. The same number therefore means a different constant from table to table, and code that
     * reads one table must not assume the meanings used by another.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_args$_Fields;
    /**
     * Numbered in the same shape as delete_word_note_result, with BOOM as 1, BOMB as 2, and any
     * other constant as 0.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_result$_Fields;
    /**
     * This args table holds three entries: BOOK_ID maps to 1, DAILY_PLAN_COUNT to 2 and
     * REVIEW_PLAN_COUNT to 3.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_result$_Fields;
    /**
     * This is the only table that reaches the number 4, because it has four entries. LAST_SYNC_AT
     * maps to 1, ARR_DONE_RECORDS to 2, CURRENT_WORD_LEVEL_ID to 3 and IS_TODAY_COMPLETED to 4.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_result$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_args$_Fields;
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_result$_Fields;
    /**
     * This is declared last, and its array is also created last in the static block, just before
     * its two entries are written.
     */
    static final int[] $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_args$_Fields;

    static {
        // Each write has its own try block. If a constant named here no longer exists in the enum
        // class loaded at run time, resolving it throws NoSuchFieldError. The empty catch then
        // leaves that slot at 0 and moves on to the next write. If the writes shared one try, a
        // single missing constant would skip every write after it. Only NoSuchFieldError is
        // caught; any other error still escapes the block.
        try {
            // The number written is the position of this entry in the list, not the constant's
            // ordinal. For example, if SUCCESS were declared first in its enum, its ordinal()
            // would be 0, so slot 0 would become 1, and a lookup of SUCCESS would return 1.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_result$_Fields[UserStudyApiService.get_calendar_daily_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // BOOM gets 2 in this table, whatever its own ordinal is. If BOOM were the second
            // constant in the enum, slot 1 would hold 2.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_result$_Fields[UserStudyApiService.get_calendar_daily_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // BOMB gets 3, the highest number in this table. Any constant the enum declares beyond
            // these three keeps 0, so a reader gets 0 for it and no case number.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_result$_Fields[UserStudyApiService.get_calendar_daily_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This array is created only after the previous table's writes, and right before its own.
        // Creating it is not wrapped in a try, so a failure here, such as the _Fields class being
        // absent, escapes the static block and the class fails to initialize.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_args$_Fields = new int[UserStudyApiService.get_calendar_daily_info_args._Fields.values().length];
        try {
            // The args table numbers its constants independently of the result table above, so 1
            // here means DATE and not SUCCESS.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_args$_Fields[UserStudyApiService.get_calendar_daily_info_args._Fields.DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // PAGE_OFFSET maps to 2. Because the numbers come from this list, reordering the
            // constants inside the enum only changes which slot holds the 2; a lookup by
            // PAGE_OFFSET still returns 2.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_args$_Fields[UserStudyApiService.get_calendar_daily_info_args._Fields.PAGE_OFFSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // PAGE_SIZE maps to 3, which completes this table. A constant added to the enum later
            // would read 0 until a write is added here with the next number, 4.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_calendar_daily_info_args$_Fields[UserStudyApiService.get_calendar_daily_info_args._Fields.PAGE_SIZE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This result table follows the same SUCCESS, BOOM, BOMB pattern as the calendar result
        // table. Each table is a separate array, so writes to one never reach another, even when
        // the constant names match.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_result$_Fields = new int[UserStudyApiService.open_box_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_result$_Fields[UserStudyApiService.open_box_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_result$_Fields[UserStudyApiService.open_box_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_result$_Fields[UserStudyApiService.open_box_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This args table holds a single entry, which gives it the number 1.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_args$_Fields = new int[UserStudyApiService.open_box_args._Fields.values().length];
        try {
            // CLIENT_TIMESTAMP_MS is resolved against open_box_args._Fields. A constant with the
            // same name in can_open_box_args._Fields is a distinct constant and is written
            // separately below.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$open_box_args$_Fields[UserStudyApiService.open_box_args._Fields.CLIENT_TIMESTAMP_MS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Same three-entry numbering as the other result tables, for can_open_box_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_result$_Fields = new int[UserStudyApiService.can_open_box_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_result$_Fields[UserStudyApiService.can_open_box_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_result$_Fields[UserStudyApiService.can_open_box_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_result$_Fields[UserStudyApiService.can_open_box_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_args$_Fields = new int[UserStudyApiService.can_open_box_args._Fields.values().length];
        try {
            // CLIENT_TIMESTAMP_MS maps to 1 in this table as well, but the write goes through
            // can_open_box_args._Fields and lands in its own array.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$can_open_box_args$_Fields[UserStudyApiService.can_open_box_args._Fields.CLIENT_TIMESTAMP_MS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Same pattern again: SUCCESS maps to 1, BOOM to 2 and BOMB to 3, for
        // get_user_study_config_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_result$_Fields = new int[UserStudyApiService.get_user_study_config_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_result$_Fields[UserStudyApiService.get_user_study_config_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_result$_Fields[UserStudyApiService.get_user_study_config_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_result$_Fields[UserStudyApiService.get_user_study_config_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This array is created and then left untouched; no try follows it, and the next line goes
        // straight on to the following table. Its length still tracks the enum, so an ordinal
        // lookup will not go out of bounds, but it always returns 0.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_user_study_config_args$_Fields = new int[UserStudyApiService.get_user_study_config_args._Fields.values().length];
        // This result table sits directly after an all-zero args table and is filled with the
        // usual three entries.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_result$_Fields = new int[UserStudyApiService.set_study_extra_config_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_result$_Fields[UserStudyApiService.set_study_extra_config_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_result$_Fields[UserStudyApiService.set_study_extra_config_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_result$_Fields[UserStudyApiService.set_study_extra_config_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_args$_Fields = new int[UserStudyApiService.set_study_extra_config_args._Fields.values().length];
        try {
            // EXTRA_CONFIG is the only entry in this args table, so it maps to 1.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_extra_config_args$_Fields[UserStudyApiService.set_study_extra_config_args._Fields.EXTRA_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The fast, spell, listening and chn mode calls below each come as a pair: a three-entry
        // result table and a one-entry args table.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_result$_Fields = new int[UserStudyApiService.set_study_fast_mode_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_result$_Fields[UserStudyApiService.set_study_fast_mode_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_result$_Fields[UserStudyApiService.set_study_fast_mode_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_result$_Fields[UserStudyApiService.set_study_fast_mode_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_args$_Fields = new int[UserStudyApiService.set_study_fast_mode_args._Fields.values().length];
        try {
            // FAST_MODE maps to 1. Any other constant in this enum reads 0.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_fast_mode_args$_Fields[UserStudyApiService.set_study_fast_mode_args._Fields.FAST_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_result$_Fields = new int[UserStudyApiService.set_study_spell_mode_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_result$_Fields[UserStudyApiService.set_study_spell_mode_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_result$_Fields[UserStudyApiService.set_study_spell_mode_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_result$_Fields[UserStudyApiService.set_study_spell_mode_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_args$_Fields = new int[UserStudyApiService.set_study_spell_mode_args._Fields.values().length];
        try {
            // SPELL_MODE maps to 1 in its own args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_spell_mode_args$_Fields[UserStudyApiService.set_study_spell_mode_args._Fields.SPELL_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_result$_Fields = new int[UserStudyApiService.set_study_listening_mode_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_result$_Fields[UserStudyApiService.set_study_listening_mode_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_result$_Fields[UserStudyApiService.set_study_listening_mode_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_result$_Fields[UserStudyApiService.set_study_listening_mode_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_args$_Fields = new int[UserStudyApiService.set_study_listening_mode_args._Fields.values().length];
        try {
            // LISTENING_MODE maps to 1 in its own args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_listening_mode_args$_Fields[UserStudyApiService.set_study_listening_mode_args._Fields.LISTENING_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_result$_Fields = new int[UserStudyApiService.set_study_chn_mode_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_result$_Fields[UserStudyApiService.set_study_chn_mode_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_result$_Fields[UserStudyApiService.set_study_chn_mode_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_result$_Fields[UserStudyApiService.set_study_chn_mode_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_args$_Fields = new int[UserStudyApiService.set_study_chn_mode_args._Fields.values().length];
        try {
            // CHN_MODE maps to 1. This is the last of the mode-setting args tables.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$set_study_chn_mode_args$_Fields[UserStudyApiService.set_study_chn_mode_args._Fields.CHN_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // This result table is followed by two arrays that are created with no entries: this
        // call's args table and, after the user_basic_info result table, that call's args table.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_result$_Fields = new int[UserStudyApiService.user_limit_info_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_result$_Fields[UserStudyApiService.user_limit_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_result$_Fields[UserStudyApiService.user_limit_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_result$_Fields[UserStudyApiService.user_limit_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This array is created with no writes after it, so every slot stays 0.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_limit_info_args$_Fields = new int[UserStudyApiService.user_limit_info_args._Fields.values().length];
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_result$_Fields = new int[UserStudyApiService.user_basic_info_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_result$_Fields[UserStudyApiService.user_basic_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_result$_Fields[UserStudyApiService.user_basic_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_result$_Fields[UserStudyApiService.user_basic_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Left all zeros as well. The next line moves on straight to the delete_word_note result
        // table.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_basic_info_args$_Fields = new int[UserStudyApiService.user_basic_info_args._Fields.values().length];
        // This table receives only two writes, BOOM and BOMB, so the highest number in it is 2.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_result$_Fields = new int[UserStudyApiService.delete_word_note_result._Fields.values().length];
        try {
            // BOOM is written first here, so it gets 1. In the result tables that also list
            // SUCCESS, BOOM gets 2 instead.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_result$_Fields[UserStudyApiService.delete_word_note_result._Fields.BOOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // BOMB gets 2 here, one less than the 3 it gets in the three-entry result tables.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_result$_Fields[UserStudyApiService.delete_word_note_result._Fields.BOMB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_args$_Fields = new int[UserStudyApiService.delete_word_note_args._Fields.values().length];
        try {
            // TOPIC_ID maps to 1. It is the only entry in the delete_word_note args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_word_note_args$_Fields[UserStudyApiService.delete_word_note_args._Fields.TOPIC_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Back to the three-entry result pattern, for get_word_note_version_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_result$_Fields = new int[UserStudyApiService.get_word_note_version_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_result$_Fields[UserStudyApiService.get_word_note_version_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_result$_Fields[UserStudyApiService.get_word_note_version_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_result$_Fields[UserStudyApiService.get_word_note_version_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_args$_Fields = new int[UserStudyApiService.get_word_note_version_args._Fields.values().length];
        try {
            // TOPIC_IDS maps to 1 here. The get_word_note args table below also writes a constant
            // named TOPIC_IDS, but through its own enum into its own array.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_version_args$_Fields[UserStudyApiService.get_word_note_version_args._Fields.TOPIC_IDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_result$_Fields = new int[UserStudyApiService.get_word_note_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_result$_Fields[UserStudyApiService.get_word_note_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_result$_Fields[UserStudyApiService.get_word_note_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_result$_Fields[UserStudyApiService.get_word_note_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_args$_Fields = new int[UserStudyApiService.get_word_note_args._Fields.values().length];
        try {
            // Same constant name and number as in the version args table, but written into
            // get_word_note_args's own array.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_word_note_args$_Fields[UserStudyApiService.get_word_note_args._Fields.TOPIC_IDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Like delete_word_note_result, this table lists only BOOM and BOMB, numbered 1 and 2.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_result$_Fields = new int[UserStudyApiService.update_word_note_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_result$_Fields[UserStudyApiService.update_word_note_result._Fields.BOOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_result$_Fields[UserStudyApiService.update_word_note_result._Fields.BOMB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_args$_Fields = new int[UserStudyApiService.update_word_note_args._Fields.values().length];
        try {
            // NOTE maps to 1. It is the single entry of the update_word_note args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_word_note_args$_Fields[UserStudyApiService.update_word_note_args._Fields.NOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The v2 roadmap tables come before the plain roadmap tables. Each pair has its own enums
        // and arrays, so their order here changes no values.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_result$_Fields = new int[UserStudyApiService.roadmap_by_word_level_v2_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_result$_Fields[UserStudyApiService.roadmap_by_word_level_v2_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_result$_Fields[UserStudyApiService.roadmap_by_word_level_v2_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_result$_Fields[UserStudyApiService.roadmap_by_word_level_v2_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_args$_Fields = new int[UserStudyApiService.roadmap_by_word_level_v2_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1 in the v2 roadmap args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_v2_args$_Fields[UserStudyApiService.roadmap_by_word_level_v2_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_result$_Fields = new int[UserStudyApiService.roadmap_by_word_level_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_result$_Fields[UserStudyApiService.roadmap_by_word_level_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_result$_Fields[UserStudyApiService.roadmap_by_word_level_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_result$_Fields[UserStudyApiService.roadmap_by_word_level_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_args$_Fields = new int[UserStudyApiService.roadmap_by_word_level_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1 in the plain roadmap args table too, through a different enum.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$roadmap_by_word_level_args$_Fields[UserStudyApiService.roadmap_by_word_level_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table. The args table for this call, created right after it, stays
        // all zeros.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_result$_Fields = new int[UserStudyApiService.get_all_selected_book_plan_info_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_result$_Fields[UserStudyApiService.get_all_selected_book_plan_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_result$_Fields[UserStudyApiService.get_all_selected_book_plan_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_result$_Fields[UserStudyApiService.get_all_selected_book_plan_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This array is created and never written, so every slot stays 0.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_book_plan_info_args$_Fields = new int[UserStudyApiService.get_all_selected_book_plan_info_args._Fields.values().length];
        // Three-entry result table. Again, this call's args table is left empty.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_result$_Fields = new int[UserStudyApiService.get_all_selected_books_info_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_result$_Fields[UserStudyApiService.get_all_selected_books_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_result$_Fields[UserStudyApiService.get_all_selected_books_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_result$_Fields[UserStudyApiService.get_all_selected_books_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created with no entries, so every slot stays 0.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_selected_books_info_args$_Fields = new int[UserStudyApiService.get_all_selected_books_info_args._Fields.values().length];
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_result$_Fields = new int[UserStudyApiService.select_book_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_result$_Fields[UserStudyApiService.select_book_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_result$_Fields[UserStudyApiService.select_book_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_result$_Fields[UserStudyApiService.select_book_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The args table for select_book receives three writes in a row, numbered 1 through 3.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_args$_Fields = new int[UserStudyApiService.select_book_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1 and is the first of this table's three entries.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_args$_Fields[UserStudyApiService.select_book_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // DAILY_PLAN_COUNT maps to 2. If this write failed, REVIEW_PLAN_COUNT would still
            // receive 3, because each write has its own try.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_args$_Fields[UserStudyApiService.select_book_args._Fields.DAILY_PLAN_COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // REVIEW_PLAN_COUNT maps to 3. These numbers would stay the same even if the enum
            // declared the three constants in another order.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$select_book_args$_Fields[UserStudyApiService.select_book_args._Fields.REVIEW_PLAN_COUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table. The args table for this call, created right after it, stays
        // all zeros.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_result$_Fields = new int[UserStudyApiService.get_all_books_basic_info_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_result$_Fields[UserStudyApiService.get_all_books_basic_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_result$_Fields[UserStudyApiService.get_all_books_basic_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_result$_Fields[UserStudyApiService.get_all_books_basic_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created with no writes after it, so every slot stays 0.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_books_basic_info_args$_Fields = new int[UserStudyApiService.get_all_books_basic_info_args._Fields.values().length];
        // Three-entry result table, followed immediately by an all-zero args table.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_result$_Fields = new int[UserStudyApiService.get_achievement_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_result$_Fields[UserStudyApiService.get_achievement_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_result$_Fields[UserStudyApiService.get_achievement_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_result$_Fields[UserStudyApiService.get_achievement_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Left all zeros, like the other args tables that have no writes after them.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_achievement_args$_Fields = new int[UserStudyApiService.get_achievement_args._Fields.values().length];
        // Same SUCCESS, BOOM, BOMB numbering as the other result tables, for
        // delete_done_score_data_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_result$_Fields = new int[UserStudyApiService.delete_done_score_data_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_result$_Fields[UserStudyApiService.delete_done_score_data_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_result$_Fields[UserStudyApiService.delete_done_score_data_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_result$_Fields[UserStudyApiService.delete_done_score_data_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_args$_Fields = new int[UserStudyApiService.delete_done_score_data_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1. It is the only entry of this args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_done_score_data_args$_Fields[UserStudyApiService.delete_done_score_data_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table for reset_done_score_data_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_result$_Fields = new int[UserStudyApiService.reset_done_score_data_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_result$_Fields[UserStudyApiService.reset_done_score_data_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_result$_Fields[UserStudyApiService.reset_done_score_data_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_result$_Fields[UserStudyApiService.reset_done_score_data_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_args$_Fields = new int[UserStudyApiService.reset_done_score_data_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1 here as well, resolved through reset_done_score_data_args._Fields.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$reset_done_score_data_args$_Fields[UserStudyApiService.reset_done_score_data_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table. It is followed by the only four-entry args table.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_result$_Fields = new int[UserStudyApiService.update_done_data_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_result$_Fields[UserStudyApiService.update_done_data_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_result$_Fields[UserStudyApiService.update_done_data_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_result$_Fields[UserStudyApiService.update_done_data_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_args$_Fields = new int[UserStudyApiService.update_done_data_args._Fields.values().length];
        try {
            // LAST_SYNC_AT maps to 1 and is the first of this table's four writes.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_args$_Fields[UserStudyApiService.update_done_data_args._Fields.LAST_SYNC_AT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // ARR_DONE_RECORDS maps to 2.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_args$_Fields[UserStudyApiService.update_done_data_args._Fields.ARR_DONE_RECORDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // CURRENT_WORD_LEVEL_ID maps to 3.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_args$_Fields[UserStudyApiService.update_done_data_args._Fields.CURRENT_WORD_LEVEL_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // IS_TODAY_COMPLETED maps to 4, the largest number written into any table here.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$update_done_data_args$_Fields[UserStudyApiService.update_done_data_args._Fields.IS_TODAY_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table for merge_already_learned_words_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_result$_Fields = new int[UserStudyApiService.merge_already_learned_words_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_result$_Fields[UserStudyApiService.merge_already_learned_words_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_result$_Fields[UserStudyApiService.merge_already_learned_words_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_result$_Fields[UserStudyApiService.merge_already_learned_words_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_args$_Fields = new int[UserStudyApiService.merge_already_learned_words_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1. It is the only entry in this args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$merge_already_learned_words_args$_Fields[UserStudyApiService.merge_already_learned_words_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table for get_learned_words_list_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_result$_Fields = new int[UserStudyApiService.get_learned_words_list_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_result$_Fields[UserStudyApiService.get_learned_words_list_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_result$_Fields[UserStudyApiService.get_learned_words_list_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_result$_Fields[UserStudyApiService.get_learned_words_list_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_args$_Fields = new int[UserStudyApiService.get_learned_words_list_args._Fields.values().length];
        try {
            // BOOK_ID maps to 1 in this call's own args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_learned_words_list_args$_Fields[UserStudyApiService.get_learned_words_list_args._Fields.BOOK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table for get_daka_base_info_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_result$_Fields = new int[UserStudyApiService.get_daka_base_info_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_result$_Fields[UserStudyApiService.get_daka_base_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_result$_Fields[UserStudyApiService.get_daka_base_info_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_result$_Fields[UserStudyApiService.get_daka_base_info_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_args$_Fields = new int[UserStudyApiService.get_daka_base_info_args._Fields.values().length];
        try {
            // BEGIN_DATE maps to 1.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_args$_Fields[UserStudyApiService.get_daka_base_info_args._Fields.BEGIN_DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // END_DATE maps to 2, which completes this two-entry args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_daka_base_info_args$_Fields[UserStudyApiService.get_daka_base_info_args._Fields.END_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table for show_color_egg_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_result$_Fields = new int[UserStudyApiService.show_color_egg_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_result$_Fields[UserStudyApiService.show_color_egg_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_result$_Fields[UserStudyApiService.show_color_egg_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_result$_Fields[UserStudyApiService.show_color_egg_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_args$_Fields = new int[UserStudyApiService.show_color_egg_args._Fields.values().length];
        try {
            // WHAT maps to 1. It is the only entry in this args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$show_color_egg_args$_Fields[UserStudyApiService.show_color_egg_args._Fields.WHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table for user_finish_book_faunt_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_result$_Fields = new int[UserStudyApiService.user_finish_book_faunt_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_result$_Fields[UserStudyApiService.user_finish_book_faunt_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_result$_Fields[UserStudyApiService.user_finish_book_faunt_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_result$_Fields[UserStudyApiService.user_finish_book_faunt_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_args$_Fields = new int[UserStudyApiService.user_finish_book_faunt_args._Fields.values().length];
        try {
            // WORD_LEVEL_ID maps to 1.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_args$_Fields[UserStudyApiService.user_finish_book_faunt_args._Fields.WORD_LEVEL_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // REVIEW_ROUND maps to 2, which completes this two-entry args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_finish_book_faunt_args$_Fields[UserStudyApiService.user_finish_book_faunt_args._Fields.REVIEW_ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The v2 daka tables are filled before the plain daka tables, and each pair keeps its own
        // numbering.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_result$_Fields = new int[UserStudyApiService.user_daka_v2_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_result$_Fields[UserStudyApiService.user_daka_v2_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_result$_Fields[UserStudyApiService.user_daka_v2_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_result$_Fields[UserStudyApiService.user_daka_v2_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_args$_Fields = new int[UserStudyApiService.user_daka_v2_args._Fields.values().length];
        try {
            // DAKA_REQUEST maps to 1 in the v2 args table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_v2_args$_Fields[UserStudyApiService.user_daka_v2_args._Fields.DAKA_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_result$_Fields = new int[UserStudyApiService.user_daka_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_result$_Fields[UserStudyApiService.user_daka_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_result$_Fields[UserStudyApiService.user_daka_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_result$_Fields[UserStudyApiService.user_daka_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_args$_Fields = new int[UserStudyApiService.user_daka_args._Fields.values().length];
        try {
            // DAKA_REQUEST maps to 1 here too, resolved through user_daka_args._Fields instead of
            // the v2 enum.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$user_daka_args$_Fields[UserStudyApiService.user_daka_args._Fields.DAKA_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Three-entry result table. Its args table, created right after it, stays all zeros.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_result$_Fields = new int[UserStudyApiService.get_collect_words_updated_at_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_result$_Fields[UserStudyApiService.get_collect_words_updated_at_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_result$_Fields[UserStudyApiService.get_collect_words_updated_at_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_result$_Fields[UserStudyApiService.get_collect_words_updated_at_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created and never written, so every slot stays 0.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_collect_words_updated_at_args$_Fields = new int[UserStudyApiService.get_collect_words_updated_at_args._Fields.values().length];
        // Three-entry result table. Its args table, created right after it, also stays all zeros.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_result$_Fields = new int[UserStudyApiService.get_all_collect_words_v2_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_result$_Fields[UserStudyApiService.get_all_collect_words_v2_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_result$_Fields[UserStudyApiService.get_all_collect_words_v2_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_result$_Fields[UserStudyApiService.get_all_collect_words_v2_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Left all zeros.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_v2_args$_Fields = new int[UserStudyApiService.get_all_collect_words_v2_args._Fields.values().length];
        // Three-entry result table. Its args table is also left empty.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_result$_Fields = new int[UserStudyApiService.get_all_collect_words_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_result$_Fields[UserStudyApiService.get_all_collect_words_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_result$_Fields[UserStudyApiService.get_all_collect_words_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_result$_Fields[UserStudyApiService.get_all_collect_words_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Left all zeros. This is the last of the ten args tables with no writes.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$get_all_collect_words_args$_Fields = new int[UserStudyApiService.get_all_collect_words_args._Fields.values().length];
        // Three-entry result table for delete_collect_words_result.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_result$_Fields = new int[UserStudyApiService.delete_collect_words_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_result$_Fields[UserStudyApiService.delete_collect_words_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_result$_Fields[UserStudyApiService.delete_collect_words_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_result$_Fields[UserStudyApiService.delete_collect_words_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_args$_Fields = new int[UserStudyApiService.delete_collect_words_args._Fields.values().length];
        try {
            // WORDS maps to 1.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_args$_Fields[UserStudyApiService.delete_collect_words_args._Fields.WORDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // LAST_UPDATED_AT maps to 2. The add_collect_words args table below repeats these two
            // names and numbers through its own enum.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$delete_collect_words_args$_Fields[UserStudyApiService.delete_collect_words_args._Fields.LAST_UPDATED_AT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The last result table, filled with the same SUCCESS, BOOM, BOMB numbering.
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_result$_Fields = new int[UserStudyApiService.add_collect_words_result._Fields.values().length];
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_result$_Fields[UserStudyApiService.add_collect_words_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_result$_Fields[UserStudyApiService.add_collect_words_result._Fields.BOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_result$_Fields[UserStudyApiService.add_collect_words_result._Fields.BOMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_args$_Fields = new int[UserStudyApiService.add_collect_words_args._Fields.values().length];
        try {
            // WORDS maps to 1 in the final table.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_args$_Fields[UserStudyApiService.add_collect_words_args._Fields.WORDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // LAST_UPDATED_AT maps to 2. This is the last write, and once it finishes, class
            // initialization is done and every table is complete.
            $SwitchMap$com$cyvofen$online$user_study_api$UserStudyApiService$add_collect_words_args$_Fields[UserStudyApiService.add_collect_words_args._Fields.LAST_UPDATED_AT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
