/*
 * Strategy interface that maps a reflected Field to a String name.
 */
package app.gesture;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field field);
}
