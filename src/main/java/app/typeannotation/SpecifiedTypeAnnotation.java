package app.typeannotation;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names NonNullQualifier through SubtypeOf, and ExplicitBoundsVariance names this type in turn.
 */
@Documented
@SubtypeOf(NonNullQualifier.class)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface SpecifiedTypeAnnotation {
}
