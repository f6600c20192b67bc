/*
 * Drives FormHeader through a compose test rule: the info popup, the spinner and the checkbox.
 * Each test sets its own content and checks both the screen and the values reported or written.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FormHeaderTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun infoButtonOpensAndClosesPopup() {
        // With only info data, the info button is the one clickable node, which the single-node
        // lookup below depends on.
        rule.setContent { FormHeader("Title", FormHeader.InfoData("About", "Some info")) }
        rule.onNodeWithText("Title").assertExists()
        // The info text is not composed until the popup opens.
        rule.onNodeWithText("Some info").assertDoesNotExist()
        rule.onNode(hasClickAction()).performClick()
        rule.onNodeWithText("About").assertExists()
        // A click on the popup's own text is expected to close it.
        rule.onNodeWithText("Some info").performClick()
        rule.onNodeWithText("About").assertDoesNotExist()
    }

    @Test
    fun spinnerShowsAndReportsEachPick() {
        val picks = mutableListOf<String>()
        // Items show as "Item x", so clicks target the displayed names, not the raw values.
        rule.setContent { FormHeader("Title", spinner = FormHeader.SpinnerData(listOf("A", "B", "C"), "A", { "Item $it" }) { picks += it }) }
        // Each round opens the menu by clicking the field's current name, then picks the next
        // item.
        for ((last, item) in listOf("A" to "B", "B" to "C")) {
            rule.onNodeWithText("Item $last").performClick()
            rule.onNodeWithText("Item $item").performClick()
            // assertExists needs exactly one match, so this also checks that the menu closed,
            // leaving only the field's text.
            rule.onNodeWithText("Item $item").assertExists()
        }
        // The seed "A" is never reported, only the two menu picks.
        assertEquals(listOf("B", "C"), picks)
    }

    @Test
    fun checkboxTogglesState() {
        val checked = mutableStateOf(false)
        // <Unit> is needed because there is no spinner to infer the item type from.
        rule.setContent { FormHeader<Unit>("Title", checkbox = checked) }
        // The UI state is asserted here, and the written MutableState on the next line.
        rule.onNode(isToggleable()).performClick().assertIsOn()
        assertEquals(true, checked.value)
        rule.onNode(isToggleable()).performClick().assertIsOff()
        assertEquals(false, checked.value)
    }
}
