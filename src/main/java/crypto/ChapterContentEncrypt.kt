package crypto

import android.util.Base64
import java.security.MessageDigest

/**
 * The chapter text as the backend sends it: Base64 (standard alphabet, with padding) of the UTF-8
 * text XORed with a key stream tied to the book and the chapter. Block i (i = 0, 1, 2, ...) of the
 * stream is SHA-256 of the ASCII string "<bookId>:<chapterId>:<i>", the blocks joined in order.
 * XOR is its own inverse, so [encrypt] and [decrypt] share [xorStream].
 */
object ChapterContentEncrypt {

    @JvmStatic
    fun decrypt(bookId: Int, chapterId: Int, content: String): ByteArray {
        if (content.isEmpty()) return ByteArray(0)
        return xorStream(bookId, chapterId, Base64.decode(content, Base64.DEFAULT))
    }

    /** The backend's side: what the stub server sends as a chapter's content. */
    @JvmStatic
    fun encrypt(bookId: Int, chapterId: Int, text: ByteArray): String =
        Base64.encodeToString(xorStream(bookId, chapterId, text), Base64.NO_WRAP)

    private fun xorStream(bookId: Int, chapterId: Int, data: ByteArray): ByteArray {
        val out = ByteArray(data.size)
        val digest = MessageDigest.getInstance("SHA-256")
        var block = ByteArray(0)
        for (i in data.indices) {
            if (i % 32 == 0) {
                block = digest.digest("$bookId:$chapterId:${i / 32}".toByteArray(Charsets.US_ASCII))
            }
            out[i] = (data[i].toInt() xor block[i % 32].toInt()).toByte()
        }
        return out
    }
}
