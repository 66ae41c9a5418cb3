/*
 * Abstract factory that builds instances of a requested class. The static check rejects interfaces
 * and abstract classes before any construction is attempted.
 */
package app.gesture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class ArgumentFactory {
   /**
    * Throws UnsupportedOperationException naming the type when its modifiers mark an interface or
    * an abstract class; any other class passes without effect. Interfaces are tested first because
    * their modifiers also carry the abstract flag.
    */
   public static void ensureInstantiable(Class<?> type) {
      int modifiers = type.getModifiers();

      if (Modifier.isInterface(modifiers)) {
         StringBuilder message = new StringBuilder("Interface can't be instantiated! Interface name: ");
         message.append(type.getName());
         throw new UnsupportedOperationException(message.toString());
      } else if (Modifier.isAbstract(modifiers)) {
         StringBuilder message = new StringBuilder("Abstract class can't be instantiated! Class name: ");
         message.append(type.getName());
         throw new UnsupportedOperationException(message.toString());
      }
   }

   public abstract <T> T construct(Class<T> type) throws IllegalAccessException, InvocationTargetException;
}
