/*
 * Declares the root qualifier of a Checker Framework hierarchy: its empty SubtypeOf gives it no
 * supertype, and DefaultQualifierInHierarchy makes it apply to unannotated type uses.
 */
package app.typeannotation;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@DefaultQualifierInHierarchy@SubtypeOf({})
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNullQualifier {
}
