package com.ixtaro.ui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
