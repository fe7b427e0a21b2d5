/*
 * Reads and writes UserWelfareModel as a JSON object holding a list of detail models and an int
 * total. The list adapter comes from Moshi, so each element is parsed by whatever adapter Moshi
 * resolves for UserWelfareDetailModel. Missing keys are tracked in a two-bit mask. The mask picks
 * either the plain constructor or a cached reflective defaults constructor that applies the
 * class's empty list and zero.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class UserWelfareModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserWelfareModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val listOfUserWelfareDetailModelAdapter: JsonAdapter<List<UserWelfareDetailModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserWelfareDetailModel::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<UserWelfareModel>? = null

    override fun fromJson(reader: JsonReader): UserWelfareModel {
        // total starts at 0 because the reflective path passes it to a primitive int parameter;
        // list may stay null since its mask bit then marks it as defaulted.
        var total: Int? = 0
        var mask = -1
        var list: List<UserWelfareDetailModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for list or total throws rather than falling back to the
                    // default.
                    list = listOfUserWelfareDetailModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("list", "list", reader)
                    mask = mask and (-2)
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("total", "total", reader)
                    mask = mask and (-3)
                }
            }
        }
        reader.endObject()
        // -4 is ~3: both bits cleared. Example: a body with only total gives -1 & -3 = -3, so the
        // defaults constructor supplies emptyList() for list.
        return if (mask == -4) {
            UserWelfareModel(
                list = list!!,
                total = total!!,
            )
        } else {
            // Parameters are list, total, mask and marker; the lookup runs once and is then cached
            // in constructorRef.
            val localConstructor: Constructor<UserWelfareModel> = this.constructorRef ?: UserWelfareModel::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Int::class.java, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                list,
                total,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserWelfareModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfUserWelfareDetailModelAdapter.toJson(writer, value.list)
        writer.name("total")
        // Writes the value and closes the object
        JsonValueWriter.writeInt(value.total, intAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserWelfareModel)"
}
