package parcel;

import meta.AnnotationRetention;
import meta.AnnotationTarget;
import meta.MetaRetention;
import meta.MetaTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files but not visible through runtime reflection; applies to type declarations
 * only.
 */
@MetaRetention(AnnotationRetention.BINARY)
@MetaTarget(allowedTargets = {AnnotationTarget.CLASS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ClassRetainedAnnotation {}
