package com.michaelflisar.toolbox.numbers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Turns text into a number with at most [decimals] digits after the point, of the type of the
 * value it was made for, and carries the [step] a picker moves by.
 */
class MyNumberParser<T : Number>(val step: T, val decimals: Int, private val convert: (java.math.BigDecimal) -> T?) {
    /**
     * Spaces are trimmed and trailing zeros are stripped before the scale check: with decimals 1,
     * "1.50" passes and "1.55" is refused. Empty text gives null.
     */
    fun parse(text: String): T? = text.trim().toBigDecimalOrNull()
        ?.takeIf { it.stripTrailingZeros().scale() <= decimals }
        ?.let(convert)
}

/**
 * value is read only for its type. Int and Long give null for fractions or values out of range;
 * Float and Double never do.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Number> rememberMyNumberParser(value: T, step: T, decimals: Int): MyNumberParser<T> = remember(step, decimals) {
    MyNumberParser(step, decimals) { number ->
        when (value) {
            is Int -> runCatching { number.intValueExact() }.getOrNull()
            is Long -> runCatching { number.longValueExact() }.getOrNull()
            is Float -> number.toFloat()
            else -> number.toDouble()
        } as T?
    }
}
