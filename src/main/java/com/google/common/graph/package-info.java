/**
 * Makes parameters in this package non-null by default and flags ignored return values.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.graph;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.errorprone.annotations.CheckReturnValue;
