package app.variance;

import I1.F_2;
import I1.G_2;
import I1.I_2;
import I1.e_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names TargetedQualifier through F_2, lists both explicit I_2 bounds in G_2 and LOWER_BOUND alone
 * in e_2.
 */
@Documented
@F_2(TargetedQualifier.class)
@G_2({
    I_2.EXPLICIT_LOWER_BOUND,
    I_2.EXPLICIT_UPPER_BOUND})
@e_2(I_2.LOWER_BOUND)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface VarianceAnnotation {
}
