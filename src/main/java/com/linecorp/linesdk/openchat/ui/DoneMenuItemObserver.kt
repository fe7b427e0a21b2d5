/*
 * Enables the menu item when the observed value is true, and disables it on false or null.
 */
package com.linecorp.linesdk.openchat.ui

import android.view.MenuItem
import androidx.lifecycle.Observer

class DoneMenuItemObserver<T>(private val doneMenuItem: MenuItem) : Observer<T> {
    override fun onChanged(value: T) {
        val enable = (value as Boolean?) ?: false
        doneMenuItem.isEnabled = enable
    }
}
