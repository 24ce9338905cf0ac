package com.dorsaza.lnhbt;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
