/*
 * Empty marker interface with no members, annotated as available since Kotlin 1.3.
 */
package kotlin.jvm.internal;

import kotlin.SinceKotlin;

@SinceKotlin(
   version = "1.3"
)
public interface CoroutineDebugMarker {
}
