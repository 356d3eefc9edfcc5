/*
 * Memberless interface that only adds ScopeEntry as a supertype.
 */
package app.koin.scope;

public interface ScopeDefinition extends ScopeEntry {}
