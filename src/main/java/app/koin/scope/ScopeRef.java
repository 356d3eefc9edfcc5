/*
 * Memberless interface that only adds ScopeSource as a supertype.
 */
package app.koin.scope;

public interface ScopeRef extends ScopeSource {}
