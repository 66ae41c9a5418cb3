/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.util.ContentWriter (host code, not rebuilt
 * here): the column values of an item being written to the launcher database. Only the type the
 * project names.
 */
package com.android.launcher3.util;

public class ContentWriter {
}
