/*
 * Returns its Boolean input unchanged, for use as a function value.
 */
package com.elritix.data

internal object PointsBooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
