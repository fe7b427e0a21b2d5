/*
 * Collects unrelated static helpers in one singleton: Bundles for share content, OpenID key lookup
 * and RSA signature checks, arithmetic modulo MODULUS on numbers held as seven 32-bit words,
 * resuming continuations, and appending elements to an Appendable. The arithmetic keeps no state;
 * each function writes into a caller-supplied z and relies on inputs already below MODULUS.
 * multiply, square and squareN build a 14-word product for reduce, and add, addOne, twice, reduce
 * and reduce32 end with the same check, which calls subtractModulus at most once. The String from
 * fetchKey, the PublicKey from parsePublicKey and the parameters of verifySignature line up, so
 * the three can be chained.
 */
package social

import android.os.Bundle
import android.util.Base64
import completion.ResultStates
import fbsdk.FacebookSdkState
import fixedwidth.Words224
import com.facebook.internal.h0_2
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.gms.internal.measurement.zznq
import com.google.android.gms.measurement.internal.e2_2
import com.google.android.gms.measurement.internal.g2_2
import multiword.WordArrays
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.a1_2
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.g_2
import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.q1_2
import kotlinx.coroutines.u_2
import provider.ObjectProvider
import app.security.OpenIdKeyFetcher
import supplier.ObjectSupplier

object SocialUtils : e2_2, ObjectSupplier, ObjectProvider {

        @JvmField
        val coroutineComponent = c0_2()

