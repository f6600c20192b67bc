/*
 * Shows an integer range as two number pickers, one for the start and one for the end. The first
 * overload copies the plain values into remembered states and watches each state with a
 * snapshotFlow. On each emission it hands the callback and the opposite state to a collector. It
 * then draws the UI through the second overload, which works directly on caller-owned states and
 * enforces the ordering through the pickers' validators.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.michaelflisar.toolbox.components.MyNumberPicker
import com.michaelflisar.toolbox.components.MyRow
import com.michaelflisar.toolbox.core.resources.Res
import com.michaelflisar.toolbox.core.resources.from
import com.michaelflisar.toolbox.core.resources.to
import com.michaelflisar.toolbox.numbers.rememberMyNumberParser
import com.michaelflisar.toolbox.numbers.rememberMyNumberValidator

import org.jetbrains.compose.resources.stringResource

@Composable
fun FormNumberRangeInput(
    valueFrom: Int,
    valueTo: Int,
    modifier: Modifier = Modifier.fillMaxWidth(),
    min: Int = 0,
    max: Int = Int.MAX_VALUE,
    step: Int = 1,
    title: String? = null,
    titleFrom: String? = stringResource(Res.string.from),
    titleTo: String? = stringResource(Res.string.to),
    onValueChanged: (valueFrom: Int, valueTo: Int) -> Unit,
) {
    // Without keys, later changes to the valueFrom or valueTo parameters are ignored, and the
    // states keep their first values for as long as this call stays in the composition.
    val valueFromState = remember { mutableIntStateOf(valueFrom) }
    val valueToState = remember { mutableIntStateOf(valueTo) }

    // With a Unit key the effect starts once, so it keeps the onValueChanged passed at that point.
    // snapshotFlow emits the current value on start and then each distinct change.
    LaunchedEffect(Unit) {
        // The collector reads the other state at emission time, so the callback always receives
        // the latest pair, not the pair from when collection started.
        snapshotFlow { valueFromState.intValue }
            .collect(NumberRangeFromCollector(onValueChanged, valueToState))
    }

    // This mirrors the "from" watcher, passing valueFromState as the other end of the range.
    LaunchedEffect(Unit) {
        snapshotFlow { valueToState.intValue }
            .collect(NumberRangeToCollector(onValueChanged, valueFromState))
    }

    // The pickers write into these states, which is what makes the two flows above emit.
    FormNumberRangeInput(
        valueFrom = valueFromState,
        valueTo = valueToState,
        modifier = modifier,
        min = min,
        max = max,
        step = step,
        title = title,
        titleFrom = titleFrom,
        titleTo = titleTo
    )
}

/**
 * Has no callback: callers see edits only by reading the states they own.
 */
@Composable
fun FormNumberRangeInput(
    valueFrom: MutableIntState,
    valueTo: MutableIntState,
    modifier: Modifier = Modifier.fillMaxWidth(),
    min: Int = 0,
    max: Int = Int.MAX_VALUE,
    step: Int = 1,
    title: String? = null,
    titleFrom: String? = stringResource(Res.string.from),
    titleTo: String? = stringResource(Res.string.to),
) {
    MyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // the "from" value must stay below the "to" value and vice versa
        val valueValidatorFrom = rememberMyNumberValidator(valueFrom.intValue, min, valueTo.intValue - 1)
        // The parser gets the step the picker moves by.
        val numberParserFrom = rememberMyNumberParser<Int>(valueFrom.intValue, step, 0)

        // With from = 3, to = 10 and the defaults, the "from" picker accepts 0..9 and the "to"
        // picker accepts 4..Int.MAX_VALUE.
        val valueValidatorTo = rememberMyNumberValidator(valueTo.intValue, valueFrom.intValue + 1, max)
        val numberParserTo = rememberMyNumberParser<Int>(valueTo.intValue, step, 0)

        // With a title, the weights 1:2:2 give it a fifth of the row. Without one, the two pickers
        // split the row evenly.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall
            )
        }

        MyNumberPicker(
            value = valueFrom,
            valueValidator = valueValidatorFrom,
            numberParser = numberParserFrom,
            modifier = Modifier.weight(2f),
            title = titleFrom
        )

        MyNumberPicker(
            value = valueTo,
            valueValidator = valueValidatorTo,
            numberParser = numberParserTo,
            modifier = Modifier.weight(2f),
            title = titleTo
        )
    }
}
