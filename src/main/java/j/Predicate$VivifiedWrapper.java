/*
 * Adapts a java.util.function.Predicate to the package's Predicate interface by delegating d to
 * the wrapped test, and compares and hashes by the wrapped predicate.
 */
package j$.util.function;

public final class Predicate$VivifiedWrapper implements Predicate {
    public final java.util.function.Predicate a;

    private Predicate$VivifiedWrapper(java.util.function.Predicate predicate) {
        this.a = predicate;
    }

    /**
     * Null in, null out; otherwise a new wrapper on each call.
     */
    public static Predicate convert(java.util.function.Predicate predicate) {
        if (predicate == null) {
            return null;
        }
        return new Predicate$VivifiedWrapper(predicate);
    }

    @Override // j$.util.function.Predicate
    public final boolean d(Object obj) {
        return this.a.test(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Unwraps another wrapper first, so two wrappers around equal predicates compare equal.
        if (obj instanceof Predicate$VivifiedWrapper) {
            obj = ((Predicate$VivifiedWrapper) obj).a;
        }
        return this.a.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