        @JvmField
        val UNDEFINED = t_2("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = t_2("REUSABLE_CLAIMED")

        // Modulus as seven little-endian 32-bit words.
        @JvmField
        val MODULUS = intArrayOf(1, 0, 0, -1, -1, -1, -1)

        @JvmField
        val WIDE_MODULUS = intArrayOf(1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1)

        // Two's complement of WIDE_MODULUS, without its high zero words.
        @JvmField
        val WIDE_MODULUS_COMPLEMENT = intArrayOf(-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1)

        /**
         * Only link and photo content produce a Bundle; video and every other ShareContent type
         * give null, which callers must handle. callId matters only on the photo path, where f_2.c
         * receives it with the content.
         */
        @JvmStatic
        fun buildShareBundle(
                callId: UUID,
                shareContent: ShareContent<*, *>,
                dataFailuresFatal: Boolean
        ): Bundle? {
                return when (shareContent) {
                        is ShareLinkContent ->
                        {
                                val linkContent = shareContent as ShareLinkContent
                                buildBaseBundle(linkContent, dataFailuresFatal)
                        }
                        is SharePhotoContent ->
                        {
                                val photoContent = shareContent as SharePhotoContent
                                // A null from f_2.c becomes an empty list, so PHOTOS is still
                                // written when there are no photos.
                                val photos = com.facebook.share.internal.f_2.c(photoContent, callId) ?: emptyList()
                                val bundle = buildBaseBundle(photoContent, dataFailuresFatal)
                                bundle.putStringArrayList("com.facebook.platform.extra.PHOTOS", ArrayList(photos))
                                bundle
                        }
                        is ShareVideoContent -> null
                        else -> null
                }
        }


        /**
         * Fills the keys shared by both share types: content.c, q and u go to h0_2 helpers under
         * LINK, PLACE and REF, and the flag is stored as a boolean.
         */
        @JvmStatic
        fun buildBaseBundle(content: ShareContent<*,*>, dataFailuresFatal: Boolean): Bundle {
                val bundle = Bundle()
                h0_2.O(bundle, "com.facebook.platform.extra.LINK", content.c)
                h0_2.N(bundle, "com.facebook.platform.extra.PLACE", content.q)
                h0_2.N(bundle, "com.facebook.platform.extra.REF", content.u)
                bundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", dataFailuresFatal)
                // The == true test makes a null content.d count as false, so FRIENDS is written
                // only for a non-empty list.
                if (content.d?.isNotEmpty() == true) {
                        bundle.putStringArrayList(
                                "com.facebook.platform.extra.FRIENDS",
                                ArrayList(content.d)
                        )
                }
                return bundle
        }


        /**
         * Strips line breaks and both armour lines, Base64-decodes the rest and parses it as an
         * X.509 RSA public key. Bad Base64 or an invalid key makes the decode or generatePublic
         * throw, and nothing here catches it.
         */
        @JvmStatic
        fun parsePublicKey(pubKeyString: String): PublicKey {
                val publicKeyPEM = pubKeyString
                        .replace("\n", "")
                        .replace("-----BEGIN PUBLIC KEY-----", "")
                        .replace("-----END PUBLIC KEY-----", "")

                val decoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
                val keySpec = X509EncodedKeySpec(decoded)
                return KeyFactory.getInstance("RSA").generatePublic(keySpec)
        }

        /**
         * Starts an OpenIdKeyFetcher on the SDK executor for the openid keys path on the www host
         * of FacebookSdkState.domain. A fresh lock and condition are shared only with that
         * fetcher, and the caller blocks for up to 5000 ms. The await result is ignored, so a null
         * return can mean a timeout as well as a null value.
         */
        @JvmStatic
        fun fetchKey(kid: String): String? {
                val host = "www." + FacebookSdkState.domain
                val url = URL("https", host, "/.well-known/oauth/openid/keys/")
                val lock = ReentrantLock()
                val condition = lock.newCondition()
                val resultHolder = Ref.ObjectRef<String?>()
                FacebookSdkState.getExecutor().execute(
                  OpenIdKeyFetcher(
                    url,
                    resultHolder,
                    kid,
                    lock,
                    condition,
                  )
                )

                lock.withLock {
                  condition.await(5000L, TimeUnit.MILLISECONDS)
                }

                return resultHolder.element
        }



        /**
         * Checks a SHA256withRSA signature, decoded as URL-safe Base64, over the UTF-8 bytes of
         * data. Any exception, such as bad Base64 or an unusable key, gives false, so false covers
         * both a mismatch and input that could not be checked.
         */
        @JvmStatic
        fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {

                return try {
                        val algorithm = Signature.getInstance("SHA256withRSA")
                        algorithm.initVerify(key)
                        algorithm.update(data.toByteArray())
                        val sigBytes = Base64.decode(signature, Base64.URL_SAFE)
                        algorithm.verify(sigBytes)
                } catch (e: Exception) {
                        false
                }
        }

        /**
         * Inputs below MODULUS sum to less than twice MODULUS, so one subtractModulus is enough.
         * It runs when Words224.add returns non-zero or z is at least MODULUS. z[6] == -1 is a
         * cheap first test: the top word of MODULUS is all ones, so a smaller top word means z is
         * already below it.
         */
        @JvmStatic
        fun add(x: IntArray, y: IntArray, z: IntArray) {
                if (Words224.add(x, y, z) != 0 || z[6] == -1 && Words224.gte(z, MODULUS)) {
                        subtractModulus(z)
                }
        }

        /**
         * Works like add with y fixed at one. Example: x = MODULUS - 1 gives z = MODULUS, gte
         * holds, and subtractModulus wraps z to zero.
         */
        @JvmStatic
        fun addOne(x: IntArray, z: IntArray) {
                if (WordArrays.inc(7, x, z) != 0 || z[6] == -1 && Words224.gte(z, MODULUS)) {
                        subtractModulus(z)
                }
        }

        // Adds 2^224 - MODULUS, which wraps to a subtraction of MODULUS.
        @JvmStatic
        fun subtractModulus(z: IntArray) {
                // Takes one from word 0 and adds one to word 3, with borrows and carries rippling
                // between them. A carry out of word 3 continues from word 4 through incAt, and
                // anything past word 6 is dropped. Example: for an all-zero z, word 0 becomes -1
                // with carry -1 (shr keeps the sign), words 1 and 2 become -1, and word 3 gets 0 +
                // 1 - 1 = 0.
                val acc0 = (z[0].toLong() and 0xffffffffL) - 1L
                z[0] = acc0.toInt()
                var carry = acc0 shr 32
                if (carry != 0L) {
                        val acc1 = carry + (z[1].toLong() and 0xffffffffL)
                        z[1] = acc1.toInt()
                        val acc2 = (acc1 shr 32) + (z[2].toLong() and 0xffffffffL)
                        z[2] = acc2.toInt()
                        carry = acc2 shr 32
                }
                val acc3 = (0xffffffffL and z[3].toLong()) + 1L + carry
                z[3] = acc3.toInt()
                if (acc3 shr 32 != 0L) {
                        WordArrays.incAt(7, z, 4)
                }
        }

        /**
         * Words224.mul reads x and y into the separate wide buffer before reduce writes the
         * seven-word result to z.
         */
        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, z: IntArray) {
                val wide = IntArray(14)
                Words224.mul(x, y, wide)
                reduce(wide, z)
        }

