/*
 * Holds the single menu resource ID, main, at entry 0x0000 of type byte 09.
 */
package com.dorsaza.lnhbt;

public final class R$menu {
        public static final int main=0x7f090000;
    }
