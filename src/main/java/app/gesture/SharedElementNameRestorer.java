/*
 * Resets each view's transition name by reverse lookup in nameMap. A view whose current name
 * equals a map value receives that entry's key as its new name.
 */
package app.gesture;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementNameRestorer implements Runnable {
    public final ArrayList views;
    public final Map nameMap;

    public SharedElementNameRestorer(FragmentTransitionImpl transitionHelper, ArrayList views, Map nameMap) {
        this.views = views;
        this.nameMap = nameMap;
    }

    @Override
    public void run() {
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View view = (View) views.get(i);
            String name = ViewCompat.getTransitionName(view);
            // Views that have no transition name are skipped and left unchanged.
            if (name != null) {
                String sharedName = null;
                // The entries are scanned linearly for each view. If several keys map to the same
                // value, the first one in the map's iteration order wins.
                for (Object object : nameMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) object;
                    if (name.equals(entry.getValue())) {
                        sharedName = (String) entry.getKey();
                        break;
                    }
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // If no entry matches, sharedName is still null at this point, so the view's
                // transition name is cleared.
                view.setTransitionName(sharedName);
            }
        }
    }
}
