/*
 * Stand-in for the Sesame bridge library (not served): receives the search results once the
 * suggestions have been added.
 */
package ninja.sesame.lib.bridge.v1;

public interface SuggestOnComplete {
    void onComplete(SearchResults results);
}
