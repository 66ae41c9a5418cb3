/*
 * Stand-in for AOSP Launcher3's generated proto com.android.launcher3.userevent.nano.LauncherLogProto
 * (host code, not rebuilt here); only the fields the project sets.
 */
package com.android.launcher3.userevent.nano;

public final class LauncherLogProto {

    public static final class Target {
        public int containerType;
        public int predictedRank;
    }
}
