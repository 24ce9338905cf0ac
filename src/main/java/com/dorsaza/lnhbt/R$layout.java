/*
 * Maps layout resource names to integer IDs with package byte 7f and type byte 03. Here the listed
 * order, which is character order, is also the entry order, from activity_dialog_chart at 0x00 to
 * view_main at 0x22, so each entry index equals the field's position counting from zero. Character
 * order puts '_' before lowercase letters, which is why pop_simple (0x1a) comes before popup_menu
 * (0x1b) and popview (0x1c).
 */
package com.dorsaza.lnhbt;

public final class R$layout {
        public static final int activity_dialog_chart=0x7f030000;
        public static final int activity_help=0x7f030001;
        public static final int activity_history=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_map=0x7f030004;
        public static final int activity_miaoshu=0x7f030005;
        public static final int activity_paiming_list=0x7f030006;
        public static final int activity_querydata=0x7f030007;
        /**
         * activity_querydata and activity_querydata1 are separate layouts, 0x07 and 0x08; the
         * shorter name sorts first because it is a prefix of the longer one.
         */
        public static final int activity_querydata1=0x7f030008;
        public static final int activity_sortcity=0x7f030009;
        public static final int activity_viewpager=0x7f03000a;
        public static final int affect_activity=0x7f03000b;
        public static final int city_list_head=0x7f03000c;
        public static final int country_list_head=0x7f03000d;
        public static final int fragment_month_year=0x7f03000e;
        public static final int fragment_sort_city=0x7f03000f;
        public static final int fragment_week=0x7f030010;
        public static final int head=0x7f030011;
        public static final int include=0x7f030012;
        public static final int item_paiming=0x7f030013;
        public static final int item_paiming_city=0x7f030014;
        public static final int list_menu_item=0x7f030015;
        public static final int listview_child_item=0x7f030016;
        public static final int listview_group_item=0x7f030017;
        public static final int mainlist_activity=0x7f030018;
        public static final int pollution_activity=0x7f030019;
        public static final int pop_simple=0x7f03001a;
        public static final int popup_menu=0x7f03001b;
        public static final int popview=0x7f03001c;
        public static final int progressdialog_layout=0x7f03001d;
        public static final int shenyang_activity=0x7f03001e;
        public static final int tab_indicator=0x7f03001f;
        public static final int umeng_common_download_notification=0x7f030020;
        public static final int umeng_update_dialog=0x7f030021;
        public static final int view_main=0x7f030022;
    }
