/*
 * Maps every drawable resource name to its integer ID, with package byte 7f and type byte 02. The
 * names are listed in plain character order, and the entry indexes climb with them from 0x00 (am)
 * to 0xf6 (wuranl_6), so the ID order is the text order of the names. Because digits are compared
 * as characters, numbered families do not get their IDs in numeric order, and one member's ID
 * cannot be computed from another's. The values are constants that Java copies into the code that
 * uses them, so that code must be compiled again after any change here.
 */
package com.dorsaza.lnhbt;

public final class R$drawable {
        public static final int am=0x7f020000;
        /**
         * aqi (0x01) comes before aqi_press (0x02) because a name that is a prefix of another
         * always sorts first.
         */
        public static final int aqi=0x7f020001;
        public static final int aqi_press=0x7f020002;
        public static final int arrow_list=0x7f020003;
        public static final int arrow_list2=0x7f020004;
        public static final int bar_bg=0x7f020005;
        public static final int bar_selected=0x7f020006;
        public static final int bar_selected_1=0x7f020007;
        public static final int bar_title_bg=0x7f020008;
        public static final int bg_dialog_shape=0x7f020009;
        public static final int border_re=0x7f02000a;
        public static final int btn_bottom_filter_normal=0x7f02000b;
        public static final int btn_message_more_normal=0x7f02000c;
        public static final int btn_right_bg=0x7f02000d;
        public static final int btn_right_bg_mapview=0x7f02000e;
        public static final int btn_round_normal=0x7f02000f;
        public static final int btn_round_press=0x7f020010;
        public static final int button_bg=0x7f020011;
        public static final int button_left=0x7f020012;
        public static final int button_right=0x7f020013;
        public static final int button_select=0x7f020014;
        public static final int button_selector=0x7f020015;
        /**
         * cg1 to cg12 show the text order of numbered names: cg1 is 0x16, cg10 to cg12 follow at
         * 0x17 to 0x19, and cg2 comes only at 0x1a, so cg2 is not cg1 + 1. The same holds for the
         * co, cp, cr, cs, cy, cz and gr families below, each with twelve members.
         */
        public static final int cg1=0x7f020016;
        public static final int cg10=0x7f020017;
        public static final int cg11=0x7f020018;
        public static final int cg12=0x7f020019;
        public static final int cg2=0x7f02001a;
        public static final int cg3=0x7f02001b;
        public static final int cg4=0x7f02001c;
        public static final int cg5=0x7f02001d;
        public static final int cg6=0x7f02001e;
        public static final int cg7=0x7f02001f;
        public static final int cg8=0x7f020020;
        public static final int cg9=0x7f020021;
        public static final int chart_bg=0x7f020022;
        /**
         * cion_0 to cion_6 have single-digit suffixes, so their text order matches their numbers
         * and the IDs are consecutive: cion_k is 0x7f020023 + k, for example cion_6 is 0x7f020029.
         */
        public static final int cion_0=0x7f020023;
        public static final int cion_1=0x7f020024;
        public static final int cion_2=0x7f020025;
        public static final int cion_3=0x7f020026;
        public static final int cion_4=0x7f020027;
        public static final int cion_5=0x7f020028;
        public static final int cion_6=0x7f020029;
        /**
         * co1 starts at 0x2a right after cion_6, because the second letter i in cion comes before
         * o.
         */
        public static final int co1=0x7f02002a;
        public static final int co10=0x7f02002b;
        public static final int co11=0x7f02002c;
        public static final int co12=0x7f02002d;
        public static final int co2=0x7f02002e;
        public static final int co3=0x7f02002f;
        public static final int co4=0x7f020030;
        public static final int co5=0x7f020031;
        public static final int co6=0x7f020032;
        public static final int co7=0x7f020033;
        public static final int co8=0x7f020034;
        public static final int co9=0x7f020035;
        public static final int cp1=0x7f020036;
        public static final int cp10=0x7f020037;
        public static final int cp11=0x7f020038;
        public static final int cp12=0x7f020039;
        public static final int cp2=0x7f02003a;
        public static final int cp3=0x7f02003b;
        public static final int cp4=0x7f02003c;
        public static final int cp5=0x7f02003d;
        public static final int cp6=0x7f02003e;
        public static final int cp7=0x7f02003f;
        public static final int cp8=0x7f020040;
        public static final int cp9=0x7f020041;
        public static final int cr1=0x7f020042;
        public static final int cr10=0x7f020043;
        public static final int cr11=0x7f020044;
        public static final int cr12=0x7f020045;
        public static final int cr2=0x7f020046;
        public static final int cr3=0x7f020047;
        public static final int cr4=0x7f020048;
        public static final int cr5=0x7f020049;
        public static final int cr6=0x7f02004a;
        public static final int cr7=0x7f02004b;
        public static final int cr8=0x7f02004c;
        public static final int cr9=0x7f02004d;
        public static final int cs1=0x7f02004e;
        public static final int cs10=0x7f02004f;
        public static final int cs11=0x7f020050;
        public static final int cs12=0x7f020051;
        public static final int cs2=0x7f020052;
        public static final int cs3=0x7f020053;
        public static final int cs4=0x7f020054;
        public static final int cs5=0x7f020055;
        public static final int cs6=0x7f020056;
        public static final int cs7=0x7f020057;
        public static final int cs8=0x7f020058;
        public static final int cs9=0x7f020059;
        public static final int cy1=0x7f02005a;
        public static final int cy10=0x7f02005b;
        public static final int cy11=0x7f02005c;
        public static final int cy12=0x7f02005d;
        public static final int cy2=0x7f02005e;
        public static final int cy3=0x7f02005f;
        public static final int cy4=0x7f020060;
        public static final int cy5=0x7f020061;
        public static final int cy6=0x7f020062;
        public static final int cy7=0x7f020063;
        public static final int cy8=0x7f020064;
        public static final int cy9=0x7f020065;
        public static final int cz1=0x7f020066;
        public static final int cz10=0x7f020067;
        public static final int cz11=0x7f020068;
        public static final int cz12=0x7f020069;
        public static final int cz2=0x7f02006a;
        public static final int cz3=0x7f02006b;
        public static final int cz4=0x7f02006c;
        public static final int cz5=0x7f02006d;
        public static final int cz6=0x7f02006e;
        public static final int cz7=0x7f02006f;
        public static final int cz8=0x7f020070;
        public static final int cz9=0x7f020071;
        public static final int dengji=0x7f020072;
        public static final int dialog_bg=0x7f020073;
        public static final int dialog_bg1=0x7f020074;
        public static final int divider=0x7f020075;
        public static final int down=0x7f020076;
        public static final int download_arrow_expand_state=0x7f020077;
        /**
         * finish_pressed (0x78) sorts before finish_unpressed (0x79) because p comes before u.
         */
        public static final int finish_pressed=0x7f020078;
        /**  完成按钮 
         */
        public static final int finish_unpressed=0x7f020079;
        public static final int gr1=0x7f02007a;
        public static final int gr10=0x7f02007b;
        public static final int gr11=0x7f02007c;
        public static final int gr12=0x7f02007d;
        public static final int gr2=0x7f02007e;
        public static final int gr3=0x7f02007f;
        public static final int gr4=0x7f020080;
        public static final int gr5=0x7f020081;
        public static final int gr6=0x7f020082;
        public static final int gr7=0x7f020083;
        public static final int gr8=0x7f020084;
        public static final int gr9=0x7f020085;
        /**
         * The name help also exists in R$color with 0x7f050028. The type byte keeps the two IDs
         * apart, so each must be used only with its own kind of resource.
         */
        public static final int help=0x7f020086;
        public static final int ic_launcher=0x7f020087;
        public static final int index=0x7f020088;
        public static final int index_new=0x7f020089;
        /**
         * l0 to l6 are consecutive, 0x8a to 0x90. They sort ahead of list_item_bg because digits
         * come before letters in character order.
         */
        public static final int l0=0x7f02008a;
        public static final int l1=0x7f02008b;
        public static final int l2=0x7f02008c;
        public static final int l3=0x7f02008d;
        public static final int l4=0x7f02008e;
        public static final int l5=0x7f02008f;
        public static final int l6=0x7f020090;
        public static final int list_item_bg=0x7f020091;
        public static final int main_btn_bg=0x7f020092;
        public static final int main_map_btn_bg_normal=0x7f020093;
        public static final int main_map_btn_bg_pressed=0x7f020094;
        public static final int main_map_button_bg=0x7f020095;
        public static final int main_popup_bg=0x7f020096;
        /**
         * main_refresh (0x97) precedes main_refresh_none, main_refresh_normal and
         * main_refresh_press (0x98 to 0x9a). The prefix name comes first, and none comes before
         * normal because they first differ at n versus r.
         */
        public static final int main_refresh=0x7f020097;
        public static final int main_refresh_none=0x7f020098;
        public static final int main_refresh_normal=0x7f020099;
        public static final int main_refresh_press=0x7f02009a;
        public static final int map_loc_normal=0x7f02009b;
        public static final int pm=0x7f02009c;
        public static final int point_normal=0x7f02009d;
        public static final int point_selected=0x7f02009e;
        public static final int popup_bg_mylocal=0x7f02009f;
        public static final int progress=0x7f0200a0;
        public static final int progress_spinner_white_bg=0x7f0200a1;
        public static final int ref=0x7f0200a2;
        public static final int schedule_operation_dialog_bg=0x7f0200a3;
        public static final int slogo=0x7f0200a4;
        /**
         * The character '_' is 0x5f and sorts before every lowercase letter. That is why
         * sort_selection_background (0xa5) precedes sortbyname_section_text_bg_for_widget (0xa6).
         */
        public static final int sort_selection_background=0x7f0200a5;
        public static final int sortbyname_section_text_bg_for_widget=0x7f0200a6;
        public static final int sorttype_selecting_tag=0x7f0200a7;
        public static final int spinner_drop5=0x7f0200a8;
        public static final int startbg1=0x7f0200a9;
        public static final int submenu_down_pressed=0x7f0200aa;
        public static final int switchbutton_frame=0x7f0200ab;
        public static final int switchbutton_mask=0x7f0200ac;
        public static final int tab_bg=0x7f0200ad;
        public static final int tab_bg_1=0x7f0200ae;
        public static final int tab_selector=0x7f0200af;
        public static final int tb=0x7f0200b0;
        public static final int textview_back=0x7f0200b1;
        /**
         * tianqi0 to tianqi31 are not in numeric ID order. After tianqi1 (0xb3) come tianqi10 to
         * tianqi19 (0xb4 to 0xbd), then tianqi2 at 0xbe and tianqi20 at 0xbf, and tianqi9 ends the
         * run at 0xd1. Code that needs tianqiN for a number N has to map each number to its own
         * field rather than add N to a base ID.
         */
        public static final int tianqi0=0x7f0200b2;
        public static final int tianqi1=0x7f0200b3;
        public static final int tianqi10=0x7f0200b4;
        public static final int tianqi11=0x7f0200b5;
        public static final int tianqi12=0x7f0200b6;
        public static final int tianqi13=0x7f0200b7;
        public static final int tianqi14=0x7f0200b8;
        public static final int tianqi15=0x7f0200b9;
        public static final int tianqi16=0x7f0200ba;
        public static final int tianqi17=0x7f0200bb;
        public static final int tianqi18=0x7f0200bc;
        public static final int tianqi19=0x7f0200bd;
        public static final int tianqi2=0x7f0200be;
        public static final int tianqi20=0x7f0200bf;
        public static final int tianqi21=0x7f0200c0;
        public static final int tianqi22=0x7f0200c1;
        public static final int tianqi23=0x7f0200c2;
        public static final int tianqi24=0x7f0200c3;
        public static final int tianqi25=0x7f0200c4;
        public static final int tianqi26=0x7f0200c5;
        public static final int tianqi27=0x7f0200c6;
        public static final int tianqi28=0x7f0200c7;
        public static final int tianqi29=0x7f0200c8;
        public static final int tianqi3=0x7f0200c9;
        public static final int tianqi30=0x7f0200ca;
        public static final int tianqi31=0x7f0200cb;
        public static final int tianqi4=0x7f0200cc;
        public static final int tianqi5=0x7f0200cd;
        public static final int tianqi6=0x7f0200ce;
        public static final int tianqi7=0x7f0200cf;
        public static final int tianqi8=0x7f0200d0;
        public static final int tianqi9=0x7f0200d1;
        public static final int title_bg=0x7f0200d2;
        public static final int title_button_indicative=0x7f0200d3;
        public static final int title_button_indicative_press=0x7f0200d4;
        public static final int title_button_whitebg=0x7f0200d5;
        public static final int title_button_whitebg_normal=0x7f0200d6;
        public static final int title_button_whitebg_pressed=0x7f0200d7;
        public static final int title_right_btn_bg=0x7f0200d8;
        public static final int title_right_btn_press=0x7f0200d9;
        public static final int title_right_btn_press_t=0x7f0200da;
        public static final int top_button_right=0x7f0200db;
        /**
         * The umeng_ entries run from 0xdc to 0xeb. They sort after top_button_right and before
         * up, because the second letter m comes before p.
         */
        public static final int umeng_common_gradient_green=0x7f0200dc;
        public static final int umeng_common_gradient_orange=0x7f0200dd;
        public static final int umeng_common_gradient_red=0x7f0200de;
        public static final int umeng_update_button_cancel_normal=0x7f0200df;
        public static final int umeng_update_button_cancel_selector=0x7f0200e0;
        public static final int umeng_update_button_cancel_tap=0x7f0200e1;
        /**
         * umeng_update_button_cancle_normal and umeng_update_button_cancel_normal differ only in
         * letter order and are distinct resources with IDs 0xe2 and 0xdf. A reference must use the
         * exact spelling it wants.
         */
        public static final int umeng_update_button_cancle_normal=0x7f0200e2;
        public static final int umeng_update_button_cancle_tap=0x7f0200e3;
        public static final int umeng_update_button_ok_normal=0x7f0200e4;
        public static final int umeng_update_button_ok_selector=0x7f0200e5;
        public static final int umeng_update_button_ok_tap=0x7f0200e6;
        public static final int umeng_update_cancle_selector=0x7f0200e7;
        public static final int umeng_update_dialog_bg=0x7f0200e8;
        public static final int umeng_update_ok_selector=0x7f0200e9;
        public static final int umeng_update_title_bg=0x7f0200ea;
        public static final int umeng_update_wifi_disable=0x7f0200eb;
        public static final int up=0x7f0200ec;
        public static final int update_detail_bg=0x7f0200ed;
        public static final int weather_bg=0x7f0200ee;
        public static final int widget_expander_ic_maximized=0x7f0200ef;
        public static final int widget_expander_ic_minimized=0x7f0200f0;
        /**
         * wuranl_1 to wuranl_6 take the last six entries, 0xf1 to 0xf6. They are one apart in
         * numeric order because every suffix is a single digit.
         */
        public static final int wuranl_1=0x7f0200f1;
        public static final int wuranl_2=0x7f0200f2;
        public static final int wuranl_3=0x7f0200f3;
        public static final int wuranl_4=0x7f0200f4;
        public static final int wuranl_5=0x7f0200f5;
        public static final int wuranl_6=0x7f0200f6;
    }
