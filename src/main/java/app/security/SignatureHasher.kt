/*
 * Builds a string from the app's signing certificates. Each signature is SHA-1 hashed, Base64
 * encoded and followed by a colon. A missing package or digest algorithm makes it return an empty
 * string instead.
 */
package app.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {

    /** 签名  */
    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureHash(application: Context): String {
        try {
            val signatures = application.getPackageManager().getPackageInfo(
                application.getPackageName(),
                PackageManager.GET_SIGNATURES
            ).signatures
            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            // A null signatures array throws NullPointerException here, and neither catch below
            // handles that.
            for (signature in signatures!!) {
                md.update(signature.toByteArray())
                // digest() also resets md, so each signature is hashed on its own. Base64.DEFAULT
                // ends each encoding with a newline, so a newline sits before every colon.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                sb.append(":")
            }
            // drop the trailing separator
            if (sb.isNotEmpty()) {
                // With no signatures sb stays empty, and the result is an empty string.
                sb.setLength(sb.length - 1)
            }
            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
