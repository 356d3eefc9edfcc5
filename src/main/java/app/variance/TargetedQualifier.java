package app.variance;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names NonNullMarker through SubtypeOf, and VarianceAnnotation names this type in turn.
 */
@Documented
@SubtypeOf(NonNullMarker.class)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TargetedQualifier {
}
