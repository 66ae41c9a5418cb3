/*
 * Orders nodes so that each one comes after every node in its edge list, using a depth-first walk
 * over the edges map; meeting a node that is still on the current path aborts the walk as a cycle.
 */
package app.gesture;

import androidx.collection.ArrayMap;
import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph<T> {
    public final ObjectPool<ArrayList<T>> listPool = new ObjectPool<>(10);

    public final ArrayMap<T, ArrayList<T>> edges = new ArrayMap<>();

    public final ArrayList<T> sorted = new ArrayList<>();

    public final HashSet<T> visiting = new HashSet<>();

    public void addNode(final T node) {
        // Inserts only when the key is absent, so an existing edge list is never replaced by null.
        if (edges.indexOfKey(node) < 0) {
            edges.put(node, null);
        }
    }

    public final void visit(final T node, final ArrayList<T> sorted, final HashSet<T> visited) {
        if (sorted.contains(node)) {
            return;
        }
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        final java.util.ArrayList<T> edge = edges.getOrDefault(node, null);
        if (edge != null) {
            final int size = edge.size();
            for (int i = 0; i < size; i++) {
                // Children are appended before their parent, so for A→B→C a walk from A leaves
                // sorted as C, B, A.
                visit(edge.get(i), sorted, visited);
            }
        }
        visited.remove(node);
        sorted.add(node);
    }
}
