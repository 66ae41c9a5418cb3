/*
 * Stand-in for the Sesame bridge library (not served): the in-memory integration state.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;
import java.util.List;

public class IntegrationState {
    /** Whether this launcher's integration with Sesame is switched on. */
    public static boolean enabled;
    /** Items last read from the Sesame service. */
    public static final List<String> items = new ArrayList<>();
    public static IntegrationOnComplete callback;
}
