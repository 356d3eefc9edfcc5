/*
 * Opt-in marker: RequiresOptIn at ERROR level makes Kotlin uses of marked declarations fail to
 * compile unless they opt in.
 */
package app.koin.annotations;

import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;

/**
 * Kept in class files but not visible at run time, on both the Kotlin and Java sides.
 */
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "Used to extend current API with Koin API")
public @interface KoinExperimentalApi {}
