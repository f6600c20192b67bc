/*
 * Shows a heading in the theme's titleMedium style.
 */
package com.michaelflisar.toolbox.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MyTitle(title: String) {
    Text(text = title, style = MaterialTheme.typography.titleMedium)
}
