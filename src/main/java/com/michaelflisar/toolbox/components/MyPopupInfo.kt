/*
 * Shows a small card in a popup that exists only while a boolean state is true. Every way of
 * closing it, including a click on the card, sets that same state to false.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/** Shows [title] and [info] while [state] is true; a click on it or outside it sets [state] to false. */
@Composable
fun MyPopupInfo(modifier: Modifier, state: MutableState<Boolean>, title: String, info: String) {
    // Returning early leaves no popup in the composition at all when the state is false.
    if (!state.value) return
    // focusable lets the popup take focus and receive key events such as back.
    Popup(onDismissRequest = { state.value = false }, properties = PopupProperties(focusable = true)) {
        Card(onClick = { state.value = false }, modifier = modifier) {
            Column(Modifier.padding(8.dp)) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                Text(text = info)
            }
        }
    }
}
