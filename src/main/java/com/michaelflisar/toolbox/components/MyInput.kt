/*
 * Binds an outlined text field to a MutableState<String>: each edit writes the whole new text to
 * the state, and the field shows whatever the state holds.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** A text field that edits [value]; an empty [title] shows no label. */
@Composable
fun MyInput(modifier: Modifier, title: String, value: MutableState<String>, maxLines: Int = Int.MAX_VALUE) {
    // maxLines of 1 also turns on single-line mode. The default Int.MAX_VALUE lets the field grow.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = modifier,
        label = if (title.isEmpty()) null else ({ Text(title) }),
        singleLine = maxLines == 1,
        maxLines = maxLines
    )
}