        /**
         * Zero is handled apart because MODULUS - 0 is MODULUS itself, which is not below MODULUS;
         * any other x below MODULUS gives MODULUS - x with no reduction.
         */
        @JvmStatic
        fun negate(x: IntArray, z: IntArray) {
                if (Words224.isZero(x)) {
                        Words224.zero(z)
                } else {
                        Words224.sub(MODULUS, x, z)
                }
        }

        // Reduces a 14-word value into 7 words.
        @JvmStatic
        fun reduce(wide: IntArray, z: IntArray) {
                // Folds the high words 7 to 13 into the low seven. sum7, sum8 and sum9 are
                // subtracted at words 0 to 2 and added at words 3 to 5, words 10 to 13 are
                // subtracted at words 3 to 6, and word 10 is added at word 6. Each step is a Long,
                // so a word plus a signed carry fits, and shr passes that carry upward.
                val word10 = wide[10].toLong() and 0xffffffffL
                val word11 = wide[11].toLong() and 0xffffffffL
                val word12 = wide[12].toLong() and 0xffffffffL
                val word13 = wide[13].toLong() and 0xffffffffL
                // This -1 is undone by the +1 in overflow: it adds one at word 0 and takes one
                // from word 3, and the extra one in overflow reverses both.
                val sum7 = (wide[7].toLong() and 0xffffffffL) + word11 - 1L
                val sum8 = (wide[8].toLong() and 0xffffffffL) + word12
                val sum9 = (wide[9].toLong() and 0xffffffffL) + word13
                val acc0 = (wide[0].toLong() and 0xffffffffL) - sum7 + 0L
                val low0 = acc0 and 0xffffffffL
                val acc1 = (wide[1].toLong() and 0xffffffffL) - sum8 + (acc0 shr 32)
                z[1] = acc1.toInt()
                val acc2 = (wide[2].toLong() and 0xffffffffL) - sum9 + (acc1 shr 32)
                z[2] = acc2.toInt()
                val acc3 = (wide[3].toLong() and 0xffffffffL) + sum7 - word10 + (acc2 shr 32)
                val acc4 = (wide[4].toLong() and 0xffffffffL) + sum8 - word11 + (acc3 shr 32)
                z[4] = acc4.toInt()
                val acc5 = (wide[5].toLong() and 0xffffffffL) + sum9 - word12 + (acc4 shr 32)
                z[5] = acc5.toInt()
                val acc6 = (wide[6].toLong() and 0xffffffffL) + word10 - word13 + (acc5 shr 32)
                z[6] = acc6.toInt()
                // overflow is the signed spill past word 6 plus that bias one. It is folded back
                // like subtractModulus: taken from word 0 (held in low0) and added to word 3 (held
                // in acc3).
                val overflow = (acc6 shr 32) + 1L
                var word3 = (acc3 and 0xffffffffL) + overflow
                val adjusted0 = low0 - overflow
                z[0] = adjusted0.toInt()
                val borrow = adjusted0 shr 32
                if (borrow != 0L) {
                        val adjusted1 = borrow + (z[1].toLong() and 0xffffffffL)
                        z[1] = adjusted1.toInt()
                        val adjusted2 = (adjusted1 shr 32) + (0xffffffffL and z[2].toLong())
                        z[2] = adjusted2.toInt()
                        word3 += adjusted2 shr 32
                }
                z[3] = word3.toInt()
                // && binds tighter than ||, so incAt from word 4 runs only when word 3 carried. A
                // non-zero return from incAt, or z at or above MODULUS, triggers the final
                // subtractModulus.
                if (word3 shr 32 != 0L && WordArrays.incAt(7, z, 4) != 0 || z[6] == -1 && Words224.gte(z, MODULUS)) {
                        subtractModulus(z)
                }
        }

