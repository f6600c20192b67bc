package com.michaelflisar.toolbox.form2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.michaelflisar.toolbox.components.MyRow

/** The labelled row a form control sits in: the title as FormNumberRangeInput shows its own, the control beside it. */
@Composable
fun FormItem(title: String, modifier: Modifier, content: @Composable () -> Unit) {
    // The title gets one fifth of the width and the control four fifths, both centred vertically.
    MyRow(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        Box(Modifier.weight(4f)) { content() }
    }
}
