/*
 * Maps a WechatPayModel to a WechatOrder built with its no-argument constructor, and reads no
 * field of the input.
 */
package com.elritix.data

import com.elritix.data.network.model.WechatPayModel
import model.WechatOrder

internal object WechatOrderMapper : Function1<WechatPayModel, WechatOrder> {
    override fun invoke(it: WechatPayModel): WechatOrder =
        (WechatOrder())
}
