/*
 * Replacement for the Google launcher-client library (not served): what the client tells the
 * launcher about the overlay service.
 */
package com.google.android.libraries.gsa.launcherclient;

public interface LauncherClientCallbacks {
    /** The overlay's status: bit 1 set while the overlay service is connected. */
    void setState(int state);
}
