/*
 * Declares an annotation that carries one double value. It is kept at runtime so reflection can
 * read it from annotated classes and fields.
 */
package app.gesture;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
                 ElementType.FIELD,
                 ElementType.TYPE
         })
@Documented
public @interface Weight {
    double value();
}
