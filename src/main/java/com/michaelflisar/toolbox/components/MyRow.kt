/*
 * Lays its children out in a row with a fixed 8 dp gap, top-aligned by default.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MyRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
    // spacedBy adds the gap only between neighbours, never before the first or after the last
    // child.
    Row(modifier, Arrangement.spacedBy(8.dp), verticalAlignment, content)
}
