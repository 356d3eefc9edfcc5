/**
 * Names in this package are non-null unless marked otherwise, and return values should be used.
 */
@nullness.NonNullByDefault
@CheckReturnValue
package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CheckReturnValue;
