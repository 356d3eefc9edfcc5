package app.logging;

import annotations.NotNull;

public final class KoinLogConstants {
	@NotNull
	public static final String prefix = "[Koin]";
}
