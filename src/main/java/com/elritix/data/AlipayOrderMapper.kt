package com.elritix.data

import com.elritix.data.network.model.AliPayModel

/**
 * Only the payload (order) is kept; any other field of the model is dropped.
 */
internal object AlipayOrderMapper : Function1<AliPayModel, String> {
    override fun invoke(it: AliPayModel): String =
        (it.order)
}
