/*
 * Maps id resource names to integers with package byte 7f and type byte 0a. Unlike the drawables,
 * these fields are listed in character order (uppercase before lowercase, so TextView111 comes
 * first) while their values follow another order, so neighbours in the list seldom have
 * neighbouring IDs. Instead the values form runs of related names, such as one run per pollutant
 * group and one for the umeng_ names. Java names are case-sensitive, so pairs like tv_O3_8 and
 * tv_o3_8 are different fields with different IDs, 0x77 and 0x68.
 */
package com.dorsaza.lnhbt;

public final class R$id {
        /**
         * TextView111 and TextView222 (0x3b, 0x3c) sort ahead of every lowercase name because
         * uppercase letters come first in character order, yet their values sit in the middle of
         * the range.
         */
        public static final int TextView111=0x7f0a003b;
        public static final int TextView222=0x7f0a003c;
        /**
         * action_settings holds 0xc2, the highest entry of this type. It shares its name with
         * R$string.action_settings (0x7f070001), but the two belong to different types and cannot
         * stand in for each other.
         */
        public static final int action_settings=0x7f0a00c2;
        /**
         * The three activity_dialog_ IDs run backwards against their listing: btn_confirm is 0x02,
         * chart is 0x01 and chart_title is 0x00. The listed order says nothing about the values.
         */
        public static final int activity_dialog_btn_confirm=0x7f0a0002;
        public static final int activity_dialog_chart=0x7f0a0001;
        public static final int activity_dialog_chart_title=0x7f0a0000;
        public static final int activity_history_city_name=0x7f0a0014;
        public static final int activity_history_framelayout_1=0x7f0a0017;
        public static final int activity_history_framelayout_2=0x7f0a0018;
        public static final int activity_history_slogo1=0x7f0a0013;
        public static final int activity_history_wuran_desc=0x7f0a0016;
        public static final int activity_history_wuran_value=0x7f0a0015;
        public static final int activity_query_data_map=0x7f0a0026;
        public static final int activity_query_data_spinner=0x7f0a0027;
        public static final int activity_query_data_title=0x7f0a0025;
        public static final int activity_query_data_tu=0x7f0a0028;
        public static final int activity_sortcity_pager=0x7f0a002a;
        /**
         * aqi_1 to aqi_6 are consecutive, 0x08 to 0x0d. The whole aqi_ family spans 0x05
         * (aqi_miaoshu) to 0x12 (aqi_klw), with iaqi_miaoshu at 0x06 and aqi_hanyi at 0x07 filling
         * the gap.
         */
        public static final int aqi_1=0x7f0a0008;
        public static final int aqi_2=0x7f0a0009;
        public static final int aqi_3=0x7f0a000a;
        public static final int aqi_4=0x7f0a000b;
        public static final int aqi_5=0x7f0a000c;
        public static final int aqi_6=0x7f0a000d;
        public static final int aqi_co=0x7f0a0011;
        public static final int aqi_hanyi=0x7f0a0007;
        public static final int aqi_klw=0x7f0a0012;
        public static final int aqi_miaoshu=0x7f0a0005;
        public static final int aqi_no2=0x7f0a000f;
        public static final int aqi_o3=0x7f0a0010;
        public static final int aqi_so2=0x7f0a000e;
        public static final int bmapsView=0x7f0a001b;
        public static final int btnPosition=0x7f0a001d;
        public static final int btn_confirm=0x7f0a002e;
        /**
         * btn_help (0x38), btn_refresh (0x37) and ibtn_refresh (0x36) have adjacent values even
         * though they are apart in the list.
         */
        public static final int btn_help=0x7f0a0038;
        /**  刷新按钮 
         */
        public static final int btn_refresh=0x7f0a0037;
        public static final int city_TextView111=0x7f0a003e;
        public static final int city_TextView222=0x7f0a003f;
        public static final int city_TextView333=0x7f0a0040;
        public static final int city_list_head_biaozhun=0x7f0a002f;
        public static final int city_tv_index=0x7f0a003d;
        public static final int fragment_month_pie=0x7f0a0030;
        public static final int fragment_month_sample=0x7f0a0031;
        public static final int fragment_sort_city_list=0x7f0a0032;
        public static final int fragment_week_history=0x7f0a0033;
        public static final int head_button_all_list=0x7f0a0035;
        public static final int history_data=0x7f0a0019;
        public static final int iaqi_miaoshu=0x7f0a0006;
        public static final int ibtn_refresh=0x7f0a0036;
        public static final int imageView_slogo=0x7f0a001f;
        public static final int item_paming_ll=0x7f0a0039;
        public static final int iv_mark=0x7f0a0041;
        public static final int linearLayout1=0x7f0a006e;
        /**
         * The linearLayout_ IDs sit inside the pollutant runs. For example the SO2 run is ll_SO2
         * 0x4f, tubiao_SO2 0x50, tv_SO2 0x51, linearLayout_SO2 0x52, tv_concentration_SO2 0x53 and
         * tv_explain_SO2 0x54, and linearLayout_pm falls in the PM10 run at 0x4c. The PH2_5, CO2
         * and o3_8 groups have no linearLayout_ member, so each runs five IDs.
         */
        public static final int linearLayout_SO2=0x7f0a0052;
        public static final int linearLayout_no2=0x7f0a0058;
        public static final int linearLayout_o3=0x7f0a0063;
        public static final int linearLayout_pm=0x7f0a004c;
        public static final int ll_CO2=0x7f0a005b;
        public static final int ll_NO2=0x7f0a0055;
        public static final int ll_O3=0x7f0a0060;
        /**
         * The PH2_5 group is a run of consecutive IDs: ll_PH2_5 0x44, tubiao_PM2_5 0x45, tv_PH2_5
         * 0x46, tv_concentration_PH2_5 0x47 and tv_explain_PH2_5 0x48. Spellings differ inside the
         * group (PH2_5 next to PM2_5), so each reference must use the field name exactly as listed
         * here.
         */
        public static final int ll_PH2_5=0x7f0a0044;
        public static final int ll_PM10=0x7f0a0049;
        public static final int ll_SO2=0x7f0a004f;
        public static final int ll_child_item=0x7f0a0043;
        public static final int ll_group_itme=0x7f0a006b;
        public static final int ll_main=0x7f0a007e;
        public static final int ll_o3_8=0x7f0a0066;
        public static final int ll_paiming=0x7f0a00a0;
        public static final int lv_menu=0x7f0a0079;
        public static final int main_appname=0x7f0a0020;
        public static final int main_aqi_button=0x7f0a0022;
        public static final int main_current_time=0x7f0a0021;
        public static final int main_laiyuan=0x7f0a0034;
        public static final int main_view_kongqizhishu=0x7f0a0099;
        public static final int miaohu_btn_confirm=0x7f0a0023;
        /**
         * The mingtian_tianqi_ and today_tianqi_ fields form one run from 0xa8 to 0xc1 in which
         * the image suffixes rise with the IDs: img1 0xa8 and img2 0xa9, then img3 0xad and img4
         * 0xae, up to img10 0xbf. The tem and text fields follow each pair of images, for example
         * today_tianqi_tem 0xaa and today_tianqi_text 0xab.
         */
        public static final int mingtian_tianqi_img10=0x7f0a00bf;
        public static final int mingtian_tianqi_img3=0x7f0a00ad;
        public static final int mingtian_tianqi_img4=0x7f0a00ae;
        public static final int mingtian_tianqi_img7=0x7f0a00b9;
        public static final int mingtian_tianqi_img8=0x7f0a00ba;
        public static final int mingtian_tianqi_img9=0x7f0a00be;
        public static final int mingtian_tianqi_tem=0x7f0a00af;
        public static final int mingtian_tianqi_tem7=0x7f0a00bb;
        public static final int mingtian_tianqi_tem9=0x7f0a00c0;
        public static final int mingtian_tianqi_text=0x7f0a00b0;
        public static final int mingtian_tianqi_text7=0x7f0a00bc;
        public static final int mingtian_tianqi_text9=0x7f0a00c1;
        public static final int oahprogressbar=0x7f0a007c;
        public static final int oaprogresstitle=0x7f0a007d;
        public static final int paiming_zhandian_listview=0x7f0a0024;
        public static final int pop_aqi=0x7f0a0078;
        /**
         * rlMain (0x96) starts a run up to view_main_paiming_1 (0xa3) that mixes view_main_,
         * shenyang_top_text and paiming names.
         */
        public static final int rlMain=0x7f0a0096;
        public static final int rl_title=0x7f0a001c;
        public static final int rl_title1=0x7f0a001e;
        public static final int seconde_button_view_map=0x7f0a0071;
        public static final int seconde_slogo=0x7f0a0003;
        public static final int seconde_textview_title=0x7f0a0004;
        public static final int shenyang_top_text=0x7f0a0098;
        public static final int shenyang_top_text_day=0x7f0a009a;
        public static final int shenyang_top_text_day1=0x7f0a009b;
        /**
         * ll_main (0x7e) starts a run up to tab_text (0x87). It includes shenyang_view, its four
         * shenyang_view_text_ IDs, and view_current_time, view_current_data_from and
         * view_current_zc.
         */
        public static final int shenyang_view=0x7f0a007f;
        public static final int shenyang_view_main_miaoshu=0x7f0a009f;
        public static final int shenyang_view_text_map=0x7f0a0084;
        public static final int shenyang_view_text_qushi=0x7f0a0080;
        public static final int shenyang_view_text_xiangxizhishu=0x7f0a0082;
        public static final int shenyang_view_text_zhandian_list=0x7f0a0083;
        public static final int statistics_pager=0x7f0a002b;
        public static final int surfaceView1=0x7f0a0029;
        public static final int tab_text=0x7f0a0087;
        public static final int today_tianqi_img1=0x7f0a00a8;
        public static final int today_tianqi_img2=0x7f0a00a9;
        public static final int today_tianqi_img5=0x7f0a00b4;
        public static final int today_tianqi_img6=0x7f0a00b5;
        public static final int today_tianqi_tem=0x7f0a00aa;
        public static final int today_tianqi_tem5=0x7f0a00b6;
        public static final int today_tianqi_text=0x7f0a00ab;
        public static final int today_tianqi_text5=0x7f0a00b7;
        public static final int tubiao_CO2=0x7f0a005c;
        public static final int tubiao_NO2=0x7f0a0056;
        public static final int tubiao_O3=0x7f0a0061;
        public static final int tubiao_PM10=0x7f0a004a;
        public static final int tubiao_PM2_5=0x7f0a0045;
        public static final int tubiao_SO2=0x7f0a0050;
        public static final int tubiao_o3_8=0x7f0a0067;
        /**
         * tv_PM25 (0x73), tv_SO (0x74), tv_NO (0x75), tv_CO (0x76) and tv_O3_8 (0x77) form one run
         * with zhandian_listview (0x72) and pop_aqi (0x78). That run is separate from the tv_SO2,
         * tv_NO2 and tv_CO2 fields of the pollutant groups.
         */
        public static final int tv_CO=0x7f0a0076;
        public static final int tv_CO2=0x7f0a005d;
        public static final int tv_NO=0x7f0a0075;
        public static final int tv_NO2=0x7f0a0057;
        public static final int tv_O3=0x7f0a0062;
        public static final int tv_O3_8=0x7f0a0077;
        public static final int tv_PH2_5=0x7f0a0046;
        public static final int tv_PM10=0x7f0a004b;
        public static final int tv_PM25=0x7f0a0073;
        public static final int tv_SO=0x7f0a0074;
        public static final int tv_SO2=0x7f0a0051;
        public static final int tv_affect=0x7f0a002c;
        public static final int tv_aqi=0x7f0a006f;
        public static final int tv_cityName=0x7f0a006c;
        public static final int tv_concentration_CO2=0x7f0a005e;
        public static final int tv_concentration_NO2=0x7f0a0059;
        public static final int tv_concentration_O3=0x7f0a0064;
        public static final int tv_concentration_PH2_5=0x7f0a0047;
        public static final int tv_concentration_PM10=0x7f0a004d;
        public static final int tv_concentration_SO2=0x7f0a0053;
        public static final int tv_concentration_o3_8=0x7f0a0069;
        public static final int tv_explain_CO2=0x7f0a005f;
        public static final int tv_explain_NO2=0x7f0a005a;
        public static final int tv_explain_O3=0x7f0a0065;
        public static final int tv_explain_PH2_5=0x7f0a0048;
        public static final int tv_explain_PM10=0x7f0a004e;
        public static final int tv_explain_SO2=0x7f0a0054;
        public static final int tv_explain_o3_8=0x7f0a006a;
        public static final int tv_index=0x7f0a003a;
        public static final int tv_item=0x7f0a0042;
        public static final int tv_level=0x7f0a007b;
        public static final int tv_measure=0x7f0a002d;
        public static final int tv_name=0x7f0a006d;
        public static final int tv_o3_8=0x7f0a0068;
        public static final int tv_p=0x7f0a00a1;
        public static final int tv_site=0x7f0a007a;
        public static final int tv_time=0x7f0a0070;
        /**
         * The umeng_ IDs form one unbroken run from umeng_common_app at 0x88 to
         * umeng_update_id_cancel at 0x95.
         */
        public static final int umeng_common_app=0x7f0a0088;
        public static final int umeng_common_appIcon=0x7f0a0089;
        public static final int umeng_common_description=0x7f0a0090;
        public static final int umeng_common_notification=0x7f0a008e;
        public static final int umeng_common_notification_controller=0x7f0a008b;
        public static final int umeng_common_progress_bar=0x7f0a0091;
        public static final int umeng_common_progress_text=0x7f0a008a;
        public static final int umeng_common_rich_notification_cancel=0x7f0a008d;
        public static final int umeng_common_rich_notification_continue=0x7f0a008c;
        public static final int umeng_common_title=0x7f0a008f;
        public static final int umeng_update_content=0x7f0a0093;
        public static final int umeng_update_id_cancel=0x7f0a0095;
        public static final int umeng_update_id_ok=0x7f0a0094;
        public static final int umeng_update_wifi_indicator=0x7f0a0092;
        public static final int view_current_data_from=0x7f0a0085;
        public static final int view_current_time=0x7f0a0081;
        public static final int view_current_zc=0x7f0a0086;
        public static final int view_main_city_name=0x7f0a0097;
        public static final int view_main_day5=0x7f0a00b3;
        public static final int view_main_fenshu=0x7f0a009c;
        public static final int view_main_fenshu_wrw=0x7f0a009e;
        public static final int view_main_image=0x7f0a009d;
        public static final int view_main_mingtian=0x7f0a00ac;
        public static final int view_main_mingtian7=0x7f0a00b8;
        public static final int view_main_mingtian9=0x7f0a00bd;
        public static final int view_main_paiming=0x7f0a00a2;
        public static final int view_main_paiming_1=0x7f0a00a3;
        /**
         * view_main_tianqi_back (0xa4), view_main_tianqi_layout_three (0xa5) and
         * view_main_tianqi_layout (0xa6) are adjacent values, with the last two in the reverse of
         * their listed order.
         */
        public static final int view_main_tianqi_back=0x7f0a00a4;
        /**  首页天气预报 
         */
        public static final int view_main_tianqi_layout=0x7f0a00a6;
        /**  天气预报 
         */
        public static final int view_main_tianqi_layout_three=0x7f0a00a5;
        public static final int view_main_today=0x7f0a00a7;
        public static final int viewpager=0x7f0a001a;
        public static final int weather_gone=0x7f0a00b2;
        public static final int weather_show=0x7f0a00b1;
        /**
         * zhandian_listview is listed last but holds 0x72, in the middle of the range.
         */
        public static final int zhandian_listview=0x7f0a0072;
    }
