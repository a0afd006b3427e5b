/*
 * Context element that wraps continuations. Lookup and removal accept the companion Key or a
 * polymorphic key whose chain reaches this element's key.
 */
package coroutine.context

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@SinceKotlin("1.3")
public interface ContinuationInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

    @OptIn(ExperimentalStdlibApi::class)
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // A matching polymorphic key still yields null when its cast rejects this element.
            return if (key.matchesKey(this.key)) key.castElement(this) as? E else null
        }
        return if (ContinuationInterceptor === key) this as E else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // The element is removed only when the key matches and the cast succeeds; otherwise
            // the context is returned unchanged.
            return if (key.matchesKey(this.key) && key.castElement(this) != null) EmptyCoroutineContext else this
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }

}
