package app.logging;

import org.jetbrains.annotations.NotNull;

public final class StderrLogger extends Logger {
	public StderrLogger() {
		super(LogLevel.NONE);
	}

	@Override
	public void log(@NotNull final LogLevel logLevel, @NotNull final String loggedData) {
		// Prints every message to standard error without checking the level.
		System.err.println("should not see this - " + logLevel + " - " + loggedData);
	}
}
