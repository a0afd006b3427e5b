/*
 * Lookup and removal helpers for a single element that accept plain keys compared by identity, or
 * polymorphic keys.
 */
package coroutine.context

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun <E : CoroutineContext.Element> CoroutineContext.Element.getPolymorphicElement(key: CoroutineContext.Key<E>): E? {

    // A polymorphic key matches when the element's key is that key or its root, and the key's cast
    // must also accept the element.
    return if (key is AbstractCoroutineContextKey<*, *>) {
        if (key.matchesKey(this.key)) {
            key.castElement(this) as? E
        }else{
            null
        }
    } else {
        if (this.key === key) {
            this as E
        }else {
            null
        }
    }

}


@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun CoroutineContext.Element.minusPolymorphicKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (key is AbstractCoroutineContextKey<*, *>) {
        if (key.matchesKey(this.key) && key.castElement(this) != null) EmptyCoroutineContext else this
    } else {
        // Returning this leaves the context unchanged.
        if (this.key === key) EmptyCoroutineContext else this
    }
}
