/*
 * Rebuilds a regex match as group 1, then "***", then group 3, dropping group 2.
 */
package group.deny.app.util

internal object EmailMasker : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        return match.groupValues[1] + "***" + match.groupValues[3]
    }
}
