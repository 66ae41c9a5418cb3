/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.util.RemoteAnimationTargetSet (host code, not
 * rebuilt here): the windows of a remote transition. Only the type the project names.
 */
package com.android.quickstep.util;

public class RemoteAnimationTargetSet {
}
