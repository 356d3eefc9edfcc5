@file:OptIn(KoinInternal::class)

package org.koin.core.component

import org.koin.core.annotation.KoinInternal
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an instance of [S] bound to the primary type [P] from the root scope
 *
 * @param parameters - injection parameters
 */
inline fun <reified S : Any, reified P : Any> KoinComponent.a(
        noinline parameters: ParametersDefinition? = null
): S = getKoin().scopeRegistry.rootScope.bind(P::class, S::class, parameters)

/**
 * Retrieves an instance of [T] from the root scope
 *
 * @param qualifier - Koin Qualifier
 * @param parameters - injection parameters
 */
inline fun <reified T : Any> KoinComponent.c(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
): T = getKoin().scopeRegistry.rootScope.get(qualifier, parameters)


/**
 * Lazily retrieves an instance of [T] from the root scope
 *
 * @param qualifier - Koin Qualifier
 * @param mode - LazyThread Mode
 * @param parameters - injection parameters
 */
inline fun <reified T : Any> KoinComponent.e(
        qualifier: Qualifier? = null,
        mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
        noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { getKoin().scopeRegistry.rootScope.get<T>(qualifier, parameters) }