        /**
         * Folds one extra word x into z in place: x is subtracted at word 0 and added at word 3,
         * the same shape as subtractModulus scaled by x. When x is 0 that work is skipped, but the
         * final top-word check still runs.
         */
        @JvmStatic
        fun reduce32(x: Int, z: IntArray) {
                val carry: Long
                if (x != 0) {
                        val value = x.toLong() and 0xffffffffL
                        val acc0 = (z[0].toLong() and 0xffffffffL) - value + 0L
                        z[0] = acc0.toInt()
                        var acc = acc0 shr 32
                        if (acc != 0L) {
                                val acc1 = acc + (z[1].toLong() and 0xffffffffL)
                                z[1] = acc1.toInt()
                                val acc2 = (acc1 shr 32) + (z[2].toLong() and 0xffffffffL)
                                z[2] = acc2.toInt()
                                acc = acc2 shr 32
                        }
                        val acc3 = (0xffffffffL and z[3].toLong()) + value + acc
                        z[3] = acc3.toInt()
                        carry = acc3 shr 32
                } else {
                        carry = 0L
                }
                if (carry != 0L && WordArrays.incAt(7, z, 4) != 0 || z[6] == -1 && Words224.gte(z, MODULUS)) {
                        subtractModulus(z)
                }
        }

        /**
         * A continuation that is not a g_2 is simply resumed with result. For a g_2, a state built
         * from result and onCancellation takes one of three paths: to t.b0 when t.f0 accepts the
         * context, to the event loop's q0 when its v0 is true, or else it is resumed here between
         * r0(true) and k0(true). The first two paths store the state in x and set q to 1 before
         * handing dispatched on.
         */
        @JvmStatic
        fun <T> resumeCancellable(
                continuation: Continuation<T>,
                result: Result<T>,
                onCancellation: ((Throwable) -> Unit)?
        ) {
                if (continuation is g_2<T>) {
                        val dispatched = continuation
                        val state = ResultStates.toState(result, onCancellation)
                        if (dispatched.t.f0(dispatched.context)) {
                                dispatched.x = state
                                dispatched.q = 1
                                dispatched.t.b0(dispatched.context, dispatched)
                        } else {
                                val eventLoop = q1_2.a()
                                if (eventLoop.v0()) {
                                        dispatched.x = state
                                        dispatched.q = 1
                                        eventLoop.q0(dispatched)
                                } else {
                                        eventLoop.r0(true)
                                        try {
                                                // When the context holds an element under a1_2.b_2.c
                                                // whose d() is false, result is dropped. A u_2
                                                // state's handler b gets the cause from x(), and
                                                // dispatched resumes with that cause as a failure.
                                                val job = dispatched.context[a1_2.b_2.c]
                                                val cancelled: Boolean
                                                if (job != null && !job.d()) {
                                                        val cause = job.x()
                                                        if (state is u_2) {
                                                                state.b.invoke(cause)
                                                        }
                                                        dispatched.resumeWith(Result.failure(cause))
                                                        cancelled = true
                                                } else {
                                                        cancelled = false
                                                }
                                                if (!cancelled) {
                                                        val delegate = dispatched.u
                                                        val countOrElement = dispatched.y
                                                        val context = delegate.context
                                                        // ThreadContextKt.c runs before u is resumed, and
                                                        // ThreadContextKt.a restores the old value in
                                                        // finally, even if resumeWith throws. The restore is
                                                        // skipped only when CoroutineContextKt.d returned a
                                                        // non-null object whose q0() is false.
                                                        val oldValue = ThreadContextKt.c(context, countOrElement)
                                                        val undispatched = if (oldValue !== ThreadContextKt.a) {
                                                                CoroutineContextKt.d(delegate, context, oldValue)
                                                        } else {
                                                                null
                                                        }
                                                        try {
                                                                dispatched.u.resumeWith(result)
                                                        } finally {
                                                                if (undispatched == null || undispatched.q0()) {
                                                                        ThreadContextKt.a(context, oldValue)
                                                                }
                                                        }
                                                }
                                                while (eventLoop.B0()) {
                                                }
                                        } catch (e: Throwable) {
                                                // Throwables from this path go to dispatched.g. If g
                                                // throws too, k0(true) still runs before that
                                                // throwable propagates, matching the k0(true) after
                                                // the normal path.
                                                try {
                                                        dispatched.g(e, null)
                                                } catch (e1: Throwable) {
                                                        eventLoop.k0(true)
                                                        throw e1
                                                }
                                        }
                                        eventLoop.k0(true)
                                }
                        }
                } else {
                        continuation.resumeWith(result)
                }
        }

