package app.random;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

/**
 * Uses {@link ThreadLocalRandom} to generate numbers
 */
public final class ThreadLocalKotlinRandom extends kotlin.random.a_2 {

	@Override
	public int n(final int from, final int until) {
		// until is exclusive, and ThreadLocalRandom throws IllegalArgumentException unless from is
		// less than until.
		return ThreadLocalRandom.current().nextInt(from, until);
	}

	@Override
	public double i(final double until) {
		return ThreadLocalRandom.current().nextDouble(until);
	}

	@Override
	public long q(final long from, final long until) {
		return ThreadLocalRandom.current().nextLong(from, until);
	}

	@Override
	public long p(final long until) {
		// until must be positive, otherwise ThreadLocalRandom throws IllegalArgumentException.
		return ThreadLocalRandom.current().nextLong(until);
	}

	@NotNull
	@Override
	public Random r() {
		// The returned generator belongs to the calling thread and should not be handed to other
		// threads.
		return ThreadLocalRandom.current();
	}
}
