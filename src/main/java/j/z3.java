/*
 * A spliterator built on A3 with slice and range bounds. Its factory method a wraps a given
 * spliterator in a new z3 with the same four bounds. Element traversal in forEachRemaining and
 * tryAdvance is handed to static helpers on P_2, together with this object and the consumer.
 */
package j$.util.stream;

import java.util.Spliterator;

import java.util.function.Consumer;

final class z3 extends A3 implements j$.util.Z_2 {
    @Override
    protected final Spliterator a(Spliterator spliterator, long sliceStart, long sliceEnd, long start, long end) {
        return new z3((j$.util.Z_2) spliterator, sliceStart, sliceEnd, start, end);
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        j$.util.P_2.c(this, consumer);
    }

    @Override
    public final boolean tryAdvance(Consumer consumer) {
        return j$.util.P_2.h(this, consumer);
    }

    public z3(Spliterator spliterator, long sliceStart, long sliceEnd, long start, long end) {
        super(spliterator, sliceStart, sliceEnd, start, end);
    }

    public z3(j$.util.c0_2 source, long sliceStart, long sliceEnd) {
        super(source, sliceStart, sliceEnd);
    }

    @Override
    protected final Object b() {
        return new H0_2(1);
    }
}
