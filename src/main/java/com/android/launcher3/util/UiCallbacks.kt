/*
 * Hides the soft keyboard for message code 1, taking the window token from message.obj. Any other
 * code returns false, so the Handler can process the message itself.
 */
package com.android.launcher3.util

import android.content.Context
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.inputmethod.InputMethodManager

/**
 * Handles UI callbacks.
 */
class UiCallbacks(context: Context) : Handler.Callback {

    @JvmField
    val mIMM =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1 -> {
                mIMM.hideSoftInputFromWindow((message.obj as IBinder?), 0)
            }

            else -> {
                return false
            }
        }
        return true
    }
}
