// Stand-in for the app's backend (the real REST server can't be had): the chapter content encoding
// the server applies before sending a chapter, the counterpart of the app's
// crypto.ChapterContentEncrypt.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Content on the wire = Base64 (standard alphabet, padded, no line breaks) of the UTF-8 text XORed
 * with a key stream; block i of the stream is SHA-256 of the ASCII "bookId:chapterId:i". XOR is
 * its own inverse, so decrypt runs the same stream.
 */
final class ChapterCipher {
    private ChapterCipher() {
    }

    static String encrypt(int bookId, int chapterId, String text) {
        if (text.isEmpty()) return "";
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(xor(bookId, chapterId, data));
    }

    static String decrypt(int bookId, int chapterId, String content) {
        if (content.isEmpty()) return "";
        return new String(xor(bookId, chapterId, Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
    }

    private static byte[] xor(int bookId, int chapterId, byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] out = new byte[data.length];
        byte[] block = new byte[0];
        for (int i = 0; i < data.length; i++) {
            if (i % 32 == 0) {
                block = digest.digest((bookId + ":" + chapterId + ":" + (i / 32)).getBytes(StandardCharsets.US_ASCII));
            }
            out[i] = (byte) (data[i] ^ block[i % 32]);
        }
        return out;
    }
}
