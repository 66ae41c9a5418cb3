/*
 * Runnable that starts ProjektLauncher from the intro activity and then finishes the intro.
 */
package app.gesture;

import android.content.Intent;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.IntroActivity;

/**
 * Ends the intro: opens the home screen and closes the intro.
 */
public final class IntroLaunchRunnable implements Runnable {
    private final IntroActivity activity;

    public IntroLaunchRunnable(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The intent is built with the intro as its context and started before finish, so
        // finishing removes the intro from the back stack once the launcher is on its way.
        activity.startActivity(new Intent(activity, ProjektLauncher.class));
        activity.finish();
    }
}
