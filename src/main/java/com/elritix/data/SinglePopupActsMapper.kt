/*
 * Turns a list of popup acts into a MaybeSource that holds only the first element, or returns
 * c_2.c when the list is empty. Later elements are dropped. A null first element makes
 * requireNonNull throw with the message "item is null".
 */
package com.elritix.data

import app.model.PopupAct
import io.reactivex.internal.operators.maybe.c_2
import io.reactivex.internal.operators.maybe.g_2
import java.util.Objects
import io.reactivex.MaybeSource

object SinglePopupActsMapper : Function1<List<PopupAct>, MaybeSource<out PopupAct>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: List<PopupAct>): MaybeSource<out PopupAct> {
        return if (it.isEmpty()) c_2.c as MaybeSource<out PopupAct>
        else g_2(Objects.requireNonNull(it.first(), "item is null"))
    }
}
