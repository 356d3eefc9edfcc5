/*
 * Adapts the Kotlin random API to ThreadLocalRandom: each method fetches the calling thread's
 * generator on every call and delegates to it. Instances therefore hold no generator state of
 * their own.
 */
package app.random;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

/**
 * Uses {@link ThreadLocalRandom} to generate numbers
 */
public final class ThreadLocalKotlinRandom extends kotlin.random.AbstractPlatformRandom {

	@Override
	public int nextInt(final int from, final int until) {
		// Bounds are half-open, with from inclusive and until exclusive; ThreadLocalRandom throws
		// IllegalArgumentException when from is not below until.
		return ThreadLocalRandom.current().nextInt(from, until);
	}

	@Override
	public double nextDouble(final double until) {
		return ThreadLocalRandom.current().nextDouble(until);
	}

	@Override
	public long nextLong(final long from, final long until) {
		return ThreadLocalRandom.current().nextLong(from, until);
	}

	@Override
	public long nextLong(final long until) {
		return ThreadLocalRandom.current().nextLong(until);
	}

	@NotNull
	@Override
	public Random getImpl() {
		return ThreadLocalRandom.current();
	}
}
