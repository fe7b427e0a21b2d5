/*
 * Adapts UserActionPopModel to and from a JSON object with the keys "runtime" and "actions".
 * Reading records which keys arrived in a bit mask. When both keys are present it calls the public
 * constructor. When either is missing it calls a constructor found by reflection with that mask,
 * so the missing parameters get their defaults. Writing always emits both keys, in that order.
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

internal class UserActionPopModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserActionPopModel>() {
    @Volatile
    private var constructorRef: Constructor<UserActionPopModel>? = null

    /**
     * The order of these names matters: selectName returns 0 for "runtime" and 1 for "actions",
     * which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("runtime", "actions")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "runtime"
    )

    private val mutableMapOfStringUserActionPopActionDetailModelAdapter: JsonAdapter<Map<String, UserActionPopActionDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                UserActionPopActionDetailModel::class.java
            ), emptySet(), "actions"
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserActionPopModel)"

    override fun fromJson(reader: JsonReader): UserActionPopModel {
        var runtime: Boolean? = false
        var actions: Map<String, UserActionPopActionDetailModel>? = null
        // Starts with every bit set. A set bit means the argument was not read, so its default is
        // used; each key that is read clears its own bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped without error, so extra server fields do not break
                    // parsing.
                    reader.skipValue()
                }
                0 -> {
                    runtime = booleanAdapter.fromJson(reader)
                    if (runtime == null) {
                        // A literal JSON null for a present key fails with a data exception. A
                        // missing key is only marked through mask0.
                        throw JsonFieldErrors.unexpectedNull(
                            "runtime", "runtime", reader
                        )
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    actions = mutableMapOfStringUserActionPopActionDetailModelAdapter.fromJson(reader)
                    if (actions == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "actions", "actions", reader
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were read. If only
        // "runtime" came, mask0 is 0xfffffffe and the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            UserActionPopModel(
                runtime!!,
                actions as MutableMap<String, UserActionPopActionDetailModel>
            )
        } else {
            // Matches Kotlin's synthetic default-argument constructor: the real parameters, then
            // the mask int, then the marker type. The trailing null fills the marker slot.
            val localConstructor: Constructor<UserActionPopModel> =
                this.constructorRef ?: UserActionPopModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Call the synthetic constructor with the set of all provided arguments 
            localConstructor.newInstance(
                runtime,
                actions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserActionPopModel?) {
        // Null input is rejected outright; nullSafe() must wrap this adapter to write a null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Hands the runtime flag, its adapter, the writer and the next key "actions" to
        // JsonValueWriter. The map is written straight after, so that call must leave the writer
        // ready for the "actions" value.
        writer.name("runtime"); JsonValueWriter.writeValueThenName(value.runtime, booleanAdapter, writer, "actions")
        mutableMapOfStringUserActionPopActionDetailModelAdapter.toJson(
            writer,
            value.actions
        )
        writer.endObject()
    }
}
