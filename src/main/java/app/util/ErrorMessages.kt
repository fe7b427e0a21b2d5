package app.util

import android.content.Context
import com.elritix.common.exception.ResolvedErrorException
import com.ficcaopop.com.R

/**
 * The text a screen shows for a failed request (ResourceState.Error's code and message): no
 * connection gets the no-network text, a server message is shown as it is, and anything else the
 * common error hint.
 */
object ErrorMessages {
    @JvmStatic
    fun of(context: Context, code: Int, message: String?): String = when {
        code == ResolvedErrorException.ERROR_NETWORK -> context.getString(R.string.no_network)
        code > 0 && !message.isNullOrBlank() -> message
        else -> context.getString(R.string.error_hint_text_common)
    }
}
