/*
 * Reads the optional source position argument; it is null when the arguments or the key are
 * missing.
 */
package app.framework.common.ui.reader

internal class SourcePositionInitializer(
    private val fragment: ReaderFragment,
) : () -> String? {
    override fun invoke(): String? = fragment.arguments?.getString("source_position")
}
