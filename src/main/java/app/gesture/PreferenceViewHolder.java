/*
 * A recycler view holder for a preference row that caches child views by id in a SparseArray. The
 * constructor looks up the title, summary, icon and both icon-frame ids up front. findView answers
 * later lookups from the cache and stores each view it newly finds. checkable and checked are
 * plain flags kept with the row.
 */
package app.gesture;

import androidx.preference.R;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
   public boolean checkable;
   public boolean checked;
   public final SparseArray<View> views = new SparseArray(4);

   public PreferenceViewHolder(View view) {
      super(view);
      // A lookup that finds nothing stores null, which findView treats as a miss and searches
      // again.
      this.views.put(android.R.id.title, view.findViewById(android.R.id.title));
      this.views.put(android.R.id.summary, view.findViewById(android.R.id.summary));
      this.views.put(android.R.id.icon, view.findViewById(android.R.id.icon));
      int iconFrame = R.id.icon_frame;
      this.views.put(iconFrame, view.findViewById(iconFrame));
      // The library's and the platform's icon_frame ids are cached under separate keys.
      this.views.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
   }

   public View findView(int id) {
      View cached = this.views.get(id);
      if (cached != null) {
         return cached;
      } else {
         View found = this.itemView.findViewById(id);
         // Misses are not cached, so an id that is absent from the row is searched for again on
         // every call.
         if (found != null) {
            this.views.put(id, found);
         }

         return found;
      }
   }
}
