/*
 * Replacement for the Google launcher-client library (not served): the options the launcher
 * gives the client, as bit flags (bit 1: the feed is enabled).
 */
package com.google.android.libraries.gsa.launcherclient;

public class ClientOptions {
    public final int options;

    public ClientOptions(int options) {
        this.options = options;
    }
}
