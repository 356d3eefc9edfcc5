/*
 * Exposes one public string constant, the bracketed prefix text "[Koin]".
 */
package app.logging;

import org.jetbrains.annotations.NotNull;

public final class KoinLogConstants {
	@NotNull
	public static final String prefix = "[Koin]";
}
