/*
 * Two composables show a titled text field inside a form row; the plain-string overload keeps its
 * own text state and reports each change through a callback, then draws through the state-based
 * overload.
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

import com.michaelflisar.toolbox.components.MyInput

@Composable
fun FormTextInput(title: String, value: String, modifier: Modifier = Modifier.fillMaxWidth(), maxLines: Int? = null, onValueChanged: (String) -> Unit) {
    // Seeded only once, so later changes to the value parameter are not shown.
    val state = remember { mutableStateOf(value) }
    LaunchedEffect(Unit) {
        // snapshotFlow also emits the current text on start, so the callback first receives the
        // initial value.
        snapshotFlow { state.value }.collect { onValueChanged(it) }
    }
    FormTextInput(title, state, modifier, maxLines)
}

@Composable
fun FormTextInput(title: String, value: MutableState<String>, modifier: Modifier = Modifier.fillMaxWidth(), maxLines: Int? = null) {
    FormItem(title, modifier) {
        MyInput(
            Modifier.fillMaxWidth(),
            "",
            value,
            maxLines = maxLines ?: Int.MAX_VALUE
        )
    }

}
