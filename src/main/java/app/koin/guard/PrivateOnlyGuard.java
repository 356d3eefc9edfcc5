/*
 * Two private helpers, each ignoring its argument and always throwing
 * UnsupportedOperationException, so neither ever returns.
 */
package app.koin.guard;

/** Guard for private-only functions. */
public final class PrivateOnlyGuard {

    private static final void rejectPrivateCall(final Object unused) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
    private static final void rejectPrivateCallAlt(final Object unusedAlt) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
