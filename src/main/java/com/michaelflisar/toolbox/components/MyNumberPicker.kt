package com.michaelflisar.toolbox.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.michaelflisar.toolbox.numbers.MyNumberParser
import com.michaelflisar.toolbox.numbers.MyNumberValidator

/**
 * A number field showing [value]: typed text that [numberParser] reads and [valueValidator]
 * accepts is written to [value], anything else shows an error and leaves [value] as it is. The
 * arrows step by the parser's step, never past the validator's bounds.
 */
@Composable
fun MyNumberPicker(
    value: MutableIntState,
    valueValidator: MyNumberValidator<Int>,
    numberParser: MyNumberParser<Int>,
    modifier: Modifier = Modifier,
    title: String? = null
) {
    // made anew when value changes, from outside or by a step
    val text = remember(value.intValue) { mutableStateOf(value.intValue.toString()) }
    // Null for text that does not parse or lies outside the bounds; the same check writes value
    // and sets isError.
    val accepted = { it: String -> numberParser.parse(it)?.takeIf(valueValidator::isValid) }
    // A step that would leave the bounds is dropped whole, not clamped: with 0..6 and step 4, 4 +
    // 4 = 8 is refused and 4 stays.
    val stepBy: (Int) -> Unit = { by ->
        val next = value.intValue + by
        if (valueValidator.isValid(next)) value.intValue = next
    }
    // The typed text is kept even when refused, so partial input like "-" can be finished; only
    // accepted text reaches value.
    OutlinedTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            accepted(it)?.let { value.intValue = it }
        },
        modifier = modifier,
        label = title?.let { { Text(it) } },
        isError = accepted(text.value) == null,
        singleLine = true,
        leadingIcon = {
            IconButton(onClick = { stepBy(-numberParser.step) }) {
                // "-" and "+" are the descriptions the tests find the arrows by.
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "-")
            }
        },
        trailingIcon = {
            IconButton(onClick = { stepBy(numberParser.step) }) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "+")
            }
        }
    )
}
