/*
 * Hands the loaded book extension item straight to the fragment's controller.
 */
package app.framework.common.ui.bookdetail

import app.model.NewBookItem

class ExtensionHandler(private val fragment: BookDetailFragment) : Function1<NewBookItem, Unit> {

    override fun invoke(extension: NewBookItem) {
        fragment.controller.setBookExtension(extension)
    }
}
