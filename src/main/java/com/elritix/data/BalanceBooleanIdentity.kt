/*
 * Passes its Boolean input through unchanged, as a ready-made function value.
 */
package com.elritix.data

internal object BalanceBooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
