/*
 * Shows one item of a list in a clickable field and lets the user replace it from a menu. The
 * first overload binds a MutableState: it reads the current value for display and writes each pick
 * back to it, so the field updates after the next composition. The second overload does the work.
 * It keeps its own open/closed flag, and only a menu pick reaches the caller.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Edits [selectedItem] through the dropdown below. */
@Composable
fun <T> MyDropdown(
    listItems: List<T>,
    selectedItem: MutableState<T>,
    modifier: Modifier = Modifier,
    selectedItemName: @Composable (T) -> String,
    dropdownItemName: (@Composable (T) -> String)? = null,
    title: String = ""
) {
    // The colour arguments are not forwarded, so this overload always uses the surfaceVariant
    // defaults.
    MyDropdown(
        listItems = listItems,
        selectedItem = selectedItem.value,
        modifier = modifier,
        selectedItemName = selectedItemName,
        dropdownItemName = dropdownItemName,
        title = title,
        onItemSelected = { selectedItem.value = it }
    )
}

/**
 * A field showing selectedItemName(selectedItem), titled [title] unless it is empty; a click opens a
 * menu of all items named by [dropdownItemName] (by [selectedItemName] if null), and a pick closes
 * it and goes to [onItemSelected].
 */
@Composable
fun <T> MyDropdown(
    listItems: List<T>,
    selectedItem: T,
    modifier: Modifier = Modifier,
    selectedItemName: @Composable (T) -> String,
    dropdownItemName: (@Composable (T) -> String)? = null,
    title: String = "",
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onItemSelected: (T) -> Unit
) {
    // Remembered per call site, starts closed, and never visible to callers, so a parent cannot
    // open or close the menu.
    val expanded = remember { mutableStateOf(false) }
    // The menu sits in the same Box as the field, so it opens anchored to the field.
    Box(modifier) {
        Surface(
            onClick = { expanded.value = true },
            shape = MaterialTheme.shapes.small,
            color = backgroundColor,
            contentColor = contentColor
        ) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the text column all the width the icon leaves, which keeps the
                // arrow at the right edge.
                Column(Modifier.weight(1f)) {
                    if (title.isNotEmpty()) {
                        Text(text = title, style = MaterialTheme.typography.labelSmall)
                    }
                    Text(selectedItemName(selectedItem))
                }
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        }
        // Dismissing only closes the menu. onItemSelected is not called, and the shown item stays
        // the same.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Entries follow listItems order. A duplicate item appears twice, and an empty list
            // opens an empty menu.
            listItems.forEach { item ->
                DropdownMenuItem(
                    text = { Text((dropdownItemName ?: selectedItemName)(item)) },
                    onClick = {
                        expanded.value = false
                        onItemSelected(item)
                    }
                )
            }
        }
    }
}
