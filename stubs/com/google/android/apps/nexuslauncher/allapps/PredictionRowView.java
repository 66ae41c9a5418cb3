/*
 * Stand-in for the NexusLauncher com.google.android.apps.nexuslauncher.allapps.PredictionRowView
 * (host code, not rebuilt here): the row of predicted apps above the app drawer. The stand-in launcher
 * has no app predictions; only the members the project calls.
 */
package com.google.android.apps.nexuslauncher.allapps;

public class PredictionRowView {

    /** Rebuilds the row from the current predictions; there are none. */
    public void refresh() {
    }
}
