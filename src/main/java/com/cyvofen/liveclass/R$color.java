/*
 * Holds one int constant per color resource the app can look up, and each constant is an Android
 * resource identifier, not a color value. Code passes a constant to Resources.getColor,
 * ContextCompat.getColor or Resources.getColorStateList to get the actual color from the packaged
 * resources. Every value shares the high bits 0x7f06 and differs only in the low 16 bits. Those
 * bits run from 0x0000 to 0x01d3 with no gaps or repeats, which gives 468 distinct identifiers
 * ordered by the string order of their names. The class keeps no state and has no methods, so it
 * is used only through static field reads.
 */
package com.cyvofen.liveclass;

/**
 * Being final, the class cannot be subclassed, and with the private constructor below it serves
 * only as a holder of static constants. Each field is a static final int set from a literal, so
 * Java treats it as a compile-time constant and copies the number into every class that reads it.
 * A class compiled against an earlier copy of this table keeps the old number until that class is
 * compiled again.
 */
public final class R$color {
    /**
     * The identifier 0x7f060000 has three parts. The top byte 0x7f is the package byte Android
     * gives an app's own resources, while framework resources use 0x01. The next byte 0x06 is the
     * type slot that every field in this class shares. The low 16 bits hold the entry index, here
     * 0. So this name is entry 0 and the last field, yellow1, is entry 0x01d3 = 467.
     */
    public static final int Abit_Black = 0x7f060000;
    public static final int AliceBlue = 0x7f060001;
    public static final int AntiqueWhite = 0x7f060002;
    public static final int Aqua = 0x7f060003;
    public static final int Aquamarine = 0x7f060004;
    public static final int Azure = 0x7f060005;
    public static final int Beige = 0x7f060006;
    public static final int Bisque = 0x7f060007;
    /**
     * Field names are case-sensitive and name separate resources. Black is 0x7f060008 (entry 8),
     * black further down is 0x7f0600bc (entry 188), and color_black is 0x7f0600e3 (entry 227).
     * These are three different identifiers. Changing only the case of a reference picks a
     * different entry, and nothing shown here says whether those entries resolve to the same
     * color.
     */
    public static final int Black = 0x7f060008;
    public static final int BlanchedAlmond = 0x7f060009;
    public static final int Blue = 0x7f06000a;
    public static final int BlueViolet = 0x7f06000b;
    public static final int Brown = 0x7f06000c;
    public static final int BurlyWood = 0x7f06000d;
    public static final int CadetBlue = 0x7f06000e;
    public static final int Chartreuse = 0x7f06000f;
    public static final int Chocolate = 0x7f060010;
    public static final int Coral = 0x7f060011;
    public static final int CornflowerBlue = 0x7f060012;
    public static final int Cornsilk = 0x7f060013;
    public static final int Crimson = 0x7f060014;
    public static final int Cyan = 0x7f060015;
    public static final int DarkBlue = 0x7f060016;
    public static final int DarkCyan = 0x7f060017;
    public static final int DarkGoldenrod = 0x7f060018;
    public static final int DarkGray = 0x7f060019;
    /**
     * A name that is a prefix of another sorts first, so the Dark entries run DarkGray 0x19 (25),
     * DarkGrayFaded 0x1a (26), DarkGrayFaded2 0x1b (27) and then DarkGreen 0x1c (28). Each longer
     * name goes right after its shorter prefix and before the next differing letter.
     */
    public static final int DarkGrayFaded = 0x7f06001a;
    public static final int DarkGrayFaded2 = 0x7f06001b;
    public static final int DarkGreen = 0x7f06001c;
    public static final int DarkKhaki = 0x7f06001d;
    public static final int DarkMagenta = 0x7f06001e;
    public static final int DarkOliveGreen = 0x7f06001f;
    public static final int DarkOrange = 0x7f060020;
    public static final int DarkOrchid = 0x7f060021;
    public static final int DarkRed = 0x7f060022;
    public static final int DarkSalmon = 0x7f060023;
    public static final int DarkSeaGreen = 0x7f060024;
    public static final int DarkSlateBlue = 0x7f060025;
    public static final int DarkSlateGray = 0x7f060026;
    public static final int DarkTurquoise = 0x7f060027;
    public static final int DarkViolet = 0x7f060028;
    public static final int DeepPink = 0x7f060029;
    public static final int DeepSkyBlue = 0x7f06002a;
    public static final int DimGray = 0x7f06002b;
    public static final int DodgerBlue = 0x7f06002c;
    public static final int FireBrick = 0x7f06002d;
    public static final int FloralWhite = 0x7f06002e;
    public static final int ForestGreen = 0x7f06002f;
    public static final int Fuchsia = 0x7f060030;
    public static final int Gainsboro = 0x7f060031;
    public static final int GhostWhite = 0x7f060032;
    public static final int Gold = 0x7f060033;
    public static final int Goldenrod = 0x7f060034;
    public static final int Gray = 0x7f060035;
    public static final int Green = 0x7f060036;
    public static final int GreenYellow = 0x7f060037;
    public static final int Honeydew = 0x7f060038;
    public static final int HotPink = 0x7f060039;
    public static final int IndianRed = 0x7f06003a;
    public static final int Indigo = 0x7f06003b;
    public static final int Ivory = 0x7f06003c;
    public static final int Khaki = 0x7f06003d;
    public static final int Lavender = 0x7f06003e;
    public static final int LavenderBlush = 0x7f06003f;
    public static final int LawnGreen = 0x7f060040;
    public static final int LemonChiffon = 0x7f060041;
    public static final int LightBlue = 0x7f060042;
    public static final int LightCoral = 0x7f060043;
    public static final int LightCyan = 0x7f060044;
    public static final int LightGoldenrodYellow = 0x7f060045;
    public static final int LightGreen = 0x7f060046;
    /**
     * This entry is spelled LightGrey, while its neighbours LightSlateGray, DarkGray and Gray use
     * Gray. A reference to LightGray will not compile because no such field exists in this class.
     * Use the spelling exactly as declared.
     */
    public static final int LightGrey = 0x7f060047;
    public static final int LightPink = 0x7f060048;
    public static final int LightSalmon = 0x7f060049;
    public static final int LightSeaGreen = 0x7f06004a;
    public static final int LightSkyBlue = 0x7f06004b;
    public static final int LightSlateGray = 0x7f06004c;
    public static final int LightSteelBlue = 0x7f06004d;
    public static final int LightYellow = 0x7f06004e;
    public static final int Lime = 0x7f06004f;
    public static final int LimeGreen = 0x7f060050;
    public static final int Linen = 0x7f060051;
    public static final int Magenta = 0x7f060052;
    public static final int Maroon = 0x7f060053;
    public static final int MediumAquamarine = 0x7f060054;
    public static final int MediumBlue = 0x7f060055;
    public static final int MediumOrchid = 0x7f060056;
    public static final int MediumPurple = 0x7f060057;
    public static final int MediumSeaGreen = 0x7f060058;
    public static final int MediumSlateBlue = 0x7f060059;
    public static final int MediumSpringGreen = 0x7f06005a;
    public static final int MediumTurquoise = 0x7f06005b;
    public static final int MediumVioletRed = 0x7f06005c;
    public static final int MidnightBlue = 0x7f06005d;
    public static final int MintCream = 0x7f06005e;
    public static final int MistyRose = 0x7f06005f;
    public static final int Moccasin = 0x7f060060;
    public static final int NavajoWhite = 0x7f060061;
    public static final int Navy = 0x7f060062;
    public static final int OldLace = 0x7f060063;
    public static final int Olive = 0x7f060064;
    public static final int OliveDrab = 0x7f060065;
    public static final int Orange = 0x7f060066;
    public static final int OrangeRed = 0x7f060067;
    public static final int Orchid = 0x7f060068;
    public static final int PaleGoldenrod = 0x7f060069;
    public static final int PaleGreen = 0x7f06006a;
    public static final int PaleTurquoise = 0x7f06006b;
    public static final int PaleVioletRed = 0x7f06006c;
    public static final int PapayaWhip = 0x7f06006d;
    public static final int PeachPuff = 0x7f06006e;
    public static final int Peru = 0x7f06006f;
    public static final int Pink = 0x7f060070;
    public static final int Plum = 0x7f060071;
    public static final int PowderBlue = 0x7f060072;
    public static final int Purple = 0x7f060073;
    public static final int Red = 0x7f060074;
    public static final int RosyBrown = 0x7f060075;
    public static final int RoyalBlue = 0x7f060076;
    public static final int SaddleBrown = 0x7f060077;
    public static final int Salmon = 0x7f060078;
    public static final int SandyBrown = 0x7f060079;
    public static final int SeaGreen = 0x7f06007a;
    public static final int Seashell = 0x7f06007b;
    public static final int Sienna = 0x7f06007c;
    public static final int Silver = 0x7f06007d;
    public static final int SkyBlue = 0x7f06007e;
    public static final int SlateBlue = 0x7f06007f;
    public static final int SlateGray = 0x7f060080;
    public static final int Snow = 0x7f060081;
    public static final int SpringGreen = 0x7f060082;
    public static final int SteelBlue = 0x7f060083;
    public static final int Tan = 0x7f060084;
    public static final int Teal = 0x7f060085;
    public static final int Thistle = 0x7f060086;
    public static final int Tomato = 0x7f060087;
    public static final int Turquoise = 0x7f060088;
    public static final int Violet = 0x7f060089;
    public static final int Wheat = 0x7f06008a;
    public static final int White = 0x7f06008b;
    public static final int WhiteSmoke = 0x7f06008c;
    public static final int Yellow = 0x7f06008d;
    /**
     * YellowGreen, at 0x8e (entry 142), is the last capitalized name. Every name starting with an
     * uppercase letter comes before every lowercase one because uppercase letters have lower
     * character codes. Entries 0 through 142 therefore hold the 143 capitalized names.
     */
    public static final int YellowGreen = 0x7f06008e;
    /**
     * The lowercase names start right after YellowGreen, at 0x8f (entry 143), so the index carries
     * on with no break between the two case groups. From here to the end, underscores and digits
     * sort by their character codes. That is why a name can land in a spot that looks out of order
     * when read as words.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f06008f;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060090;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060091;
    public static final int abc_btn_colored_text_material = 0x7f060092;
    public static final int abc_color_highlight_material = 0x7f060093;
    public static final int abc_hint_foreground_material_dark = 0x7f060094;
    public static final int abc_hint_foreground_material_light = 0x7f060095;
    public static final int abc_input_method_navigation_guard = 0x7f060096;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060097;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060098;
    public static final int abc_primary_text_material_dark = 0x7f060099;
    public static final int abc_primary_text_material_light = 0x7f06009a;
    /**
     * abc_search_url_text (0x9b) is followed by its three longer variants, normal, pressed and
     * selected, at 0x9c through 0x9e. The shorter name sorts first, as with DarkGray above, and
     * the suffixes then follow in letter order.
     */
    public static final int abc_search_url_text = 0x7f06009b;
    public static final int abc_search_url_text_normal = 0x7f06009c;
    public static final int abc_search_url_text_pressed = 0x7f06009d;
    public static final int abc_search_url_text_selected = 0x7f06009e;
    public static final int abc_secondary_text_material_dark = 0x7f06009f;
    public static final int abc_secondary_text_material_light = 0x7f0600a0;
    public static final int abc_tint_btn_checkable = 0x7f0600a1;
    public static final int abc_tint_default = 0x7f0600a2;
    public static final int abc_tint_edittext = 0x7f0600a3;
    public static final int abc_tint_seek_thumb = 0x7f0600a4;
    public static final int abc_tint_spinner = 0x7f0600a5;
    public static final int abc_tint_switch_track = 0x7f0600a6;
    public static final int accent_material_dark = 0x7f0600a7;
    public static final int accent_material_light = 0x7f0600a8;
    /**
     * The five activity_buyclass entries take 0xa9 through 0xad in suffix order: bg, btn_disabled,
     * btn_off, btn_on, tip. btn_disabled comes before btn_off because 'd' sorts before 'o', and
     * btn_off comes before btn_on because 'f' sorts before 'n'.
     */
    public static final int activity_buyclass_bg = 0x7f0600a9;
    public static final int activity_buyclass_btn_disabled = 0x7f0600aa;
    public static final int activity_buyclass_btn_off = 0x7f0600ab;
    public static final int activity_buyclass_btn_on = 0x7f0600ac;
    public static final int activity_buyclass_tip = 0x7f0600ad;
    public static final int activity_category_list_title = 0x7f0600ae;
    public static final int activity_class_list_description = 0x7f0600af;
    public static final int activity_classlist_buy = 0x7f0600b0;
    public static final int activity_classlist_offshelf = 0x7f0600b1;
    public static final int activity_main_login_btn_off = 0x7f0600b2;
    public static final int activity_main_login_btn_on = 0x7f0600b3;
    public static final int activity_main_login_text = 0x7f0600b4;
    public static final int activity_user_profile_bg = 0x7f0600b5;
    public static final int activity_user_profile_seprate = 0x7f0600b6;
    public static final int activity_user_profile_tip = 0x7f0600b7;
    public static final int background_floating_material_dark = 0x7f0600b8;
    public static final int background_floating_material_light = 0x7f0600b9;
    public static final int background_material_dark = 0x7f0600ba;
    public static final int background_material_light = 0x7f0600bb;
    /**
     * The black series shows that digits sort as text, not as numbers. black is 0xbc (188), black1
     * is 0xbd (189), black10 is 0xbe (190) and black2 is 0xbf (191). black7_semi sits at 0xc5
     * (197), between black7 at 0xc4 (196) and black8 at 0xc6 (198), because a longer name follows
     * its prefix. The number after "black" is part of the name, not a position in the table.
     */
    public static final int black = 0x7f0600bc;
    public static final int black1 = 0x7f0600bd;
    /**
     * black10 takes entry 190, between black1 (189) and black2 (191), because "black10" and
     * "black2" differ first at '1' versus '2'. A loop that builds names such as "black" + i and
     * looks them up by string gets a different order from this listing.
     */
    public static final int black10 = 0x7f0600be;
    public static final int black2 = 0x7f0600bf;
    public static final int black3 = 0x7f0600c0;
    public static final int black4 = 0x7f0600c1;
    public static final int black5 = 0x7f0600c2;
    public static final int black6 = 0x7f0600c3;
    public static final int black7 = 0x7f0600c4;
    public static final int black7_semi = 0x7f0600c5;
    public static final int black8 = 0x7f0600c6;
    public static final int black9 = 0x7f0600c7;
    public static final int blue1 = 0x7f0600c8;
    public static final int blue2 = 0x7f0600c9;
    public static final int bright_foreground_disabled_material_dark = 0x7f0600ca;
    public static final int bright_foreground_disabled_material_light = 0x7f0600cb;
    public static final int bright_foreground_inverse_material_dark = 0x7f0600cc;
    public static final int bright_foreground_inverse_material_light = 0x7f0600cd;
    public static final int bright_foreground_material_dark = 0x7f0600ce;
    public static final int bright_foreground_material_light = 0x7f0600cf;
    public static final int button_bind_text_color = 0x7f0600d0;
    public static final int button_material_dark = 0x7f0600d1;
    public static final int button_material_light = 0x7f0600d2;
    public static final int cache_manage_delete_text_color = 0x7f0600d3;
    public static final int cardview_dark_background = 0x7f0600d4;
    public static final int cardview_light_background = 0x7f0600d5;
    public static final int cardview_shadow_end_color = 0x7f0600d6;
    public static final int cardview_shadow_start_color = 0x7f0600d7;
    public static final int class_list_single_click_on = 0x7f0600d8;
    public static final int class_list_single_pink = 0x7f0600d9;
    public static final int class_switch_text_color = 0x7f0600da;
    /**
     * colorAccent (0xdb), colorPrimary (0xdc) and colorPrimaryDark (0xdd) come before
     * color_alizarin (0xde). The letters 'A' and 'P' in the fourth-from-last position have lower
     * codes than the underscore '_', so the camel-case names sort ahead of the underscored ones
     * that share the "color" prefix.
     */
    public static final int colorAccent = 0x7f0600db;
    public static final int colorPrimary = 0x7f0600dc;
    public static final int colorPrimaryDark = 0x7f0600dd;
    public static final int color_alizarin = 0x7f0600de;
    public static final int color_amethyst = 0x7f0600df;
    public static final int color_asbestos = 0x7f0600e0;
    public static final int color_belize_hole = 0x7f0600e1;
    public static final int color_bind_phone_num = 0x7f0600e2;
    public static final int color_black = 0x7f0600e3;
    public static final int color_carrot = 0x7f0600e4;
    public static final int color_clouds = 0x7f0600e5;
    public static final int color_concrete = 0x7f0600e6;
    public static final int color_emerald = 0x7f0600e7;
    public static final int color_green_sea = 0x7f0600e8;
    public static final int color_light_white = 0x7f0600e9;
    public static final int color_midnight_blue = 0x7f0600ea;
    public static final int color_nephritis = 0x7f0600eb;
    public static final int color_orange = 0x7f0600ec;
    public static final int color_peter_river = 0x7f0600ed;
    public static final int color_pomegranate = 0x7f0600ee;
    public static final int color_pumpkin = 0x7f0600ef;
    public static final int color_silver = 0x7f0600f0;
    public static final int color_sun_flower = 0x7f0600f1;
    /**
     * color_transparent is 0x7f0600f2 (entry 242), and transparent below is 0x7f0601ab (entry
     * 427). They are two different identifiers. Comparing identifiers with == tells you whether
     * the same resource was named, not whether the colors match. To compare colors, resolve both
     * through Resources first.
     */
    public static final int color_transparent = 0x7f0600f2;
    public static final int color_turquoise = 0x7f0600f3;
    public static final int color_wet_asphalt = 0x7f0600f4;
    public static final int color_white = 0x7f0600f5;
    public static final int color_wisteria = 0x7f0600f6;
    public static final int debug = 0x7f0600f7;
    public static final int defaultBorderFlagColor = 0x7f0600f8;
    public static final int defaultContentColor = 0x7f0600f9;
    public static final int default_disabled = 0x7f0600fa;
    public static final int default_normal = 0x7f0600fb;
    public static final int default_pressed = 0x7f0600fc;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600fd;
    public static final int design_default_color_primary = 0x7f0600fe;
    public static final int design_default_color_primary_dark = 0x7f0600ff;
    public static final int design_error = 0x7f060100;
    public static final int design_fab_shadow_end_color = 0x7f060101;
    public static final int design_fab_shadow_mid_color = 0x7f060102;
    public static final int design_fab_shadow_start_color = 0x7f060103;
    public static final int design_fab_stroke_end_inner_color = 0x7f060104;
    public static final int design_fab_stroke_end_outer_color = 0x7f060105;
    public static final int design_fab_stroke_top_inner_color = 0x7f060106;
    public static final int design_fab_stroke_top_outer_color = 0x7f060107;
    public static final int design_snackbar_background_color = 0x7f060108;
    public static final int design_tint_password_toggle = 0x7f060109;
    public static final int dim_foreground_disabled_material_dark = 0x7f06010a;
    public static final int dim_foreground_disabled_material_light = 0x7f06010b;
    public static final int dim_foreground_material_dark = 0x7f06010c;
    public static final int dim_foreground_material_light = 0x7f06010d;
    public static final int error_color_material_dark = 0x7f06010e;
    public static final int error_color_material_light = 0x7f06010f;
    public static final int foreground_material_dark = 0x7f060110;
    public static final int foreground_material_light = 0x7f060111;
    public static final int free_video_tab_color = 0x7f060112;
    public static final int get_captcha_text_color = 0x7f060113;
    public static final int gplus_color_1 = 0x7f060114;
    public static final int gplus_color_2 = 0x7f060115;
    public static final int gplus_color_3 = 0x7f060116;
    public static final int gplus_color_4 = 0x7f060117;
    /**
     * The gray series follows the same text order as black. gray1 is 0x118 (280), gray10 to gray19
     * fill 0x119 to 0x122 (281 to 290), gray2 is 0x123 (291), and gray9 ends the series at 0x12a
     * (298). That gives 19 consecutive entries, but gray2 is eleventh, not second.
     */
    public static final int gray1 = 0x7f060118;
    public static final int gray10 = 0x7f060119;
    public static final int gray11 = 0x7f06011a;
    public static final int gray12 = 0x7f06011b;
    public static final int gray13 = 0x7f06011c;
    public static final int gray14 = 0x7f06011d;
    public static final int gray15 = 0x7f06011e;
    public static final int gray16 = 0x7f06011f;
    public static final int gray17 = 0x7f060120;
    public static final int gray18 = 0x7f060121;
    public static final int gray19 = 0x7f060122;
    public static final int gray2 = 0x7f060123;
    public static final int gray3 = 0x7f060124;
    public static final int gray4 = 0x7f060125;
    public static final int gray5 = 0x7f060126;
    public static final int gray6 = 0x7f060127;
    public static final int gray7 = 0x7f060128;
    public static final int gray8 = 0x7f060129;
    public static final int gray9 = 0x7f06012a;
    /**
     * green1 to green3 sit at 0x12b to 0x12d (299 to 301). With single-digit suffixes, text order
     * matches number order, so here the entry index and the suffix rise together, unlike the gray
     * and white series.
     */
    public static final int green1 = 0x7f06012b;
    public static final int green2 = 0x7f06012c;
    public static final int green3 = 0x7f06012d;
    public static final int highlighted_text_material_dark = 0x7f06012e;
    public static final int highlighted_text_material_light = 0x7f06012f;
    public static final int holo_blue = 0x7f060130;
    public static final int holo_blue_dark = 0x7f060131;
    public static final int holo_green_dark = 0x7f060132;
    public static final int holo_purple_dark = 0x7f060133;
    public static final int holo_red_dark = 0x7f060134;
    public static final int holo_yellow_dark = 0x7f060135;
    public static final int homepage_select_class_item_text_color = 0x7f060136;
    public static final int homepage_tab_text_color = 0x7f060137;
    public static final int homepage_tab_text_color_off = 0x7f060138;
    public static final int homepage_tab_text_color_on = 0x7f060139;
    public static final int learn_step_text_color = 0x7f06013a;
    public static final int main_color = 0x7f06013b;
    public static final int main_color_pressed = 0x7f06013c;
    public static final int main_text_color = 0x7f06013d;
    public static final int material_blue_grey_800 = 0x7f06013e;
    public static final int material_blue_grey_900 = 0x7f06013f;
    public static final int material_blue_grey_950 = 0x7f060140;
    public static final int material_deep_teal_200 = 0x7f060141;
    public static final int material_deep_teal_500 = 0x7f060142;
    public static final int material_grey_100 = 0x7f060143;
    public static final int material_grey_300 = 0x7f060144;
    public static final int material_grey_50 = 0x7f060145;
    public static final int material_grey_600 = 0x7f060146;
    public static final int material_grey_800 = 0x7f060147;
    public static final int material_grey_850 = 0x7f060148;
    public static final int material_grey_900 = 0x7f060149;
    public static final int mildly_white = 0x7f06014a;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06014b;
    public static final int mtrl_bottom_nav_item_tint = 0x7f06014c;
    public static final int mtrl_btn_bg_color_disabled = 0x7f06014d;
    public static final int mtrl_btn_bg_color_selector = 0x7f06014e;
    public static final int mtrl_btn_ripple_color = 0x7f06014f;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060150;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060151;
    public static final int mtrl_btn_text_color_disabled = 0x7f060152;
    public static final int mtrl_btn_text_color_selector = 0x7f060153;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060154;
    public static final int mtrl_chip_background_color = 0x7f060155;
    public static final int mtrl_chip_close_icon_tint = 0x7f060156;
    public static final int mtrl_chip_ripple_color = 0x7f060157;
    public static final int mtrl_chip_text_color = 0x7f060158;
    public static final int mtrl_fab_ripple_color = 0x7f060159;
    public static final int mtrl_scrim_color = 0x7f06015a;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06015b;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06015c;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06015d;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06015e;
    public static final int mtrl_tabs_ripple_color = 0x7f06015f;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060160;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060161;
    public static final int mtrl_textinput_disabled_color = 0x7f060162;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060163;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060164;
    public static final int nav_drawer_selected_bg = 0x7f060165;
    public static final int notification_action_color_filter = 0x7f060166;
    public static final int notification_icon_bg_color = 0x7f060167;
    public static final int notification_material_background_media_default_color = 0x7f060168;
    /**
     * orange1 to orange8 fill 0x169 to 0x170 (361 to 368) in suffix order, because no two-digit
     * suffix falls between them. Entry 0x16f (367) is orange7, and orange8 is the next value.
     */
    public static final int orange1 = 0x7f060169;
    public static final int orange2 = 0x7f06016a;
    public static final int orange3 = 0x7f06016b;
    public static final int orange4 = 0x7f06016c;
    public static final int orange5 = 0x7f06016d;
    public static final int orange6 = 0x7f06016e;
    public static final int orange7 = 0x7f06016f;
    public static final int orange8 = 0x7f060170;
    public static final int pink1 = 0x7f060171;
    public static final int pink2 = 0x7f060172;
    public static final int pink3 = 0x7f060173;
    public static final int pocket_color_1 = 0x7f060174;
    public static final int pocket_color_2 = 0x7f060175;
    public static final int pocket_color_3 = 0x7f060176;
    public static final int pocket_color_4 = 0x7f060177;
    public static final int primary_dark_material_dark = 0x7f060178;
    public static final int primary_dark_material_light = 0x7f060179;
    public static final int primary_material_dark = 0x7f06017a;
    public static final int primary_material_light = 0x7f06017b;
    public static final int primary_text_default_material_dark = 0x7f06017c;
    public static final int primary_text_default_material_light = 0x7f06017d;
    public static final int primary_text_disabled_material_dark = 0x7f06017e;
    public static final int primary_text_disabled_material_light = 0x7f06017f;
    public static final int purple1 = 0x7f060180;
    public static final int purple2 = 0x7f060181;
    public static final int purple3 = 0x7f060182;
    /**
     * real_title_text_color at 0x183 (387) comes before the reall_ entries at 0x184 to 0x188 (388
     * to 392). The two names differ first at '_' versus 'l', and the underscore has the lower
     * code. A name that looks like a shorter word can still sort after a near neighbour.
     */
    public static final int real_title_text_color = 0x7f060183;
    public static final int reall_category_background = 0x7f060184;
    public static final int reall_grey = 0x7f060185;
    public static final int reall_grey2 = 0x7f060186;
    public static final int reall_grey3 = 0x7f060187;
    public static final int reall_text_color1 = 0x7f060188;
    public static final int red1 = 0x7f060189;
    public static final int ripple_material_dark = 0x7f06018a;
    public static final int ripple_material_light = 0x7f06018b;
    public static final int sec_verify_background_transparent = 0x7f06018c;
    public static final int sec_verify_common_bg = 0x7f06018d;
    public static final int sec_verify_gui_text_color_common_gray_lighter = 0x7f06018e;
    public static final int sec_verify_main_color = 0x7f06018f;
    public static final int sec_verify_text_color_blue = 0x7f060190;
    public static final int sec_verify_text_color_common_black = 0x7f060191;
    public static final int sec_verify_text_color_common_gray = 0x7f060192;
    public static final int sec_verify_text_color_common_gray_light = 0x7f060193;
    public static final int sec_verify_text_color_common_red = 0x7f060194;
    public static final int sec_verify_text_color_common_white = 0x7f060195;
    public static final int secondary_text_default_material_dark = 0x7f060196;
    public static final int secondary_text_default_material_light = 0x7f060197;
    public static final int secondary_text_disabled_material_dark = 0x7f060198;
    public static final int secondary_text_disabled_material_light = 0x7f060199;
    public static final int seperator_line_color = 0x7f06019a;
    public static final int settings_text_color = 0x7f06019b;
    public static final int show_video_status_bg = 0x7f06019c;
    public static final int swiplayout_color1 = 0x7f06019d;
    public static final int swiplayout_color2 = 0x7f06019e;
    public static final int swiplayout_color3 = 0x7f06019f;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601a0;
    public static final int switch_thumb_disabled_material_light = 0x7f0601a1;
    public static final int switch_thumb_material_dark = 0x7f0601a2;
    public static final int switch_thumb_material_light = 0x7f0601a3;
    public static final int switch_thumb_normal_material_dark = 0x7f0601a4;
    public static final int switch_thumb_normal_material_light = 0x7f0601a5;
    public static final int tab_item_text_color = 0x7f0601a6;
    /**
     * test at 0x1a7 (423) sits between tab_item_text_color (0x1a6) and tooltip_background_dark
     * (0x1a8). Its place comes only from its name, like every other entry. Nothing in this class
     * marks any entry as special or exempt from lookup.
     */
    public static final int test = 0x7f0601a7;
    public static final int tooltip_background_dark = 0x7f0601a8;
    public static final int tooltip_background_light = 0x7f0601a9;
    public static final int topbarline = 0x7f0601aa;
    /**
     * transparent is entry 427. It has its own identifier, separate from color_transparent at
     * entry 242. A caller holding one value cannot get the other by adding or subtracting an
     * offset, because the gap comes only from how the names happen to sort.
     */
    public static final int transparent = 0x7f0601ab;
    /**
     * The ucrop_ entries fill 0x1ac to 0x1b9 (428 to 441), 14 names in a row. ucrop_color_widget,
     * ucrop_color_widget_active, ucrop_color_widget_background and ucrop_color_widget_text follow
     * one another under the prefix rule, and ucrop_scale_text_view_selector comes last because 's'
     * sorts after 'c'.
     */
    public static final int ucrop_color_crop_background = 0x7f0601ac;
    public static final int ucrop_color_default_crop_frame = 0x7f0601ad;
    public static final int ucrop_color_default_crop_grid = 0x7f0601ae;
    public static final int ucrop_color_default_dimmed = 0x7f0601af;
    public static final int ucrop_color_default_logo = 0x7f0601b0;
    public static final int ucrop_color_progress_wheel_line = 0x7f0601b1;
    public static final int ucrop_color_statusbar = 0x7f0601b2;
    public static final int ucrop_color_toolbar = 0x7f0601b3;
    public static final int ucrop_color_toolbar_widget = 0x7f0601b4;
    public static final int ucrop_color_widget = 0x7f0601b5;
    public static final int ucrop_color_widget_active = 0x7f0601b6;
    public static final int ucrop_color_widget_background = 0x7f0601b7;
    public static final int ucrop_color_widget_text = 0x7f0601b8;
    public static final int ucrop_scale_text_view_selector = 0x7f0601b9;
    public static final int video_judge_text_color = 0x7f0601ba;
    public static final int watch_class_chat_bubble_bg = 0x7f0601bb;
    public static final int watch_class_chat_question = 0x7f0601bc;
    public static final int watch_class_chat_single_name = 0x7f0601bd;
    public static final int watch_class_tab_indicator_on = 0x7f0601be;
    /**
     * The white series is the longest numbered run. white1 is 0x1bf (447), white10 to white19 take
     * 0x1c0 to 0x1c9 (448 to 457), white2 is 0x1ca (458), white20 is 0x1cb (459), and white3 to
     * white9 end at 0x1d2 (466). That makes 20 consecutive entries, with white20 placed right
     * after white2.
     */
    public static final int white1 = 0x7f0601bf;
    public static final int white10 = 0x7f0601c0;
    public static final int white11 = 0x7f0601c1;
    public static final int white12 = 0x7f0601c2;
    public static final int white13 = 0x7f0601c3;
    public static final int white14 = 0x7f0601c4;
    public static final int white15 = 0x7f0601c5;
    public static final int white16 = 0x7f0601c6;
    public static final int white17 = 0x7f0601c7;
    public static final int white18 = 0x7f0601c8;
    public static final int white19 = 0x7f0601c9;
    public static final int white2 = 0x7f0601ca;
    public static final int white20 = 0x7f0601cb;
    public static final int white3 = 0x7f0601cc;
    public static final int white4 = 0x7f0601cd;
    public static final int white5 = 0x7f0601ce;
    public static final int white6 = 0x7f0601cf;
    public static final int white7 = 0x7f0601d0;
    public static final int white8 = 0x7f0601d1;
    public static final int white9 = 0x7f0601d2;
    /**
     * yellow1 at 0x7f0601d3 (entry 467) is the highest value. Any identifier in the 0x7f06 slot
     * above 0x01d3 has no matching field in this class. Counting from entry 0 at Abit_Black, the
     * class declares exactly 468 color constants.
     */
    public static final int yellow1 = 0x7f0601d3;

    /**
     * The private constructor blocks creation from outside the class. The body is empty because
     * every field is a static constant that is set before any instance could exist, so an instance
     * would carry no data of its own.
     */
    private R$color() {
    }
}
