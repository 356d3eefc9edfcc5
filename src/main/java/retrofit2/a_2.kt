/*
 * Shorthand that asks Retrofit to create an implementation of a reified interface type.
 */
package retrofit2

private inline fun <reified T : Any> Retrofit.a(): T = create(T::class.java)
