/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.TouchConsumer (host code, not rebuilt here): the
 * receiver of a system gesture's touches. Only the type the project names.
 */
package com.android.quickstep;

public interface TouchConsumer {
}
