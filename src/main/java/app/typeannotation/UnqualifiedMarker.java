package app.typeannotation;

import I1.w_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names NonNullQualifier through w_2, so renaming or moving that type breaks this one.
 */
@Documented
@w_2(NonNullQualifier.class)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface UnqualifiedMarker {
}
