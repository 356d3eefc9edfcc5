/*
 * Bridges java.util.Optional to Kotlin-style results, and the helpers share no state. Most helpers
 * branch on isPresent and then either pass the held value on or fall back to an empty sequence,
 * list or set, a default, or a supplier's result. Because an Optional never holds null, the
 * present branch always passes a non-null value.
 */
package app.util.optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.functions.Function0;

import java.util.Optional;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.WasExperimental;
import kotlin.SinceKotlin;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ExperimentalStdlibApi;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static helpers that each take a java.util.Optional as their first argument.
 */
public final class OptionalsKt {
	/**
	 * The sequence yields the value once, or nothing when the Optional is empty.
	 */
	@NotNull
	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final <T> Sequence<T> toSequence(@NotNull final Optional<? extends T> optional) {
		return optional.isPresent()
			? SequencesKt.sequenceOf(optional.get())
			: SequencesKt.emptySequence();
	}

	/**
	 * The caller evaluates the default before the call, even when a value is present; getOrElse
	 * defers that work.
	 */
	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final <T> T getOrDefault(@NotNull final Optional<? extends T> optional, final T defaultValue) {
		return optional.isPresent()
			? optional.get()
			: defaultValue;
	}

	/**
	 * The supplier runs only when the Optional is empty, once per call, and its result is returned
	 * as is, null included.
	 */
	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final <T> T getOrElse(@NotNull final Optional<? extends T> optional, @NotNull Function0<? extends T> defaultValue) {
		return optional.isPresent()
			? optional.get()
			: defaultValue.invoke();
	}

	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final @Nullable <T> T getOrNull(@NotNull final Optional<T> optional) {
		return optional.orElse(null);
	}

	/**
	 * Adds at most one element to the collection passed in and returns that same collection; a Set
	 * that already holds the value stays unchanged.
	 */
	@NotNull
	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final <T, C extends Collection<? super T>> C toCollection(@NotNull final Optional<T> optional, @NotNull final C collection) {
		if (optional.isPresent()) {
			collection.add(optional.get());
		}
		return collection;
	}


	@NotNull
	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final <T> List<T> toList(@NotNull final Optional<? extends T> optional) {
		return optional.isPresent()
			? CollectionsKt.listOf(optional.get())
			: CollectionsKt.emptyList();
	}

	@NotNull
	@WasExperimental(markerClass = {ExperimentalStdlibApi.class})
	@SinceKotlin(version = "1.8")
	public static final <T> Set<T> toSet(@NotNull final Optional<? extends T> optional) {
		return optional.isPresent()
			? SetsKt.setOf(optional.get())
			: SetsKt.emptySet();
	}
}
