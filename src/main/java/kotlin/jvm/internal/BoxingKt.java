/*
 * Static helpers that turn each Kotlin primitive value into its Java wrapper object.
 */
package kotlin.jvm.internal;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class BoxingKt {

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Long boxLong(long value) {
   // Long, Double, Float, Integer, Short and Character are built with constructors, so each call
   // yields a distinct object and == between two results for the same value is false.
   return new Long(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Double boxDouble(double value) {
   return new Double(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Float boxFloat(float value) {
   return new Float(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Integer boxInt(int value) {
   return new Integer(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Short boxShort(short value) {
   return new Short(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Byte boxByte(byte value) {
   // Byte and Boolean use valueOf, which returns shared cached instances for every value of these
   // types.
   return Byte.valueOf(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Character boxChar(char value) {
   return new Character(value);
}

@PublishedApi
@SinceKotlin(
   version = "1.3"
)
@NotNull
public static final Boolean boxBoolean(boolean value) {
   return Boolean.valueOf(value);
}
}
