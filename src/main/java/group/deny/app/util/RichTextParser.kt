/*
 * Turns text with light markup into styled text: an "a" tag makes a link that reports its value to
 * listener, and a "c" tag colors the text. parse() must run first; it splits source into TEXT runs
 * and opening ANCHOR/COLOR tokens and drops closing tags. buildSpannedText then applies each
 * opening tag to the single text run that follows it.
 */
package group.deny.app.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import ui.LinkSpan

class RichTextParser(private val source: String) {
    private val tokens = mutableListOf<Token>()
    var listener: LinkClickListener? = null

    companion object {
        /**
         * Group 1 is an optional "/", group 2 the tag letter, and group 3 the value after an
         * optional colon. For example, "<c:#FF0000>" gives "", "c", "#FF0000".
         */
        private val TAG_PATTERN = "<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>".toRegex()

        const val ANCHOR = 1
        const val COLOR = 2
    }

    fun parse() {
        tokens.clear()
        // lastIndex marks the end of the previous tag, so the text between two tags becomes its
        // own TEXT token.
        var lastIndex = 0
        TAG_PATTERN.findAll(source).forEach { match ->
            if (match.range.first > lastIndex) {
                val text = source.substring(lastIndex, match.range.first)
                tokens.add(Token(Token.TEXT, "", text))
            }
            // isClosedTag vs isOpenTag
            val isClosedTag = match.groupValues[1] == "/"
            val tagName = match.groupValues[2]
            val tagValue = match.groupValues[3].trim()
            if (!isClosedTag) {
                if (tagName == "a") {
                    tokens.add(Token(ANCHOR, match.groupValues[1], tagValue))
                } else if (tagName == "c") {
                    tokens.add(Token(COLOR, match.groupValues[1], tagValue))
                }
            } else {
                // tag close
            }
            // range.last is inclusive, so adding one resumes scanning just after the '>'.
            lastIndex = match.range.last + 1
        }

        // The trailing run is always added, even when it is empty, so the token list ends with
        // TEXT.
        val text = source.substring(lastIndex)
        tokens.add(Token(Token.TEXT, "", text))
    }

    fun buildSpannedText(context: Context, flags: Int): CharSequence {
        // Holds the pending opening tag. It styles only the next TEXT token and is then cleared,
        // so "<c:#FF0000>red</c> tail" colors "red" and leaves " tail" plain.
        var currentToken: Token? = null
        val builder = SpannableStringBuilder()

        for (token in tokens) {
            when (token.type) {
                // A second tag that arrives before any text replaces the first, so adjacent tags
                // never combine.
                ANCHOR, COLOR -> currentToken = token
                Token.TEXT -> {
                    when {
                        currentToken == null -> {
                            builder.append(token.value)
                        }
                        else -> {
                            // captured so the click handler keeps this tag after currentToken is reset
                            val tagToken: Token = currentToken
                            val span = SpannableString(token.value)
                            if (currentToken.type == ANCHOR) {
                                val linkSpan = object : LinkSpan(
                                        Color.parseColor("#005AF2"),
                                        Color.parseColor("#005AF2"),
                                        true
                                ) {
                                    override fun onClick(widget: View) {
                                        listener?.onLinkClick(tagToken.value)
                                    }
                                }
                                span.setSpan(linkSpan, 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            } else if (currentToken.type == COLOR) {
                                // Color.parseColor throws IllegalArgumentException if the tag
                                // value is not a color it recognises.
                                val colorSpan = ForegroundColorSpan(Color.parseColor(currentToken.value))
                                span.setSpan(colorSpan, 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            builder.append(span)
                            currentToken = null
                        }
                    }
                }
            }
        }

        return builder
    }

    /**
     * type is TEXT, ANCHOR or COLOR; value holds either the text run or the tag's trimmed value.
     */
    data class Token(val type: Int, val prefix: String, val value: String) {
        companion object {
            const val TEXT = 0
        }
    }

    interface LinkClickListener {
        fun onLinkClick(value: String)
    }
}
