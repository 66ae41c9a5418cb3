/*
 * Callback that receives a ListIterator over Content items, so it can traverse the list and edit
 * it in place.
 */
package app.gesture;

import com.airbnb.lottie.animation.content.Content;
import java.util.ListIterator;

public interface ListVisitor {
   void visit(ListIterator<Content> iterator);
}
