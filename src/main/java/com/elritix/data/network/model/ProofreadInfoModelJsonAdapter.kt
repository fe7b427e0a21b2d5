/*
 * Maps JSON objects with snake_case keys to and from ProofreadInfoModel for Moshi. fromJson reads
 * keys in any order and matches each against the options table. It stores each value in a local
 * and clears that key's bit in a mask. After the object closes, the mask decides the path: if
 * every key arrived, the plain constructor is used; otherwise a default-arguments constructor is
 * found by reflection. toJson writes all nine properties back under the same keys, using the same
 * three shared value adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ProofreadInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProofreadInfoModel>() {

    @Volatile
    private var constructorRef: Constructor<ProofreadInfoModel>? = null

    /**
     * Each name's position is both the index selectName returns and the mask bit its branch
     * clears, so reordering this list means changing the when branches and the bit constants
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "create_time",
        "id",
        "is_vote",
        "proofread_content",
        "status",
        "user_avatar",
        "user_id",
        "user_nick",
        "vote_num"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createTime")

    /**
     * This one Int adapter is shared by id, is_vote, status, user_id and vote_num, just as
     * stringAdapter serves all three text fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "proofreadContent")

    override fun fromJson(reader: JsonReader): ProofreadInfoModel {
        reader.beginObject()

        // These starting values are placeholders: for any key that never arrives, its mask bit
        // stays set and the constructor substitutes the default instead.
        var create_time: Long = 0L
        var id: Int = 0
        var is_vote: Int = 0
        var proofread_content: String? = null
        var status: Int = 0
        var user_avatar: String? = null
        var user_id: Int = 0
        var user_nick: String? = null
        var vote_num: Int = 0
        // Каждое прочитанное поле снимает свой бит в mask
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    create_time = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("createTime", "create_time", reader)
                    // If a key appears twice, the later value overwrites the earlier one and the
                    // bit is already clear. For example, reading only create_time and id leaves
                    // mask at -1 with bits 0 and 1 cleared, which is -4.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("id", "id", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    is_vote = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("isVote", "is_vote", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // A null result from the adapter aborts the read through missingProperty, so
                    // an explicit null never falls back to a default.
                    proofread_content = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "proofreadContent",
                            "proofread_content",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("status", "status", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    user_avatar = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("userAvatar", "user_avatar", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    user_id = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("userId", "user_id", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    user_nick = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("userNick", "user_nick", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    vote_num = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("voteNum", "vote_num", reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // selectName returns -1 for an unknown key, and both its name and whole value,
                    // nested objects included, are consumed so the loop resumes on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -512 is -1 with the nine low bits (0x1FF) cleared, reached only when every key was read.
        // In that case each string local is non-null and the casts succeed.
        if (mask == -512) {
            return ProofreadInfoModel(
                create_time,
                id,
                is_vote,
                proofread_content as String,
                status,
                user_avatar as String,
                user_id,
                user_nick as String,
                vote_num
            )
        }
        // Не все поля пришли — вызываем синтетический конструктор со значениями по умолчанию
        val localConstructor: Constructor<ProofreadInfoModel> = this.constructorRef
            ?: ProofreadInfoModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // If only vote_num was absent, bit 8 (0x100) stays set and mask is -256. The constructor
        // then gives vote_num its default and ignores the 0 passed here. The trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            create_time,
            id,
            is_vote,
            proofread_content,
            status,
            user_avatar,
            user_id,
            user_nick,
            vote_num,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProofreadInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Zeros and empty strings are written too, so toJson output reads back through the
        // all-keys-present path.
        writer.beginObject()
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_vote")
        intAdapter.toJson(writer, value.isVote)
        writer.name("proofread_content")
        stringAdapter.toJson(writer, value.proofreadContent)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("vote_num")
        intAdapter.toJson(writer, value.voteNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProofreadInfoModel)"
}