        /**
         * Same two steps as multiply, with Words224.square in place of mul.
         */
        @JvmStatic
        fun square(x: IntArray, z: IntArray) {
                val wide = IntArray(14)
                Words224.square(x, wide)
                reduce(wide, z)
        }

        /**
         * Squares n times in all with one reused 14-word buffer. The first squaring is outside the
         * loop, so n = 3 means one squaring plus two loop passes, and n of 0 or less still squares
         * once.
         */
        @JvmStatic
        fun squareN(x: IntArray, n: Int, z: IntArray) {
                var remaining = n
                val wide = IntArray(14)
                Words224.square(x, wide)
                reduce(wide, z)
                while (--remaining > 0) {
                        Words224.square(z, wide)
                        reduce(wide, z)
                }
        }

        /**
         * When Words224.sub returns non-zero, MODULUS is added back: one is added at word 0 and
         * one taken from word 3, with decAt carrying a borrow from word 4. Example: x = 0 and y =
         * 1 give all ones; word 0 wraps to 0 and carries through words 1 and 2, and word 3 stays
         * all ones, leaving MODULUS - 1.
         */
        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, z: IntArray) {
                if (Words224.sub(x, y, z) != 0) {
                        val acc0 = (z[0].toLong() and 0xffffffffL) + 1L
                        z[0] = acc0.toInt()
                        var carry = acc0 shr 32
                        if (carry != 0L) {
                                val acc1 = carry + (z[1].toLong() and 0xffffffffL)
                                z[1] = acc1.toInt()
                                val acc2 = (acc1 shr 32) + (z[2].toLong() and 0xffffffffL)
                                z[2] = acc2.toInt()
                                carry = acc2 shr 32
                        }
                        val acc3 = (0xffffffffL and z[3].toLong()) - 1L + carry
                        z[3] = acc3.toInt()
                        if (acc3 shr 32 != 0L) {
                                WordArrays.decAt(7, z, 4)
                        }
                }
        }

        /**
         * Doubles x with a one-bit shift over seven words. A non-zero return from shiftUpBit, or z
         * at or above MODULUS, leads to one subtractModulus, as in add.
         */
        @JvmStatic
        fun twice(x: IntArray, z: IntArray) {
                if (WordArrays.shiftUpBit(7, x, 0, z) != 0 || z[6] == -1 && Words224.gte(z, MODULUS)) {
                        subtractModulus(z)
                }
        }

        /**
         * A given transform is applied to every element, null included. Without one, null is
         * written as the text null, CharSequence and Char use their own append overloads, and
         * anything else goes through toString().
         */
        @JvmStatic
        fun Appendable.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
                when {
                        transform != null -> append(transform(element))
                        element == null -> append("null")
                        element is CharSequence -> append(element)
                        element is Char -> append(element)
                        else -> append(element.toString())
                }
        }

        /**
         * Returns the result of zznq.zzo() unchanged.
         */
        override fun zza(): Any? {
                g2_2.b
                return zznq.zzo()
        }

}
