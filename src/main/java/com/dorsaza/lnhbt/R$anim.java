/*
 * Maps each animation name to its integer resource ID, made of 0x7f for the app package, type byte
 * 04, and an entry index. The entries run from 0x0000 to 0x000c in the alphabetical order the
 * names are listed in, so push_left_in is entry 0 and zoom_out is entry 12.
 */
package com.dorsaza.lnhbt;

public final class R$anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_top_in=0x7f040002;
        public static final int push_top_in2=0x7f040003;
        public static final int push_top_out=0x7f040004;
        public static final int push_top_out2=0x7f040005;
        public static final int push_up_in=0x7f040006;
        public static final int push_up_out=0x7f040007;
        public static final int rotate=0x7f040008;
        public static final int rotate_down=0x7f040009;
        public static final int rotate_up=0x7f04000a;
        public static final int zoom_in=0x7f04000b;
        public static final int zoom_out=0x7f04000c;
    }
