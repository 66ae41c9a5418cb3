/*
 * Built from a list of ExecEntry values; the constructor keeps no fields.
 */
package app.gesture;

import java.util.List;

/**
 * The entries of an ExecTable in the order they run.
 */
public final class EntryIndexer {
    public EntryIndexer(List<ExecEntry> entries) {
    }
}
