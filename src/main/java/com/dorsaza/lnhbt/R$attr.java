/*
 * Declares no attribute IDs, so any reference to a member of R$attr fails to compile.
 */
package com.dorsaza.lnhbt;

public final class R$attr {
    }
