/*
 * Declared without data, so equals compares references and no copy exists.
 */
package app.model

class FinishNotice(
        val timestamp: Long,
        val message: String,
        val finished: Boolean,
        val finishIds: List<Int>
)
