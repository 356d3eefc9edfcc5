/**
 * Names in this package are non-null unless marked otherwise, and return values should be used.
 */
@NonNullByDefault
@CheckReturnValue
package com.google.common.graph;

import nullness.NonNullByDefault;

import com.google.errorprone.annotations.CheckReturnValue;
