/*
 * A repeatable marker for classes and properties, discarded after compilation.
 */
package parcel

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class Tracked
