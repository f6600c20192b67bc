package com.michaelflisar.toolbox.form2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class NumberRangeFromCollector(
    private val onValueChanged: (valueFrom: Int, valueTo: Int) -> Unit,
    private val valueTo: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The flow emits only the new lower bound, so the upper bound is read from valueTo at emit
        // time and passed as valueTo.
        onValueChanged(value, valueTo.intValue)
    }
}
