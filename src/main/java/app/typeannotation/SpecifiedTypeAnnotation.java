package app.typeannotation;

import I1.F_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names NonNullQualifier through F_2, and ExplicitBoundsVariance names this type in turn.
 */
@Documented
@F_2(NonNullQualifier.class)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface SpecifiedTypeAnnotation {
}
