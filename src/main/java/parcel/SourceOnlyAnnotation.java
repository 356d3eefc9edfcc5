package parcel;

import meta.AnnotationRetention;
import meta.AnnotationTarget;
import meta.MetaRetention;
import meta.MetaTarget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept only in source and usable only on properties, so it never reaches class files or runtime
 * reflection.
 */
@MetaRetention(AnnotationRetention.SOURCE)
@MetaTarget(allowedTargets = {AnnotationTarget.PROPERTY})
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyAnnotation {}
