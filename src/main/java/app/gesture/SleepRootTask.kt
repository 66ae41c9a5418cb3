/*
 * Starts SleepRootProcess as a root command on a background thread, under its own process name,
 * and ItemEvent sends the built commands.
 */
package app.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask

import projekt.launcher.gestures.sleep.SleepRootProcess

class SleepRootTask(context: Context) : AsyncTask<Void, Void, Boolean>() {

    // Avoid using reference to activity, use application context instead
    @SuppressLint("StaticFieldLeak")
    @JvmField
    val appContext: Context = context.applicationContext

    /**
     * Always returns true, whatever the command execution does.
     */
    override fun doInBackground(vararg params: Void): Boolean {
        ItemEvent.send(
            *RootCommandBuilder.buildCommands(
                appContext,
                SleepRootProcess::class.java,
                processName = "projekt.launcher:sleepRoot"
            ).toTypedArray()
        ).execute(null)
        return true
    }
}
