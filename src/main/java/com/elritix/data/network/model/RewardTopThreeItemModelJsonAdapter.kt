/*
 * Turns one ranking entry JSON object with keys num, user_id, avatar_url and name into a
 * RewardTopThreeItemModel, and writes it back out. fromJson reads the keys in any order and
 * records in a bit mask which ones appeared. If every key appeared, it calls the primary
 * constructor. If any key was absent, it calls the Kotlin default-arguments constructor, which is
 * found by reflection and cached in constructorRef. toJson writes the four keys in a fixed order
 * and sends both ints through JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class RewardTopThreeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardTopThreeItemModel>() {
    @Volatile
    private var constructorRef: Constructor<RewardTopThreeItemModel>? = null
    /**
     * The position in this list is the value selectName returns, so the when branches 0 to 3 must
     * keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("num", "user_id", "avatar_url", "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "num")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    override fun fromJson(reader: JsonReader): RewardTopThreeItemModel {
        // Bit i stays set until key i is read. The bits still set at the end tell the
        // default-arguments constructor which parameters take their defaults.
        var mask = 0xFFFFFFFF.toInt()
        var num: Int? = 0
        var userId: Int? = 0
        var avatarUrl: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    num = intAdapter.fromJson(reader)
                    if (num == null) {
                        // An explicit JSON null is rejected, not defaulted. Only an absent key
                        // gets the default.
                        throw JsonFieldErrors.unexpectedNull("num", "num", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonFieldErrors.unexpectedNull("userId", "user_id", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    if (avatarUrl == null) {
                        throw JsonFieldErrors.unexpectedNull("avatarUrl", "avatar_url", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // When all four low bits are cleared, every key was present, so no default is needed.
        if (mask == 0xFFFFFFF0.toInt()) {
            return RewardTopThreeItemModel(
                    num!!,
                    userId!!,
                    avatarUrl as String,
                    name as String
            )
        } else {
            // Missing fields fall back to the model's default values via the synthetic constructor
            val localConstructor: Constructor<RewardTopThreeItemModel> = this.constructorRef
                    ?: RewardTopThreeItemModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: JSON without name leaves mask 0xFFFFFFF8. Bit 3 is still set, so name takes
            // its default while the three values that were read are used. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(num, userId, avatarUrl, name, mask, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RewardTopThreeItemModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("num")
        // The next key name is passed to this helper instead of being written by a separate
        // writer.name call, so the key order in the output depends on the helper.
        JsonValueWriter.writeIntThenName(value_.num, intAdapter, writer, "user_id")
        JsonValueWriter.writeIntThenName(value_.userId, intAdapter, writer, "avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "RewardTopThreeItemModel" + ")"
}
