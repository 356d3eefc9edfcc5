/*
 * Runtime-retained scope annotation with no members, for scoping Dagger bindings.
 */
package com.ebay.global.gmarket.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UnusedScope {
}
