/*
 * Maps style resource names to integer IDs with package byte 7f and type byte 08. Neither the
 * names nor the values are in order here: personinfo, listed fifth, has entry 0x00, and
 * PollutionDialog, listed first, has 0x0e.
 */
package com.dorsaza.lnhbt;

public final class R$style {
        public static final int PollutionDialog=0x7f08000e;
        public static final int list_item_LinearLayout=0x7f08000f;
        public static final int AnimTop=0x7f080012;
        public static final int AnimTop2=0x7f080013;
        public static final int personinfo=0x7f080000;
        public static final int history_table_text=0x7f080014;
        public static final int person_item=0x7f080001;
        public static final int history_table_image=0x7f080015;
        public static final int seconde_name_textview=0x7f080002;
        public static final int seconde_value_textview=0x7f080003;
        public static final int setting_radiobutton=0x7f080004;
        public static final int list_item_left=0x7f080010;
        public static final int setting_tablerow=0x7f080005;
        public static final int list_item_right=0x7f080011;
        /**
         * The numbers in these names do not track the values: btnBg2 is 0x07 and btnBg1 is 0x08.
         */
        public static final int btnBg=0x7f080006;
        public static final int btnBg2=0x7f080007;
        public static final int btnBg1=0x7f080008;
        public static final int pollution_text_left=0x7f080009;
        public static final int pollution_text_right=0x7f08000a;
        public static final int title_btn_right=0x7f08000b;
        public static final int title_btn_right_mapview=0x7f08000c;
        public static final int title_btn_right1=0x7f08000d;
    }
