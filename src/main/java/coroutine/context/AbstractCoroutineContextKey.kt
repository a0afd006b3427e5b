/*
 * Key for polymorphic context lookup that links a subtype key to a base key. It matches itself or
 * the root of the base-key chain, and casts elements through the given function.
 */
package coroutine.context

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
@ExperimentalStdlibApi
public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B> constructor(baseKey: CoroutineContext.Key<B>, private val safeCast: (element: CoroutineContext.Element) -> E?) : CoroutineContext.Key<E> {

    /**
     * Nested keys collapse to one root, so every level compares against the same key.
     */
    private val topKey: CoroutineContext.Key<*> = if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topKey else baseKey

    public fun matchesKey(key: CoroutineContext.Key<*>): Boolean {

        return key === this || topKey === key

    }

    public fun castElement(element: CoroutineContext.Element): E? {
        return safeCast(element)
    }

}
