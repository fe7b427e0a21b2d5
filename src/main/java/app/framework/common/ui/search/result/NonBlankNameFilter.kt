/*
 * Accepts a name only if something remains after trimming whitespace.
 */
package app.framework.common.ui.search.result

object NonBlankNameFilter : (String) -> Boolean {
    override fun invoke(name: String): Boolean = name.trim().isNotEmpty()
}
