/*
 * Limits the search field input to at most 8 whitespace-separated words and 128 characters. Both
 * limits are measured on the text the edit would produce, after it passes through the emoji
 * interpreter and is trimmed. The Android filter hook builds that prospective query with
 * getQueryText. It first drops trailing characters of the insertion until the word limit holds,
 * then checks the length limit. The TextWatcher callbacks are left empty.
 */
package com.taltelin.mobile.home.search.component

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import com.taltelin.mobile.components.EmojiInterpreter

public class EmpathySearchInputFilter(
    private val emojiInterpreter: EmojiInterpreter
) : InputFilter, TextWatcher {

    companion object {
        private const val MAX_QUERY_LENGTH = 128
        private const val MAX_QUERY_WORDS = 8
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Source should only be 0 length when removing characters
        if (source.isEmpty()) {
            // An empty source is returned unchanged, so deletions are never blocked by either
            // limit.
            return source
        }

        // Get the character we're adding
        var charToAdd = source.subSequence(start, end).toString()
        // Only insertions at the very end are clipped to fit the length limit; edits elsewhere are
        // rejected whole.
        val addingToEnd = dstart == dest.length

        // Drops one trailing character per pass. Example: dest "a b c d e f g h" plus " i" at the
        // end gives 9 words, so " i" becomes " ", which trims back to 8 words and stops the loop.
        while (charToAdd.isNotEmpty() && getQueryText(charToAdd, dest.toString(), dstart, dend).split("\\s+".toRegex()).size > MAX_QUERY_WORDS) {
            charToAdd = charToAdd.substring(0, if (charToAdd.length - 1 >= 0) (charToAdd.length - 1) else 0)
        }

        val newQuery = getQueryText(charToAdd, dest.toString(), dstart, dend)
        // Don't allow too many characters
        if (newQuery.length > MAX_QUERY_LENGTH) {
            // Returning dest.subSequence(dstart, dend) puts back the text being replaced, so a
            // mid-query edit that would exceed 128 characters leaves the field as it was.
            return if (addingToEnd) {
                // Clip the characters above MAX_QUERY_LENGTH
                var clipped = charToAdd
                while (clipped.isNotEmpty() && getQueryText(clipped, dest.toString(), dstart, dend).length > MAX_QUERY_LENGTH) {
                    clipped = clipped.dropLast(1)
                }
                clipped
            } else {
                // Don't allow more characters to be added elsewhere
                dest.subSequence(dstart, dend)
            }
        }

        // Returning null keeps the source as typed; a shorter string replaces the insertion.
        return if (charToAdd.length == source.length) {
            // Keep the character (don't change the returned source)
            null
        } else {
            // Return the new character (tells Android to remove the character)
            charToAdd
        }
    }

    private fun getQueryText(sourceText: String, destText: String, dstart: Int, dend: Int): String {
        val queryBuilder = StringBuilder(destText)
        if (dstart == queryBuilder.length) {
            queryBuilder.append(sourceText)
        } else {
            queryBuilder.replace(dstart, dend, sourceText)
        }
        // Limits are checked on interpreted, trimmed text, so they can differ from a count of the
        // raw characters typed.
        return emojiInterpreter.interpret(queryBuilder.toString()).trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
