/*
 * Checks that a one-line FormTextInput reports its seed and every later full text, including
 * newlines, without the field growing.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.height
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FormTextInputTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun typedTextReachesCallbackInOneLine() {
        val values = mutableListOf<String>()
        rule.setContent { FormTextInput("Name", "Seed", maxLines = 1) { values += it } }
        val field = rule.onNode(hasSetTextAction())
        // The height is taken before input so the multi-line text can be checked to leave it
        // unchanged.
        val height = field.getUnclippedBoundsInRoot().height
        field.performTextReplacement("Hello")
        rule.waitForIdle()
        field.performTextInput(" world")
        rule.waitForIdle()
        // Newlines go in through input, not typing Enter. The field must stay one line high.
        field.performTextInput("\n2\n3")
        assertEquals(height, field.getUnclippedBoundsInRoot().height)
        field.performTextClearance()
        rule.waitForIdle()
        // Each entry is the field's full text after one step. The newlines are kept, and clearing
        // reports an empty string.
        assertEquals(listOf("Seed", "Hello", "Hello world", "Hello world\n2\n3", ""), values)
    }
}
