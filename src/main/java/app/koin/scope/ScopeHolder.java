/*
 * Memberless interface that only adds ScopeRef as a supertype.
 */
package app.koin.scope;

public interface ScopeHolder extends ScopeRef {}
