/*
 * Drives FormNumberRangeInput through its callback and state forms. It checks arrow steps, typed
 * text, refused input shown as an error, and the values that reach the caller.
 */
package com.michaelflisar.toolbox.form2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FormNumberRangeInputTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Text fields are taken in tree order: index 0 is "from", 1 is "to".
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]
    /**
     * Matches any node where the Error semantics key is set, so the matcher and its negation test
     * the error flag.
     */
    private val error = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)

    @Test
    fun changesAreReportedAsPairs() {
        val reported = mutableListOf<Pair<Int, Int>>()
        rule.setContent {
            // Seeded with 2..10, bounds 0..20, step 2. Every accepted change is appended as a
            // pair.
            FormNumberRangeInput(2, 10, min = 0, max = 20, step = 2, title = "Range") { from, to -> reported += from to to }
        }
        listOf("Range", "From", "To").forEach { rule.onNodeWithText(it).assertExists() }
        // The first "+" belongs to "from": 2 + 2 gives 4.
        rule.onAllNodesWithContentDescription("+")[0].performClick()
        rule.waitForIdle()
        field(1).performTextReplacement("12")
        rule.waitForIdle()
        // With "to" at 12, typing 12 into "from" is expected to be refused.
        field(0).performTextReplacement("12")
        field(0).assert(error)
        // Empty text is no number, so "to" shows an error.
        field(1).performTextClearance()
        field(1).assert(error)
        rule.waitForIdle()
        // each of the two collectors reports the seed pair once
        assertEquals(listOf(2 to 10, 2 to 10, 4 to 10, 4 to 12), reported)
    }

    @Test
    fun boundsAndTextThatIsNoNumberAreRefused() {
        val from = mutableIntStateOf(0)
        val to = mutableIntStateOf(4)
        // Bounds here: "to" may reach 6, arrows move by 4. Null titles must hide the field labels.
        rule.setContent { FormNumberRangeInput(from, to, max = 6, step = 4, titleFrom = null, titleTo = null) }
        rule.onNodeWithText("From").assertDoesNotExist()
        rule.onNodeWithText("To").assertDoesNotExist()
        // "from" at 0 minus 4 and plus 4 (landing on "to"'s 4) are both expected to be refused.
        // The value stays 0, as the final assert shows.
        rule.onAllNodesWithContentDescription("-")[0].performClick()
        rule.onAllNodesWithContentDescription("+")[0].performClick()
        // 4 + 4 is 8, past 6, so "to" stays at 4. Its text is untouched, so no error shows.
        rule.onAllNodesWithContentDescription("+")[1].performClick()
        field(1).assert(!error)
        // A negative value, non-numeric text and a fraction must each leave "from" in error.
        listOf("-1", "abc", "1.5").forEach {
            field(0).performTextReplacement(it)
            field(0).assert(error)
        }
        // 7 exceeds the bound of 6.
        field(1).performTextReplacement("7")
        field(1).assert(error)
        field(1).performTextReplacement("6")
        // Refused input never reached the states: "from" kept 0, and "to" took only the accepted
        // 6.
        assertEquals(0 to 6, from.intValue to to.intValue)
        // A write from outside must replace the field text and clear the earlier error.
        from.intValue = 2
        field(0).assertTextEquals("2").assert(!error)
    }
}
