package com.taltelin.design.util

/** Where a [com.taltelin.design.components.KdsMessage] sits: on its own, or under a form input. */
enum class KdsMessageType {
    /** A message block of its own, with a tinted background. */
    INLINE,

    /** A line of text under an input, without a background. */
    INPUT
}
