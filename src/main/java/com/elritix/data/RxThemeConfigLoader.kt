/*
 * A function of no arguments returning List<Any>, which keeps a nullable, mutable
 * ThemeDataRepository reference in outer.
 */
package com.elritix.data

internal class RxThemeConfigLoader(dataPlaceholder: ThemeDataRepository) : () -> List<Any> {
    var outer: ThemeDataRepository? = null

    override fun invoke(): List<Any> {
        throw NullPointerException()
    }
}
