/*
 * Small replacement for librootjava's launch-script builder (RootJava.getLaunchScript; the library is
 * not served): the shell commands that start a class's main() as a separate app_process.
 */
package app.gesture

import android.content.Context

object RootCommandBuilder {
    fun buildCommands(context: Context, clazz: Class<*>, processName: String): List<String> = listOf(
        "export CLASSPATH=" + context.packageCodePath,
        "exec /system/bin/app_process /system/bin --nice-name=" + processName + " " + clazz.name
    )
}
