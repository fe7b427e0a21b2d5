/*
 * Converts FeedDetailModel to and from a JSON object with the keys reply and user_feed, each
 * handled by a nullable adapter fetched once from Moshi. fromJson notes in a bit mask which keys
 * appeared. It uses the plain constructor when both keys did, and otherwise the default-argument
 * constructor, looked up by reflection and cached. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class FeedDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedDetailModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("reply", "user_feed")

    private val nullableFeedDetailReplyModelAdapter: JsonAdapter<FeedDetailReplyModel?> =
        moshi.adapter(
            FeedDetailReplyModel::class.java, emptySet(),
            "reply"
        )

    private val nullableUserFeedModelAdapter: JsonAdapter<UserFeedModel?> = moshi.adapter(
        UserFeedModel::class.java, emptySet(),
        "userFeed"
    )

    @Volatile
    private var constructorRef: Constructor<FeedDetailModel>? = null

    override fun fromJson(reader: JsonReader): FeedDetailModel {
        var reply: FeedDetailReplyModel? = null
        var userFeed: UserFeedModel? = null
        // Bit 1 tracks reply and bit 2 tracks user_feed. A key present with a JSON null still
        // clears its bit, so the property is set to null instead of taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reply = nullableFeedDetailReplyModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userFeed = nullableUserFeedModelAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // When both bits are cleared the mask is 0xfffffffc. For example, a body holding only
        // reply leaves the mask at -1 & ~1 = -2, so userFeed comes from the class default.
        if (mask0 == 0xfffffffc.toInt()) {
            return FeedDetailModel(
                reply = reply,
                userFeed = userFeed
            )
        } else {
            val localConstructor: Constructor<FeedDetailModel> =
                this.constructorRef ?: FeedDetailModel::class.java.getDeclaredConstructor(
                    FeedDetailReplyModel::class.java, UserFeedModel::class.java,
                    Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Passes the two values, then the mask whose set bits choose defaults, then null for
            // the marker parameter.
            return localConstructor.newInstance(reply, userFeed, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedDetailModel?) {
        // Rejects null input; a caller that needs null written must wrap this adapter with
        // nullSafe().
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("reply")
        nullableFeedDetailReplyModelAdapter.toJson(writer, value.reply)
        writer.name("user_feed")
        nullableUserFeedModelAdapter.toJson(writer, value.userFeed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedDetailModel)"
}
