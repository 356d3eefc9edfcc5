/*
 * Combines the interfaces C0_2 and l2 and adds one method, a, returning an E0_2.
 */
package j$.util.stream;

public interface z0 extends C0_2, l2 {
    E0_2 a();
}
