package app.variance;

import I1.F_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names NonNullMarker through F_2, and VarianceAnnotation names this type in turn.
 */
@Documented
@F_2(NonNullMarker.class)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TargetedQualifier {
}
