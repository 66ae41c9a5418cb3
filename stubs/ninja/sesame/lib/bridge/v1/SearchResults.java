/*
 * Stand-in for the Sesame bridge library (not served): the results of one search.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;
import java.util.List;

public class SearchResults {
    /** Number of the search, increasing by one per search. */
    public int iter;
    public String queryTerm;
    public final List<SesameShortcut> appResults = new ArrayList<>();
    public final List<SesameShortcut> shortcutResults = new ArrayList<>();
    public final List<SesameShortcut> quickSearchResults = new ArrayList<>();
    public final List<String> suggestions = new ArrayList<>();
}
