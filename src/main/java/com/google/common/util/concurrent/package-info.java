/**
 * Makes parameters in this package non-null by default and flags ignored return values.
 */
@javax.annotation.ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CheckReturnValue;
