/*
 * Converts BookRewardModel to and from a JSON object through Moshi, using three shared delegates
 * for its int, long and string properties. fromJson reads the nine known keys in any order, skips
 * unknown ones and rejects explicit nulls. A bit mask records which keys appeared: if all nine are
 * present, the plain constructor is called. Otherwise the Kotlin defaults constructor is looked up
 * by reflection, cached, and fills the missing values. toJson always emits every key in
 * declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRewardModel>() {
    /**
     * The when branches in fromJson depend on this order: index 0 is user_id through index 8,
     * which is user_vip_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "num", "cost_time", "avatar_url", "prize_desc", "name", "ranking", "user_vip_level", "user_vip_type")
    /**
     * A single int delegate serves userID, num, ranking, userVipLevel and userVipType; the name
     * argument only labels Moshi error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userID")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "costTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")
    @Volatile
    private var constructorRef: Constructor<BookRewardModel>? = null

    override fun fromJson(reader: JsonReader): BookRewardModel {
        // Int and Long locals start at 0 rather than null because the reflective branch passes
        // them to primitive parameters, and Constructor.newInstance throws on null for a
        // primitive. The strings may stay null because the mask makes their defaults replace them.
        var userID: Int? = 0
        var num: Int? = 0
        var costTime: Long? = 0
        var avatarUrl: String? = null
        var prizeDesc: String? = null
        var name: String? = null
        var ranking: Int? = 0
        var userVipLevel: Int? = 0
        var userVipType: Int? = 0
        // Bits 0 to 8 stand for the nine keys in options order; a key read here clears its bit,
        // and a key left set gets its default.
        var mask = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // An unknown key returns -1 with its name still unread, so it is skipped together with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws here, even though the property has a default;
                    // only an absent key gets the default.
                    userID = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("userID", "user_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    num = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("num", "num", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    costTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    prizeDesc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("prizeDesc", "prize_desc", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    ranking = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("ranking", "ranking", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    userVipLevel = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("userVipLevel", "user_vip_level", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    userVipType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("userVipType", "user_vip_type", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, which means every key was read and each
        // cast succeeds.
        return if (mask == 0xfffffe00.toInt()) {
            BookRewardModel(
                    userID = userID as Int,
                    num = num as Int,
                    costTime = costTime as Long,
                    avatarUrl = avatarUrl as String,
                    prizeDesc = prizeDesc as String,
                    name = name as String,
                    ranking = ranking as Int,
                    userVipLevel = userVipLevel as Int,
                    userVipType = userVipType as Int
            )
        } else {
            // The signature lists the nine property types, then the Int mask, then the marker
            // class, which adds one more primitive int after the three ranking and vip ints.
            val localConstructor = constructorRef ?:
            BookRewardModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Example: {"user_id":7} leaves mask 0xfffffffe, so userID becomes 7 and the other
            // eight properties take their defaults of 0 or "". The final null fills the marker
            // parameter.
            localConstructor.newInstance(userID, num, costTime, avatarUrl,
                    prizeDesc, name, ranking, userVipLevel, userVipType, mask, null)
        }
    }

    /**
     * Writes all nine keys with no omission for default values; a null model throws unless wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BookRewardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userID)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ranking")
        intAdapter.toJson(writer, value.ranking)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookRewardModel)"
}
