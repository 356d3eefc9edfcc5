@file:OptIn(InternalCoroutinesApi::class)

package coroutines.cancellable

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the continuation, then rethrows it to the caller
private fun Continuation<*>.resumeWithException(ex: Throwable): Nothing {
    resumeWith(Result.failure(ex))
    throw ex
}

private inline fun Continuation<*>.invokeSafely(block: () -> Unit) {
    // Every Throwable, errors included, goes to the receiver continuation and is then rethrown, so
    // a failed start still resumes it.
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(e)
    }
}

/**
 * Creates the coroutine for this block without interception, intercepts it and resumes it
 * with [Unit] in a cancellable way.
 * An exception thrown while starting is passed to [completion] and rethrown.
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCancellable(completion: Continuation<T>) {
    completion.invokeSafely {
        // intercepted() routes the first step through the context's dispatcher, and the
        // cancellable resume skips the body if the job is already cancelled.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * Starts cancellable coroutine similarly to [startCancellable].
 * Use this function to start this block with the specified [receiver] and [completion];
 * [onCancellation] is passed on to the cancellable resume.
 */
fun <R, T> (suspend R.() -> T).startCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    completion.invokeSafely {
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

/**
 * Intercepts this continuation and resumes it with [Unit] in a cancellable way.
 * An exception thrown while resuming is passed to [completion] and rethrown.
 */
fun Continuation<Unit>.resumeWithUnit(completion: Continuation<*>) {
    completion.invokeSafely {
        // Same dispatch and cancellation check as in startCancellable, applied to an already
        // created continuation.
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}
