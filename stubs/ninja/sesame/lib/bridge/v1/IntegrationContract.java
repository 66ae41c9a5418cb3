/*
 * Stand-in for the Sesame bridge library (not served): where the integration talks to the Sesame
 * app. The Sesame app is not present here; the content URI names its integration table.
 */
package ninja.sesame.lib.bridge.v1;

import android.net.Uri;

public class IntegrationContract {
    /** Authority of this app's icon provider (access.IconProvider), set by SesameFrontend.init. */
    public static String iconAuthority;
    /** The Sesame app's table of integrated launchers (columns package, enabled). */
    public static final Uri contentUri = Uri.parse("content://ninja.sesame.app.edge.integration/integrations");
}
