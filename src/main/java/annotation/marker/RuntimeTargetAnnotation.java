package annotation.marker;

import javax.inject.Qualifier;

import usage.ElementTargets;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained qualifier, so injection frameworks can read it by reflection on fields, methods
 * and parameters.
 */
@Qualifier
@ElementTargets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeTargetAnnotation {
}
