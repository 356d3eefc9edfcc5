package com.ebay.global.gmarket.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier with RUNTIME retention, used to tell apart bindings of the same type.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SecondaryQualifier {
}
