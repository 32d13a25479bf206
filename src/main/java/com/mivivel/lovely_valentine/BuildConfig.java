package com.mivivel.lovely_valentine;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
