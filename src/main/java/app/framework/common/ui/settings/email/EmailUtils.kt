package app.framework.common.ui.settings.email

import android.util.Patterns
import group.deny.app.util.EmailMasker

/**
 * Email and password helpers of the log-in and email screens.
 */
object EmailUtils {
    /** A well-formed address, e.g. "name@example.com". */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A password of 6 to 20 characters, none of them blanks. */
    @JvmStatic
    fun isValidPassword(pwd: CharSequence?): Boolean =
        pwd != null && pwd.length in 6..20 && pwd.none { it.isWhitespace() }

    /** The part before "@" ("name" of "name@example.com"); the whole text when there is no "@". */
    @JvmStatic
    fun emailPrefix(email: String): String = email.substringBefore('@')

    /** The part from "@" on ("@example.com"); empty when there is no "@". */
    @JvmStatic
    fun emailSuffix(email: String): String =
        if (email.contains('@')) "@" + email.substringAfter('@') else ""

    /** The address with its name hidden after the first two characters: "na***@example.com". */
    @JvmStatic
    fun maskEmail(email: String): String = Regex("^(.{1,2})(.*)(@.*)$").replace(email, EmailMasker)
}
