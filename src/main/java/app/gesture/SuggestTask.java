/*
 * Fetches search suggestions off the UI thread and hands them to a callback. doInBackground
 * appends up to limit suggestions for the query to the shared results object, and onPostExecute
 * then passes that object to the callback on the UI thread.
 */
package app.gesture;

import android.os.AsyncTask;

import com.android.launcher3.util.UiThreadHelper;

import ninja.sesame.lib.bridge.v1.IntegrationState;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SuggestOnComplete;

public class SuggestTask extends AsyncTask<Void, Void, Void> {

    public final SearchResults results;
    public final SuggestOnComplete callback;
    public final int limit;

    public SuggestTask(SearchResults results, SuggestOnComplete callback, int limit) {
        this.results = results;
        this.callback = callback;
        // A negative limit means no limit, so -1 becomes Integer.MAX_VALUE.
        this.limit = limit < 0 ? Integer.MAX_VALUE : limit;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            if (limit == 0 || !SesameFrontend.isConnected()) {
                return null;
            }
            if (IntegrationState.enabled) {
                results.suggestions.addAll(SesameFrontend.getService().querySuggestions(results.queryTerm, limit));
            }
        } catch (Throwable t) {
            // Failures are only logged, and the callback still runs with whatever the results
            // already held.
            UiThreadHelper.logStackTrace(t);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void v) {
        try {
            callback.onComplete(results);
        } catch (Throwable t) {
            UiThreadHelper.logStackTrace(t);
        }
    }
}
