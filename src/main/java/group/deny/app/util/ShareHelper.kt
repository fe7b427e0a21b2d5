/*
 * Shares a title and message as plain text through the system chooser, after masking email
 * addresses. Both the subject and the body pass through the regex with EmailMasker. The body is
 * the title, a newline, the masked content, and then shareId or url on a final line.
 */
package group.deny.app.util

import android.content.Context
import android.content.Intent
import com.ficcaopop.com.R

object ShareHelper {
    @JvmStatic
    fun shareText(context: Context, msgTitle: String, content: String?, url: String?, shareId: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        val emailRegex = "([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})".toRegex()
        val finalTitle = emailRegex.replace(msgTitle, EmailMasker)
        // Replaces the subject put above with the masked title, so no address reaches the target app.
        intent.putExtra(Intent.EXTRA_SUBJECT, finalTitle)
        // A null content is treated as empty, so the body still has a newline after the title.
        val finalContent = emailRegex.replace(content ?: "", EmailMasker)
        // A non-empty shareId takes precedence over url; an empty but non-null url still adds a
        // bare newline.
        val suffix = if (!shareId.isNullOrEmpty()) {
            "\n$shareId"
        } else if (url != null) {
            "\n$url"
        } else {
            ""
        }
        val text = StringBuilder(finalTitle)
        if (finalContent != null) {
            text.append("\n")
            text.append(finalContent)
        }
        text.append(suffix)
        intent.putExtra(Intent.EXTRA_TEXT, text.toString())
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }
}
