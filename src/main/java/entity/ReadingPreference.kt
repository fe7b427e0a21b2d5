package entity

/**
 * One reading preference (a book class): selected is 1 when the user picked it, and the
 * preference screen toggles it.
 */
data class ReadingPreference(val id: Int, val name: String, var selected: Int)
