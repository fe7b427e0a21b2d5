/*
 * Wraps f_2.E as a Function1 so that list.map can apply it to each BookChapter, as
 * BookExtensionListMapper does.
 */
package com.elritix.data

import com.facebook.internal.f_2
import app.entity.BookChapter
import app.model.BookExtension

internal object BookExtensionMapper : Function1<BookChapter, BookExtension> {

    override fun invoke(it: BookChapter): BookExtension {
        return f_2.E(it)
    }
}
