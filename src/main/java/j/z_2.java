/*
 * A DoubleStream subclass of B_2, built from a spliterator, flags and a parallel switch. Q and R
 * always throw UnsupportedOperationException. In sequential mode, forEach and forEachOrdered take
 * the spliterator from B_2.Y(T()) and feed the consumer directly.
 */
package j$.util.stream;

import java.util.Spliterator;

import java.util.function.DoubleConsumer;
import java.util.function.Supplier;

final class z_2 extends B_2 {
    @Override
    public final BaseStream unordered() {
        // Returns this same stream when K() is false; otherwise it wraps this stage in a u_2 with
        // c3.r.
        return !K() ? this : new u_2(this, c3.r, 1);
    }

    @Override // j$.util.stream.B_2
    final Spliterator M(Supplier supplier) {
        return new l3(supplier);
    }

    @Override
    public final DoubleStream parallel_2() {
        // parallel() changes the mode of this stream itself, so the same object is returned, typed
        // as DoubleStream.
        parallel();
        return this;
    }

    @Override
    public final DoubleStream sequential_2() {
        sequential();
        return this;
    }

    @Override
    public final Spliterator spliterator() {
        return spliterator_2();
    }

    @Override // j$.util.stream.B_2
    final boolean Q() {
        throw new UnsupportedOperationException();
    }

    @Override // j$.util.stream.B_2
    final o2 R(int flags, o2 sink) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEach(DoubleConsumer doubleConsumer) {
        if (!isParallel()) {
            // In sequential mode the elements go straight from the spliterator to the consumer; in
            // parallel mode the superclass does the work.
            B_2.Y(T()).forEachRemaining(doubleConsumer);
        } else {
            super.forEach(doubleConsumer);
        }
    }

    @Override
    public final void forEachOrdered(DoubleConsumer doubleConsumer) {
        if (!isParallel()) {
            B_2.Y(T()).forEachRemaining(doubleConsumer);
        } else {
            super.forEachOrdered(doubleConsumer);
        }
    }

    public z_2(Spliterator spliterator, int flags, boolean parallel) {
        super(spliterator, flags, parallel);
    }
}
