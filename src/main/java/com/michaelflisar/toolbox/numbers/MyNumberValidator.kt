package com.michaelflisar.toolbox.numbers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Accepts the numbers from [min] to [max], both included. */
class MyNumberValidator<T : Comparable<T>>(val min: T, val max: T) {
    /**
     * If min is greater than max the range is empty and every value is refused.
     */
    fun isValid(value: T) = value in min..max
}

/** [value] gives the number type; the validator is made anew when a bound changes. */
@Composable
fun <T : Comparable<T>> rememberMyNumberValidator(value: T, min: T, max: T) =
    remember(min, max) { MyNumberValidator(min, max) }
