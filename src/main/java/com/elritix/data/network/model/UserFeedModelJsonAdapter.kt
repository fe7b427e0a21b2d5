/*
 * Converts between JSON objects with snake_case keys and UserFeedModel instances, handing each
 * value to one shared Moshi adapter per value type. fromJson reads the object once. It matches
 * keys by their position in options, keeps each value in a local, and clears that field's bit in
 * mask0. After the object ends, the mask decides whether the model is built by a direct
 * constructor call or by a reflected constructor that also receives the mask. That reflected
 * constructor is cached in constructorRef after its first lookup. toJson writes all twelve keys in
 * a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class UserFeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeedModel>() {

    /**
     * Holds the reflected constructor once fromJson first needs it. Two threads can both run the
     * lookup and each store an equivalent constructor. Volatile makes the stored reference visible
     * to later calls on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserFeedModel>? = null

    /**
     * selectName returns a position in this list, so this order must match the when branches in
     * fromJson: feed_id is 0 and has_new_reply is 11. A key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feed_id", "user_id", "user_nick", "user_avatar",
        "feed_content", "feed_pubtime", "feed_timeseconds", "feed_type", "feed_type_content",
        "feed_images", "reply_num", "has_new_reply"
    )

    /**
     * This one adapter reads and writes all four Int properties: feed_id, user_id, feed_type and
     * reply_num. The third argument is passed to Moshi along with the type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "feedId"
    )

    /**
     * Reused for all five String properties, from user_nick through feed_type_content, not only
     * the one named here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userNick"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "feedTimeSeconds"
    )

    /**
     * A parameterized List<String> type is built here because a class literal alone cannot carry
     * the element type to Moshi's lookup.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "feedImages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasNewReply"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UserFeedModel"})"
    }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value and clears the
     * same bit again. An explicit JSON null for any known key throws through unexpectedNull,
     * naming both the property and the JSON key, instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): UserFeedModel {
        // These starting values are placeholders. When a key never appears, its bit stays set and
        // the reflected constructor replaces the passed value, so these values only matter for
        // keys that were read.
        var feedId = 0
        var userId = 0
        var userNick: String? = null
        var userAvatar: String? = null
        var feedContent: String? = null
        var feedPubtime: String? = null
        var feedTimeSeconds: Long = 0
        var feedType = 0
        var feedTypeContent: String? = null
        var feedImages: List<String>? = null
        var replyNum = 0
        var hasNewReply = false
        // A bit still set here marks a property absent from the JSON, which then takes the constructor default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value, nested arrays or objects included, are both
                    // skipped, so the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    feedId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "feedId",
                        "feed_id", reader
                    )
                    // Clearing bit 0x1 records that feed_id was read. Each later branch clears the
                    // next bit in turn, up to 0x800 for has_new_reply.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "userId",
                        "user_id", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "userNick",
                        "user_nick", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "userAvatar",
                        "user_avatar", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    feedContent = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "feedContent",
                        "feed_content", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    feedPubtime = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "feedPubtime",
                        "feed_pubtime", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    feedTimeSeconds = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "feedTimeSeconds",
                        "feed_timeseconds", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    feedType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "feedType",
                        "feed_type", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    feedTypeContent = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "feedTypeContent",
                        "feed_type_content", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // A null list is rejected like the scalars. A null element inside the list is
                    // left to listOfStringAdapter to handle.
                    feedImages = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("feedImages", "feed_images", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    replyNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "replyNum",
                        "reply_num", reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    hasNewReply = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "hasNewReply",
                        "has_new_reply", reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with its low twelve bits cleared, which happens only when every key was
        // read. In that case each nullable local was assigned from a non-null read, so the !!
        // checks hold and reflection is skipped.
        if (mask0 == -4096) {
            return UserFeedModel(
                feedId = feedId,
                userId = userId,
                userNick = userNick!!,
                userAvatar = userAvatar!!,
                feedContent = feedContent!!,
                feedPubtime = feedPubtime!!,
                feedTimeSeconds = feedTimeSeconds,
                feedType = feedType,
                feedTypeContent = feedTypeContent!!,
                feedImages = feedImages!!,
                replyNum = replyNum,
                hasNewReply = hasNewReply
            )
        }
        // The lookup asks for the twelve property types plus a trailing Int mask and the marker
        // type. For example, if only feed_id and user_id were missing, bits 0x1 and 0x2 stay set
        // and mask0 is -4093.
        val localConstructor = constructorRef ?: UserFeedModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter. For each bit still set in mask0, Kotlin's
        // default-argument constructor ignores the argument passed here, such as a null string or
        // a placeholder zero, and uses the parameter's declared default instead.
        return localConstructor.newInstance(
            feedId, userId, userNick, userAvatar, feedContent, feedPubtime, feedTimeSeconds, feedType,
            feedTypeContent, feedImages, replyNum, hasNewReply, mask0, null
        )
    }

    /**
     * Every key is written on each call, in the same order as options, whatever the property
     * values are. JSON produced here therefore clears every bit when read back and takes the
     * direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value: UserFeedModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("feed_id")
        intAdapter.toJson(writer, value.feedId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("feed_content")
        stringAdapter.toJson(writer, value.feedContent)
        writer.name("feed_pubtime")
        stringAdapter.toJson(writer, value.feedPubtime)
        writer.name("feed_timeseconds")
        longAdapter.toJson(writer, value.feedTimeSeconds)
        writer.name("feed_type")
        intAdapter.toJson(writer, value.feedType)
        writer.name("feed_type_content")
        stringAdapter.toJson(writer, value.feedTypeContent)
        writer.name("feed_images")
        listOfStringAdapter.toJson(writer, value.feedImages)
        writer.name("reply_num")
        intAdapter.toJson(writer, value.replyNum)
        writer.name("has_new_reply")
        booleanAdapter.toJson(writer, value.hasNewReply)
        writer.endObject()
    }
}
