package app.gesture;

import java.util.ListIterator;

/**
 * Receives a ListIterator, so an implementation can change the list in place while it walks it.
 */
public interface ListVisitor {
   void visit(ListIterator<Content> iterator);
}
