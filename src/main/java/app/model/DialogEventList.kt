/*
 * Pairs a name with a list of DialogEvent values; equality compares the lists element by element.
 */
package app.model

data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>
)
