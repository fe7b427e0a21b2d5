package com.elritix.data

import app.model.PopupAct
import io.reactivex.Maybe
import java.util.Objects
import io.reactivex.MaybeSource

object SinglePopupActsMapper : Function1<List<PopupAct>, MaybeSource<out PopupAct>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: List<PopupAct>): MaybeSource<out PopupAct> {
        // Only the first act is emitted. An empty list maps to an empty Maybe instead.
        return if (it.isEmpty()) Maybe.empty<PopupAct>()
        else Maybe.just(Objects.requireNonNull(it.first(), "item is null"))
    }
}
