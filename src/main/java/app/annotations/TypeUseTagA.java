/*
 * Annotation for type uses and type parameters that stays readable at run time and carries a
 * required array of strings, such as @TypeUseTagA("x") or @TypeUseTagA({"x", "y"}).
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface TypeUseTagA {
    String[] value();
}
