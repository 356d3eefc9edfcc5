package app.typeannotation;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names NonNullQualifier through PolymorphicQualifier, so renaming or moving that type breaks this one.
 */
@Documented
@PolymorphicQualifier(NonNullQualifier.class)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface UnqualifiedMarker {
}
