/*
 * Memberless ScopeNode subtype whose nested ChildScope is another memberless ScopeNode subtype.
 */
package app.koin.scope;

public interface ScopeContainer extends ScopeNode {

    interface ChildScope extends ScopeNode {}
}
