/*
 * Maps string resource names to integer IDs with package byte 7f and type byte 07; the text itself
 * is read by ID through the platform. The names are listed in character order, so the uppercase UM
 * names come first, but the values follow another order: app_name is 0x00 and action_settings is
 * 0x01.
 */
package com.dorsaza.lnhbt;

public final class R$string {
        /**
         * The twelve UM names take 0x0f to 0x1a, the top of the range, with UMBreak_Network lowest
         * at 0x0f.
         */
        public static final int UMAppUpdate=0x7f070017;
        public static final int UMBreak_Network=0x7f07000f;
        public static final int UMDialog_InstallAPK=0x7f07001a;
        public static final int UMGprsCondition=0x7f070015;
        public static final int UMNewVersion=0x7f070011;
        public static final int UMNotNow=0x7f070018;
        public static final int UMTargetSize=0x7f070014;
        public static final int UMToast_IsUpdating=0x7f070019;
        public static final int UMUpdateContent=0x7f070012;
        public static final int UMUpdateNow=0x7f070016;
        public static final int UMUpdateSize=0x7f070013;
        public static final int UMUpdateTitle=0x7f070010;
        public static final int action_settings=0x7f070001;
        public static final int airstation_no_date=0x7f070005;
        public static final int app_name=0x7f070000;
        public static final int data_come=0x7f070006;
        public static final int hello_world=0x7f070002;
        public static final int seconde_title=0x7f070004;
        public static final int title_activity_list=0x7f070003;
        /**
         * The umeng_common_ names fill 0x07 to 0x0e, directly below the UM run.
         */
        public static final int umeng_common_action_cancel=0x7f07000b;
        public static final int umeng_common_action_continue=0x7f07000a;
        public static final int umeng_common_action_info_exist=0x7f070007;
        public static final int umeng_common_action_pause=0x7f070009;
        public static final int umeng_common_download_failed=0x7f07000e;
        public static final int umeng_common_download_notification_prefix=0x7f07000c;
        public static final int umeng_common_info_interrupt=0x7f070008;
        public static final int umeng_common_network_break_alert=0x7f07000d;
    }
