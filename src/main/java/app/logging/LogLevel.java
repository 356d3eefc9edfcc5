/*
 * Enumerates four log levels, ordered by ordinal from DEBUG through INFO and ERROR to NONE.
 */
package app.logging;

public enum LogLevel {
	DEBUG, INFO, ERROR, NONE
}
