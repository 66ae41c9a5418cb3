/*
 * Stand-in for the Sesame bridge library (not served): serves the cached shortcut icons
 * (files/sesame_lib/icon_cache) to the Sesame app, read-only, under IntegrationContract.iconAuthority.
 */
package ninja.sesame.lib.bridge.v1.access;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.android.launcher3.util.UiThreadHelper;

import java.io.File;
import java.io.FileNotFoundException;

import ninja.sesame.lib.bridge.v1.IntegrationContract;

public class IconProvider extends ContentProvider {

    /** The content URI of a file in the icon cache, or null while no authority is set. */
    public static Uri getFileUri(File file) {
        if (IntegrationContract.iconAuthority == null) {
            return null;
        }
        return new Uri.Builder().scheme("content").authority(IntegrationContract.iconAuthority)
                .appendPath(file.getName()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the last segment is used, so a URI cannot reach outside the cache folder.
        File file = new File(UiThreadHelper.getIconCacheDir(getContext()), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
