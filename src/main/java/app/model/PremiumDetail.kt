/*
 * Describes one premium entry: coin and remaining amounts, create and end times, status, button
 * text and action.
 */
package app.model

data class PremiumDetail(
        val id: Int,
        val coin: Int,
        val remain: Int,
        val createTime: Long,
        val endTime: Long,
        val type: String,
        val status: Int,
        val desc: String,
        val buttonText: String,
        val action: String,
        val bookName: String
)
