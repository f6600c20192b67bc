/*
 * Draws the header of a form section: a title, an optional info button that opens a popup, and at
 * most one trailing control, a dropdown or a checkbox. Each public FormHeader overload forwards to
 * the private Header, which sets the title row and the chosen control side by side. The FormHeader
 * object holds the data types callers pass in: InfoData for the popup text, and SpinnerData for
 * the dropdown's items, first pick, label mapper and selection callback.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.michaelflisar.toolbox.components.MyDropdown
import com.michaelflisar.toolbox.components.MyPopupInfo
import com.michaelflisar.toolbox.components.MyTitle
import com.michaelflisar.toolbox.form2.FormHeader.InfoData
import com.michaelflisar.toolbox.form2.FormHeader.SpinnerData

@Composable
fun FormHeader(
    title: String,
    info: InfoData? = null,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // Any only fills the type parameter, since no spinner is passed.
    Header<Any>(title, info, modifier)
}

@Composable
fun <T> FormHeader(
    title: String,
    info: InfoData? = null,
    spinner: SpinnerData<T>,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    Header(title, info, modifier, spinner)
}

@Composable
fun <T> FormHeader(
    title: String,
    info: InfoData? = null,
    checkbox: MutableState<Boolean>,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // The checkbox is passed by name because spinner comes before it in Header's parameters.
    Header<Any>(title, info, modifier, checkbox = checkbox)
}

@Composable
private fun <T> Header(
    title: String,
    info: InfoData?,
    modifier: Modifier = Modifier.fillMaxWidth(),
    spinner: SpinnerData<T>? = null,
    checkbox: MutableState<Boolean>? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This row has weight 1f, and so does the dropdown, so with a spinner the two split the
        // free width evenly; without one, the title row takes all the width and the checkbox sits
        // at the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyTitle(title)
            if (info != null) {
                // Starts hidden; the button sets it true, and MyPopupInfo gets the same state
                // object.
                val showInfo = remember { mutableStateOf(false) }
                IconButton(
                    onClick = { showInfo.value = true },
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    MyPopupInfo(
                        Modifier.padding(8.dp),
                        state = showInfo,
                        title = info.title,
                        info = info.info
                    )
                }
            }
        }
        if (spinner != null) {
            // Holds the latest pick from this dropdown, so MyDropdown shows it.
            val selected = remember { mutableStateOf(spinner.selectedItem) }
            // The remembered selection is seeded once from spinner.selectedItem, so a later change
            // to selectedItem from the caller does not reset it.
            MyDropdown(
                listItems = spinner.items,
                selectedItem = selected.value,
                modifier = Modifier.weight(1f),
                selectedItemName = { spinner.mapper(it) },
                backgroundColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
                onItemSelected = remember(spinner) {
                    {
                        // The local state is set before the callback, so the dropdown shows the
                        // pick whatever the caller does.
                        selected.value = it
                        spinner.onItemSelected(it)
                    }
                }
            )
        }
        if (checkbox != null) {
            // The caller's MutableState is read and written directly, so the caller owns the
            // checked value.
            Checkbox(
                checked = checkbox.value,
                onCheckedChange = remember(checkbox) {
                    { checkbox.value = it }
                }
            )
        }
    }
}

object FormHeader {
    class InfoData(val title: String, val info: String)

    /**
     * The mapper is composable because MyDropdown calls it through selectedItemName to label each
     * item.
     */
    class SpinnerData<T>(
        val items: List<T>,
        val selectedItem: T,
        val mapper: @Composable (T) -> String,
        val onItemSelected: (T) -> Unit
    )
}
