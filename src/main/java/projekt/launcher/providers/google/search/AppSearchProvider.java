package projekt.launcher.providers.google.search;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.BaseColumns;

import com.android.launcher3.util.ComponentKey;

import java.util.Locale;

/**
 * Answers the Google app's app search: each launcher app whose label contains the query, with a
 * result URI naming its component and user that AppLaunchActivity opens.
 */
public class AppSearchProvider extends ContentProvider {

    private static final String[] COLUMNS = {
            BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA
    };

    /**
     * Reads a result URI: the last path segment is the flattened component, the "user" parameter
     * the profile's serial number (this user when absent).
     */
    public static ComponentKey parseComponentKey(Uri uri, Context context) {
        ComponentName componentName = ComponentName.unflattenFromString(uri.getLastPathSegment());
        String serial = uri.getQueryParameter("user");
        UserHandle user = serial == null ? Process.myUserHandle()
                : context.getSystemService(UserManager.class).getUserForSerialNumber(Long.parseLong(serial));
        if (componentName == null || user == null) {
            throw new IllegalArgumentException("Not an app result: " + uri);
        }
        return new ComponentKey(componentName, user);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String query = uri.getLastPathSegment() == null ? ""
                : uri.getLastPathSegment().toLowerCase(Locale.getDefault());
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        UserManager userManager = getContext().getSystemService(UserManager.class);
        LauncherApps launcherApps = getContext().getSystemService(LauncherApps.class);
        for (UserHandle user : userManager.getUserProfiles()) {
            long serial = userManager.getSerialNumberForUser(user);
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                String label = info.getLabel().toString();
                if (label.toLowerCase(Locale.getDefault()).contains(query)) {
                    Uri result = new Uri.Builder().scheme("content").authority(uri.getAuthority())
                            .appendPath(info.getComponentName().flattenToShortString())
                            .appendQueryParameter("user", Long.toString(serial)).build();
                    cursor.addRow(new Object[]{cursor.getCount(), label, result.toString()});
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
