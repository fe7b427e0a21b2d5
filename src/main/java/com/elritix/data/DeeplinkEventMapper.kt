/*
 * Copies five fields from the network deeplink model into a DeeplinkEvent, passing them by
 * position in constructor order without changing them.
 */
package com.elritix.data

import app.model.DeeplinkEvent
import com.elritix.data.network.model.DeeplinkEventModel

object DeeplinkEventMapper : Function1<DeeplinkEventModel, DeeplinkEvent?> {

    override fun invoke(it: DeeplinkEventModel): DeeplinkEvent {
        return DeeplinkEvent(it.eventImage, it.eventName, it.eventType,
        it.ndlEventId, it.receiveStatus)
    }
}
