/*
 * Declares a qualifier whose SubtypeOf names TargetedQualifier, which sits below the default root
 * NonNullMarker. TargetLocations lets it be written only on explicit lower and upper bounds, while
 * DefaultFor makes the checker apply it implicitly to lower bounds.
 */
package app.variance;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.DefaultFor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names TargetedQualifier through SubtypeOf, lists both explicit bounds in TargetLocations and
 * LOWER_BOUND alone in DefaultFor.
 */
@Documented
@SubtypeOf(TargetedQualifier.class)
@TargetLocations({
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND})
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface VarianceAnnotation {
}
