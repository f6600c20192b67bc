package com.michaelflisar.toolbox.form2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class NumberRangeToCollector(
    private val onValueChanged: (valueFrom: Int, valueTo: Int) -> Unit,
    private val valueFrom: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The flow emits only the new upper bound, so the lower bound is read from valueFrom at
        // emit time and the pair stays ordered (valueFrom, valueTo).
        onValueChanged(valueFrom.intValue, value)
    }
}
