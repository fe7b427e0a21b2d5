/*
 * Supplies a new empty LinkedHashSet, which keeps folder names in insertion order.
 */
package app.framework.common.ui.library

internal data object FolderNamesProvider : Function0<MutableSet<String>> {
    override fun invoke(): MutableSet<String> {
        return linkedSetOf()
    }
}
