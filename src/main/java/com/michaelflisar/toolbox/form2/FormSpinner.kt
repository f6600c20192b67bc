/*
 * Shows a titled form row with a dropdown for picking one item from a list. The value-based
 * overload keeps its own state and hands it to the state-based overload, which puts the dropdown
 * inside a form item.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.michaelflisar.toolbox.components.MyDropdown

@Composable
fun <T> FormSpinner(
    title: String,
    value: T,
    items: List<T>,
    mapper: @Composable (T) -> String,
    mapperDropdown: (@Composable (T) -> String)? = mapper,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onValueChanged: (T) -> Unit
) {
    // remember has no key, so the state holds only the first value passed in; later changes to the
    // value parameter do not reset it.
    val state = remember { mutableStateOf(value) }
    // forward every change of the local state to the caller
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value when collection starts, so onValueChanged also gets
        // the initial value once; it emits again only when the value differs from the last one.
        snapshotFlow { state.value }.collect { value ->
            onValueChanged(value)
        }
    }
    FormSpinner(title, state, items, mapper, mapperDropdown, modifier)
}

@Composable
fun <T> FormSpinner(
    title: String,
    value: MutableState<T>,
    items: List<T>,
    mapper: @Composable (T) -> String,
    mapperDropdown: (@Composable (T) -> String)? = mapper,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    FormItem(title, modifier) {
        MyDropdown(
            items,
            value,
            Modifier.fillMaxWidth(),
            mapper,
            mapperDropdown,
            ""
        )
    }
}
