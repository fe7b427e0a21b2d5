/*
 * Converts UserActionDialogDataModel to and from a JSON object with the keys expire_time and pops,
 * delegating the Long and the map of UserActionPopModel values to adapters taken from the Moshi
 * instance. Reading fills local variables and a bitmask. It then calls the plain constructor when
 * both keys appeared, or else a reflectively found defaults constructor that is cached in a
 * volatile field.
 */
package com.elritix.data.useraction.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [UserActionDialogDataModel].
 */
class UserActionDialogDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserActionDialogDataModel>() {

    /**
     * Holds the synthetic defaults constructor after its first lookup; if two threads race, each
     * repeats the same lookup and one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<UserActionDialogDataModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("expire_time", "pops")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expireTime")
    private val mapAdapter: JsonAdapter<MutableMap<String, UserActionPopModel>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,String::class.java,UserActionPopModel::class.java), emptySet(), "pops")

    override fun fromJson(reader: JsonReader): UserActionDialogDataModel {
        var expireTime: Long = 0L
        var pops: MutableMap<String, UserActionPopModel>? = null
        // Each cleared bit marks a property read from the JSON; set bits fall back to the constructor default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expireTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("expireTime", "expire_time", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    pops = mapAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("pops", "pops", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // ~0x3 means both low bits were cleared, so both keys were read and pops is non-null,
        // which makes the cast below hold. Example: JSON with only expire_time leaves mask0 as
        // ~0x1, fails this test, and goes to the defaults constructor.
        if (mask0 == 0x3.inv()) {
            return UserActionDialogDataModel(
                expireTime = expireTime,
                pops = pops as MutableMap<String, UserActionPopModel>,
            )
        } else {
            // Some properties are missing, so go through the defaults constructor.
            val localConstructor: Constructor<UserActionDialogDataModel> = this.constructorRef
                ?: UserActionDialogDataModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor's order: both properties, then the mask
            // of properties that take their default, then null for the marker. An unread pops is
            // passed as null, and its set bit makes the constructor use its default.
            return localConstructor.newInstance(expireTime, pops, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserActionDialogDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expire_time")
        // The following key, pops, is handed to writeNamedLong, so no writer.name call comes
        // before the map below.
        JsonValueWriter.writeNamedLong(value.expireTime, longAdapter, writer, "pops")
        // toMutableMap hands the adapter a new mutable copy, matching the adapter's MutableMap
        // type.
        mapAdapter.toJson(writer, value.pops.toMutableMap())
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserActionDialogDataModel)"
}
