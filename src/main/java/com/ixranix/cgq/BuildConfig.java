package com.ixranix.cgq;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
