/*
 * Maps dimension resource names to integer IDs with package byte 7f and type byte 06; the sizes
 * themselves sit in the resource tables and are read through the platform by ID. For dimen_0_dip
 * to dimen_100_dip the entry index happens to equal the number in the name, for example
 * dimen_50_dip is 0x7f060032 and 0x32 is 50. Past that point the match ends: dimen_120_dip is
 * entry 0x65 (101), so an ID must never be built from a size by arithmetic. The listed order and
 * the ID order also stop agreeing after dimen_100_dip.
 */
package com.dorsaza.lnhbt;

public final class R$dimen {
        /**
         * Entry 0x0000 is the lowest ID of this type, and the run up to dimen_100_dip (0x0064) has
         * no gaps: 101 entries for the numbers 0 to 100.
         */
        public static final int dimen_0_dip=0x7f060000;
        public static final int dimen_1_dip=0x7f060001;
        public static final int dimen_2_dip=0x7f060002;
        public static final int dimen_3_dip=0x7f060003;
        public static final int dimen_4_dip=0x7f060004;
        public static final int dimen_5_dip=0x7f060005;
        public static final int dimen_6_dip=0x7f060006;
        public static final int dimen_7_dip=0x7f060007;
        public static final int dimen_8_dip=0x7f060008;
        public static final int dimen_9_dip=0x7f060009;
        public static final int dimen_10_dip=0x7f06000a;
        public static final int dimen_11_dip=0x7f06000b;
        public static final int dimen_12_dip=0x7f06000c;
        public static final int dimen_13_dip=0x7f06000d;
        public static final int dimen_14_dip=0x7f06000e;
        public static final int dimen_15_dip=0x7f06000f;
        public static final int dimen_16_dip=0x7f060010;
        public static final int dimen_17_dip=0x7f060011;
        public static final int dimen_18_dip=0x7f060012;
        public static final int dimen_19_dip=0x7f060013;
        public static final int dimen_20_dip=0x7f060014;
        public static final int dimen_21_dip=0x7f060015;
        public static final int dimen_22_dip=0x7f060016;
        public static final int dimen_23_dip=0x7f060017;
        public static final int dimen_24_dip=0x7f060018;
        public static final int dimen_25_dip=0x7f060019;
        public static final int dimen_26_dip=0x7f06001a;
        public static final int dimen_27_dip=0x7f06001b;
        public static final int dimen_28_dip=0x7f06001c;
        public static final int dimen_29_dip=0x7f06001d;
        public static final int dimen_30_dip=0x7f06001e;
        public static final int dimen_31_dip=0x7f06001f;
        public static final int dimen_32_dip=0x7f060020;
        public static final int dimen_33_dip=0x7f060021;
        public static final int dimen_34_dip=0x7f060022;
        public static final int dimen_35_dip=0x7f060023;
        public static final int dimen_36_dip=0x7f060024;
        public static final int dimen_37_dip=0x7f060025;
        public static final int dimen_38_dip=0x7f060026;
        public static final int dimen_39_dip=0x7f060027;
        public static final int dimen_40_dip=0x7f060028;
        public static final int dimen_41_dip=0x7f060029;
        public static final int dimen_42_dip=0x7f06002a;
        public static final int dimen_43_dip=0x7f06002b;
        public static final int dimen_44_dip=0x7f06002c;
        public static final int dimen_45_dip=0x7f06002d;
        public static final int dimen_46_dip=0x7f06002e;
        public static final int dimen_47_dip=0x7f06002f;
        public static final int dimen_48_dip=0x7f060030;
        public static final int dimen_49_dip=0x7f060031;
        public static final int dimen_50_dip=0x7f060032;
        public static final int dimen_51_dip=0x7f060033;
        public static final int dimen_52_dip=0x7f060034;
        public static final int dimen_53_dip=0x7f060035;
        public static final int dimen_54_dip=0x7f060036;
        public static final int dimen_55_dip=0x7f060037;
        public static final int dimen_56_dip=0x7f060038;
        public static final int dimen_57_dip=0x7f060039;
        public static final int dimen_58_dip=0x7f06003a;
        public static final int dimen_59_dip=0x7f06003b;
        public static final int dimen_60_dip=0x7f06003c;
        public static final int dimen_61_dip=0x7f06003d;
        public static final int dimen_62_dip=0x7f06003e;
        public static final int dimen_63_dip=0x7f06003f;
        public static final int dimen_64_dip=0x7f060040;
        public static final int dimen_65_dip=0x7f060041;
        public static final int dimen_66_dip=0x7f060042;
        public static final int dimen_67_dip=0x7f060043;
        public static final int dimen_68_dip=0x7f060044;
        public static final int dimen_69_dip=0x7f060045;
        public static final int dimen_70_dip=0x7f060046;
        public static final int dimen_71_dip=0x7f060047;
        public static final int dimen_72_dip=0x7f060048;
        public static final int dimen_73_dip=0x7f060049;
        public static final int dimen_74_dip=0x7f06004a;
        public static final int dimen_75_dip=0x7f06004b;
        public static final int dimen_76_dip=0x7f06004c;
        public static final int dimen_77_dip=0x7f06004d;
        public static final int dimen_78_dip=0x7f06004e;
        public static final int dimen_79_dip=0x7f06004f;
        public static final int dimen_80_dip=0x7f060050;
        public static final int dimen_81_dip=0x7f060051;
        public static final int dimen_82_dip=0x7f060052;
        public static final int dimen_83_dip=0x7f060053;
        public static final int dimen_84_dip=0x7f060054;
        public static final int dimen_85_dip=0x7f060055;
        public static final int dimen_86_dip=0x7f060056;
        public static final int dimen_87_dip=0x7f060057;
        public static final int dimen_88_dip=0x7f060058;
        public static final int dimen_89_dip=0x7f060059;
        public static final int dimen_90_dip=0x7f06005a;
        public static final int dimen_91_dip=0x7f06005b;
        public static final int dimen_92_dip=0x7f06005c;
        public static final int dimen_93_dip=0x7f06005d;
        public static final int dimen_94_dip=0x7f06005e;
        public static final int dimen_95_dip=0x7f06005f;
        public static final int dimen_96_dip=0x7f060060;
        public static final int dimen_97_dip=0x7f060061;
        public static final int dimen_98_dip=0x7f060062;
        public static final int dimen_99_dip=0x7f060063;
        /**
         * dimen_100_dip closes the run in which the entry equals the number. The next index, 0x65,
         * belongs to dimen_120_dip, which is listed three lines later.
         */
        public static final int dimen_100_dip=0x7f060064;
        /**
         * dimen_150_dip and dimen_160_dip are listed before dimen_120_dip but hold the higher
         * entries 0x66 and 0x67, so the listed order here does not give the ID order.
         */
        public static final int dimen_150_dip=0x7f060066;
        public static final int dimen_160_dip=0x7f060067;
        public static final int dimen_120_dip=0x7f060065;
        /**
         * dimen_200_dip to dimen_203_dip take entries 0x68 to 0x6b, which is 104 to 107, showing
         * how far the entry index and the name drift apart after 100.
         */
        public static final int dimen_200_dip=0x7f060068;
        public static final int dimen_201_dip=0x7f060069;
        public static final int dimen_202_dip=0x7f06006a;
        public static final int dimen_203_dip=0x7f06006b;
        public static final int dimen_210_dip=0x7f06006c;
        /**
         * dimen_300_dip is 0x6e, one above dimen_250_dip (0x6d), which is listed three lines
         * later. Counting 210 at 0x6c, 400 at 0x6f, 500 at 0x70 and 600 at 0x71, the IDs rise with
         * the size even though the lines do not.
         */
        public static final int dimen_300_dip=0x7f06006e;
        public static final int dimen_400_dip=0x7f06006f;
        public static final int dimen_500_dip=0x7f060070;
        public static final int dimen_250_dip=0x7f06006d;
        public static final int dimen_600_dip=0x7f060071;
        /**
         * The _sp names continue the same type. dimen_56_sp at 0x72 comes before dimen_50_sp at
         * 0x73, and from there each entry rises by one as the sizes fall, ending with dimen_12_sp
         * at 0x7f. The dip or sp suffix is only part of the name; the unit is set where the
         * resource is defined, not here.
         */
        public static final int dimen_50_sp=0x7f060073;
        public static final int dimen_56_sp=0x7f060072;
        public static final int dimen_45_sp=0x7f060074;
        public static final int dimen_40_sp=0x7f060075;
        public static final int dimen_30_sp=0x7f060076;
        public static final int dimen_28_sp=0x7f060077;
        public static final int dimen_26_sp=0x7f060078;
        public static final int dimen_24_sp=0x7f060079;
        public static final int dimen_22_sp=0x7f06007a;
        public static final int dimen_20_sp=0x7f06007b;
        public static final int dimen_18_sp=0x7f06007c;
        public static final int dimen_16_sp=0x7f06007d;
        public static final int dimen_14_sp=0x7f06007e;
        public static final int dimen_12_sp=0x7f06007f;
        /**
         * activity_horizontal_margin takes entry 0x80, right after dimen_12_sp. It is the only
         * name of this type that does not follow the dimen_<number>_<unit> pattern.
         */
        public static final int activity_horizontal_margin=0x7f060080;
    }
