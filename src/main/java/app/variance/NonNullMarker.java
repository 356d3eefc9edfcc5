package app.variance;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Carries the same meta-annotations as NonNullQualifier, with SubtypeOf given an empty array.
 */
@Documented
@DefaultQualifierInHierarchy@SubtypeOf({})
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNullMarker {
}
