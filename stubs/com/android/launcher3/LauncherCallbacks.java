/*
 * Stand-in for AOSP Launcher3's LauncherCallbacks (host program, not rebuilt here): the hooks a
 * launcher variant installs into the launcher's lifecycle. Only the hooks the project implements.
 */
package com.android.launcher3;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface LauncherCallbacks {
    /** The launcher was created. */
    void setupSearch(Bundle savedState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean hasSearchBar();

    void dumpState(String prefix, FileDescriptor fd, PrintWriter w, String[] args);

    void onDetach();

    void onSaveState(Bundle outState);
}
