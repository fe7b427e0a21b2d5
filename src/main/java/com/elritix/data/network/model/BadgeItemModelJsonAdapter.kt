/*
 * Converts BadgeItemModel to and from a JSON object with keys show, message, multiparty and
 * unread_num. fromJson walks the object once, clears one mask bit per key it finds, and only then
 * picks a constructor. With every key present it calls the plain constructor. Otherwise it calls a
 * cached defaults constructor so the defaults in BadgeItemModel fill the gaps. toJson writes all
 * four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BadgeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "show", "message", "multiparty", "unread_num"
    )

    /**
     * One boolean adapter serves both show and multiparty.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "show")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "unreadNum")

    @Volatile
    private var constructorRef: Constructor<BadgeItemModel>? = null

    override fun fromJson(reader: JsonReader): BadgeItemModel {
        // These starting values are placeholders; for any field left unread the defaults
        // constructor replaces them with the declared default.
        var show: Boolean? = false
        var message: String? = null
        var multiparty: Boolean? = false
        var unreadNum: Int? = 0
        // Bits 0 to 3 follow the option indexes: show, message, multiparty, unread_num. A set bit
        // means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws; a repeated key overwrites the earlier
                    // value, and its bit is already clear.
                    show = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "show", "show", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "message", "message", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    multiparty = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "multiparty", "multiparty", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    unreadNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "unreadNum", "unread_num", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"show":true,"unread_num":3} clears bits 0 and 3, giving 0xfffffff6. That
        // differs from 0xfffffff0, so the defaults constructor sets message to "" and multiparty
        // to false.
        return if (mask0 == 0xfffffff0.toInt()) {
            BadgeItemModel(
                show = show!!,
                message = message as String,
                multiparty = multiparty!!,
                unreadNum = unreadNum!!
            )
        } else {
            // The parameter list is the four fields, then the int mask, then the marker type.
            val localConstructor: Constructor<BadgeItemModel> = this.constructorRef ?:
                BadgeItemModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                show,
                message,
                multiparty,
                unreadNum,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; all four keys are always written, even when they hold defaults.
     */
    override fun toJson(writer: JsonWriter, value_: BadgeItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("multiparty")
        booleanAdapter.toJson(writer, value_.multiparty)
        writer.name("unread_num")
        intAdapter.toJson(writer, value_.unreadNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BadgeItemModel)"
}
