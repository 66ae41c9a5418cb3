/*
 * Keeps a list of ExecEntry items together with an EntryIndexer built from that same list when the
 * table is made.
 */
package app.gesture;

import java.util.List;

public class ExecTable {

    public final List<ExecEntry> items;
    public final EntryIndexer indexer;

    public ExecTable(List<ExecEntry> items) {
        this.items = items;
        this.indexer = new EntryIndexer(items);
    }
}
