/*
 * Declares a one-method interface taking an Object and returning a boolean.
 */
package j$.util.function;

public interface Predicate<T> {
    boolean d(Object t);
}
