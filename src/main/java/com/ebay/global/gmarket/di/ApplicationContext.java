/*
 * Runtime-retained qualifier that selects the application-level Context binding over unqualified
 * ones.
 */
package com.ebay.global.gmarket.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
