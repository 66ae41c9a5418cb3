/*
 * Unregisters a listener by looking up the list that ListenerMap holds under the key's name and
 * removing the listener from it. Removing a listener that is absent leaves the ArrayList
 * unchanged.
 */
package app.gesture;

import java.util.ArrayList;

public class ListRemovingListener extends ListenerBase {

   public final ListenerKey key;
   public final ListenerMap listeners;

   public ListRemovingListener(ListenerKey key, ListenerMap listeners) {
      this.key = key;
      this.listeners = listeners;
   }


   @Override
   public void removeListener(Listener2 listener) {
      ArrayList list = (ArrayList) listeners.get(key.name);
      list.remove(listener);
   }

}
