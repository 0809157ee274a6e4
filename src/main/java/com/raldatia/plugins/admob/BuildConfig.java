package com.raldatia.plugins.admob;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
