/*
 * Holds one empty static method, noOp, annotated SinceKotlin version 1.6.
 */
package app.compat;

import kotlin.SinceKotlin;

public final class Placeholder {
	@SinceKotlin(version = "1.6")
	public static void noOp() {}
}
