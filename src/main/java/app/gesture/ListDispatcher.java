/*
 * Runnable that, when run, passes its stored list to ListHandler.handle with the fixed argument 4.
 */
package app.gesture;

import java.util.ArrayList;

public final class ListDispatcher implements Runnable {

    public final ArrayList list;

    public ListDispatcher(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override // java.lang.Runnable
    public void run() {
        ListHandler.handle(this.list, 4);
    }
}
