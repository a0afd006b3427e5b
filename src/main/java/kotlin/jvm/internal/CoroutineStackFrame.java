/*
 * Exposes the frame's caller frame and its stack trace element; either may be null.
 */
package kotlin.jvm.internal;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

@SinceKotlin(
   version = "1.3"
)
public interface CoroutineStackFrame {
   @Nullable
   CoroutineStackFrame getCallerFrame();

   @Nullable
   StackTraceElement getStackTraceElement();
}
