/*
 * Stand-in for AOSP Launcher3's UserManagerCompat (host program, not rebuilt here): the device's user
 * profiles, read from the platform UserManager.
 */
package com.android.launcher3.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public class UserManagerCompat {
    private final UserManager mUserManager;

    private UserManagerCompat(Context context) {
        mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public static UserManagerCompat getInstance(Context context) {
        // A new object per call, while Launcher3 keeps one shared instance.
        return new UserManagerCompat(context.getApplicationContext());
    }

    public List<UserHandle> getUserProfiles() {
        return mUserManager.getUserProfiles();
    }
}
