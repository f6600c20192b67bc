/*
 * Opens a desktop window with one of each form control. Each control is bound to its own
 * remembered state, and a summary line reads all of them. The header spinner and the range input
 * report through values or callbacks, while the checkbox, text, size and range controls take the
 * state itself.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

/** The library's example: one of each control in a window, with their values shown below them. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Form controls") {
        MaterialTheme {
            Surface {
                // Remembered inside the composition so edits survive recomposition. They reset
                // when the window closes.
                val sort = remember { mutableStateOf("Name") }
                val enabled = remember { mutableStateOf(true) }
                val text = remember { mutableStateOf("Hello") }
                val size = remember { mutableStateOf("M") }
                val from = remember { mutableIntStateOf(2) }
                val to = remember { mutableIntStateOf(10) }
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The spinner gets the current sort value plus a callback that writes the pick
                    // back. Without that write, the shown item would never change.
                    FormHeader(
                        "Header",
                        FormHeader.InfoData("Info", "Each control below edits one value."),
                        FormHeader.SpinnerData(listOf("Name", "Date", "Size"), sort.value, { it }) { sort.value = it }
                    )
                    // <Unit> is given because, with no spinner argument, there is nothing to infer
                    // the spinner's item type from.
                    FormHeader<Unit>("Enabled", checkbox = enabled)
                    FormTextInput("Text", text)
                    FormSpinner("Size", size, listOf("S", "M", "L"), { it })
                    // Starts at 2..10 with an upper bound of 20, and the arrows move by 2.
                    FormNumberRangeInput(from, to, max = 20, step = 2, title = "Range")
                    // Reading every state here makes this line recompose after any edit.
                    Text("sort=${sort.value}, enabled=${enabled.value}, text=${text.value}, size=${size.value}, range=${from.intValue}..${to.intValue}")
                }
            }
        }
    }
}
