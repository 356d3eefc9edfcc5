package app.koin.annotations;

import I0.b_2;
import I0.e_2;
import I0.f_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;

/**
 * Opt-in at ERROR level: using annotated API without opting in fails compilation. The annotation
 * is kept in class files only, not at runtime.
 */
@e_2(I0.a_2.BINARY)
@f_2(allowedTargets = {b_2.CLASS, b_2.FUNCTION, b_2.FIELD, b_2.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "Used to extend current API with Koin API")
public @interface KoinExperimentalApi {}
