/*
 * Declares a runtime-retained javax.inject qualifier for fields, methods and parameters, so
 * injection can tell apart bindings of the same type.
 */
package annotation.marker;

import javax.inject.Qualifier;

import java.lang.annotation.Target;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Qualifier
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeTargetAnnotation {
}
