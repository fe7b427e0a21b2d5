/*
 * Holds an event id together with a prize id and prize value.
 */
package app.model

data class DedicatedEvent(val eventId: Int, val prizeId: Int, val prizeValue: Int)
