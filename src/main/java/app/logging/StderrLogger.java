/*
 * Logger subclass that passes Level.NONE to its superclass and prints each log call, with its
 * level and text, to standard error.
 */
package app.logging;

import org.jetbrains.annotations.NotNull;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class StderrLogger extends Logger {
	public StderrLogger() {
		super(Level.NONE);
	}

	@Override
	public void log(@NotNull final Level logLevel, @NotNull final String loggedData) {
		System.err.println("should not see this - " + logLevel + " - " + loggedData);
	}
}
