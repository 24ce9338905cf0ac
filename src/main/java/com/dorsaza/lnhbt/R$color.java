/*
 * Maps color resource names to the integer IDs that the Android resource system resolves, all with
 * package byte 7f and type byte 05. Entry indexes run from 0x00 to 0x28 in the order the names are
 * listed, so transparent, listed fourteenth, is entry 0x0d. Each field holds only an ID and never
 * a color value; the color itself has to be read through the platform's resource lookup.
 */
package com.dorsaza.lnhbt;

public final class R$color {
        /**
         * Each field is a constant expression, so Java copies these numbers into every class that
         * reads them at compile time. A changed ID takes effect only in code that is compiled
         * again.
         */
        public static final int textview_color=0x7f050000;
        public static final int tabhost_text_color=0x7f050001;
        public static final int textview_color_you=0x7f050002;
        public static final int textview_color_liang=0x7f050003;
        public static final int textview_color_qingdu=0x7f050004;
        public static final int textview_color_zhongdu=0x7f050005;
        public static final int textview_color_double_zhongdu=0x7f050006;
        public static final int textview_color_yanzhong=0x7f050007;
        /**
         * item_blue to item_blue3 are four distinct resources with IDs 0x08 to 0x0b; the suffix is
         * part of the name and says nothing about the color.
         */
        public static final int item_blue=0x7f050008;
        public static final int item_blue1=0x7f050009;
        public static final int item_blue2=0x7f05000a;
        public static final int item_blue3=0x7f05000b;
        public static final int item_current=0x7f05000c;
        /**  透明 
         */
        public static final int transparent=0x7f05000d;
        public static final int white=0x7f05000e;
        public static final int black=0x7f05000f;
        public static final int gray=0x7f050010;
        public static final int DeepSkyBlue=0x7f050011;
        public static final int LightSkyBlue=0x7f050012;
        public static final int DarkCyan=0x7f050013;
        /**
         * The names good through serious appear three times: plain, with suffix 1 and with suffix
         * 2. Each is a separate resource with its own ID, for example mild is 0x16, mild1 0x1c and
         * mild2 0x23, so choosing a set means choosing the matching names.
         */
        public static final int good=0x7f050014;
        public static final int fine=0x7f050015;
        public static final int mild=0x7f050016;
        public static final int moderate=0x7f050017;
        public static final int severe=0x7f050018;
        public static final int serious=0x7f050019;
        public static final int good1=0x7f05001a;
        public static final int fine1=0x7f05001b;
        public static final int mild1=0x7f05001c;
        public static final int moderate1=0x7f05001d;
        public static final int severe1=0x7f05001e;
        public static final int serious1=0x7f05001f;
        /**
         * none (0x20) follows the suffix-1 set and none2 (0x27) follows the suffix-2 set, while
         * the plain set has no none entry.
         */
        public static final int none=0x7f050020;
        public static final int good2=0x7f050021;
        public static final int fine2=0x7f050022;
        public static final int mild2=0x7f050023;
        public static final int moderate2=0x7f050024;
        public static final int severe2=0x7f050025;
        public static final int serious2=0x7f050026;
        public static final int none2=0x7f050027;
        /**
         * The name help also exists in R$drawable with 0x7f020086. The type bytes differ, so the
         * two IDs never collide, but they are not interchangeable.
         */
        public static final int help=0x7f050028;
    }
