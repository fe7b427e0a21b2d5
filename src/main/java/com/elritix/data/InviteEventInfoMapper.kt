/*
 * Builds an InviteEvent from the model's code and msg. When the model has nested data, those
 * fields are copied into an InviteEventData; otherwise null is passed in its place.
 */
package com.elritix.data

import app.model.InviteEvent
import app.model.InviteEventData
import com.elritix.data.network.model.InviteEventModel

object InviteEventInfoMapper : Function1<InviteEventModel, InviteEvent?> {

    override fun invoke(it: InviteEventModel): InviteEvent {
        val data = it.data
        return InviteEvent(it.code, it.msg,
            if (data != null) InviteEventData(data.eventId, data.eventName, data.eventDesc, data.eventImg) else null
        )
    }
}
