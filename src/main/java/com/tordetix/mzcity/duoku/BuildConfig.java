package com.tordetix.mzcity.duoku;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
