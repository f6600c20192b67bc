/*
 * Checks that FormSpinner shows the picked item, closes its menu after each pick and reports the
 * values.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FormSpinnerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun pickedItemsAreShownAndReported() {
        val picks = mutableListOf<Int>()
        // Two namers: "Item x" for the field and "Pick x" for menu entries, so the test can tell
        // field from menu.
        rule.setContent { FormSpinner("Number", 1, listOf(1, 2, 3), { "Item $it" }, { "Pick $it" }) { picks += it } }
        for (item in 2..3) {
            rule.onNodeWithText("Item ${item - 1}").performClick()
            rule.onNodeWithText("Pick $item").performClick()
            rule.onNodeWithText("Item $item").assertExists()
            // "Pick 1" is menu-only, so its absence shows that the menu closed.
            rule.onNodeWithText("Pick 1").assertDoesNotExist()
        }
        // The seed 1 is reported first, then the picks 2 and 3.
        assertEquals(listOf(1, 2, 3), picks)
    }
}
