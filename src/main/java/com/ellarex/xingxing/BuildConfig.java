package com.ellarex.xingxing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
