/*
 * Picks a drawable resource for an age-class label by exact string match.
 */
package app.util

import com.ficcaopop.com.R

/** The age-rating icon of a book's age class ("10+", "13+", "17+", "18+"). */
object AgeWarning {
    /**
     * Any label not matched exactly, such as "16+" or "PG", falls through to the 18+ icon.
     */
    @JvmStatic
    fun iconRes(ageClass: String): Int = when (ageClass) {
        "10+" -> R.drawable.ic_book_detail_age_warning_ten_plus
        "13+" -> R.drawable.ic_book_detail_age_warning_thirteen_plus
        "17+" -> R.drawable.ic_book_detail_age_warning_seventeen_plus
        else -> R.drawable.ic_book_detail_age_warning_eighteen_plus
    }
}
