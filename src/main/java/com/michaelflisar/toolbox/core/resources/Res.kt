@file:OptIn(InternalResourceApi::class)

package com.michaelflisar.toolbox.core.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The library's strings, read from [STRINGS]: each item is one line of it, at its byte offset and length. */
object Res {
    /**
     * An empty holder, so the extension properties below read as Res.string.from.
     */
    object string
}

private const val STRINGS = "composeResources/com.michaelflisar.toolbox.core.resources/values/strings.cvr"

/**
 * Offsets must match the file: "from" takes bytes 0 to 19, and "to" starts at 21, after one
 * separating byte.
 */
private val stringFrom = StringResource("string:from", "from", setOf(ResourceItem(setOf(), STRINGS, 0, 20)))
private val stringTo = StringResource("string:to", "to", setOf(ResourceItem(setOf(), STRINGS, 21, 14)))

val Res.string.from: StringResource get() = stringFrom
val Res.string.to: StringResource get() = stringTo
