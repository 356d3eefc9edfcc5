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
 * Applies to type uses like TypeUseAnnotation, but is dropped after compilation, so tools see it
 * only in source.
 */
@MetaRetention(AnnotationRetention.SOURCE)
@MetaTarget(allowedTargets = {AnnotationTarget.TYPE})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE})
public @interface SourceTypeUseAnnotation {}
