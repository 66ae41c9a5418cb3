/*
 * Stand-in for the Sesame bridge library (not served): the binder interface of the Sesame app's
 * service ninja.sesame.lib.bridge.v1_1.SesameConnect. Only the calls the project makes.
 */
package ninja.sesame.lib.bridge.v1_1;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

public interface a extends IInterface {
    String DESCRIPTOR = "ninja.sesame.lib.bridge.v1_1.a";

    /** Items the service offers to the launcher. */
    List<String> a();

    /** Asks the service to refresh its data. */
    void b();

    /** How a shortcut resolves (type, activityComponent, shortcutId). */
    Bundle a(SesameShortcut shortcut);

    /** Shortcuts of the given kinds for a search term. */
    List<SesameShortcut> a(String term, int limit, String[] kinds);

    /** Shortcuts of the given kinds for an app's component. */
    List<SesameShortcut> a(ComponentName component, int limit, String[] kinds);

    /** Search results of the given kinds. */
    List<SesameShortcut> b(String term, int limit, String[] kinds);

    /** Quick searches offered for a term. */
    List<SesameShortcut> a(String term);

    /** Tells the service that a package changed. */
    void b(String packageName);

    /** Sends an app's shortcuts (shortcuts, icons, intents) to the service. */
    void a(String packageName, Bundle shortcuts);

    /** Sends the launcher's look-and-feel settings (iconPackPkg). */
    void a(Bundle lookFeel);

    /** Search suggestions for a term. */
    List<String> querySuggestions(String term, int limit);

    final class a_2 {
        private a_2() {
        }

        /** The interface behind a binder; only an in-process binder is understood here. */
        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here. An AIDL-generated asInterface would
            // instead wrap such a binder in a proxy that makes each call as a transaction to the
            // service.
            return local instanceof a ? (a) local : null;
        }
    }
}
