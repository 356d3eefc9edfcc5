package app.di.definition;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.module.Module;

/**
 * Static helpers for storing definitions in a HashSet and appending modules to a list.
 */
public final class DefinitionRegistry {
	public static final void addDefinition(@NotNull final HashSet<org.koin.core.definition.BeanDefinition<?>> thisSet, @NotNull final org.koin.core.definition.BeanDefinition<?> definition) {
		try {
			final boolean result = thisSet.add(definition);
			// A false result from add means an equal definition is already present. Unless
			// definition.getOptions().getOverride() is true, that duplicate is rejected.
			if (!result && !definition.getOptions().getOverride()) {
				throw new DefinitionOverrideException("Definition '" + definition + "' try to override existing definition. Please use override option to fix it");
			} else if (!result && definition.getOptions().getOverride()) {
				// HashSet.add keeps the existing equal element, so the old one is removed first to
				// let the new definition replace it.
				thisSet.remove(definition);
				thisSet.add(definition);
			}
		} catch (Throwable thrown) {
			// Any throwable, including the override exception, propagates unchanged and unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	@NotNull
	public static final List<Module> appendDefinition(@NotNull final List<Module> thisList, @NotNull final Module definition) {
		return CollectionsKt.plus(thisList, CollectionsKt.listOf(definition));
	}

	// Rethrows a checked exception without declaring it in a throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown as is. The return type only lets
		// callers write throw.
		throw (T) thrown;
	}
}
