/*
 * Converts ComplaintChapterModel, the code/desc/data envelope, to and from JSON, passing the
 * "data" object through a nested adapter obtained from Moshi. fromJson clears a mask bit for code
 * and for desc when each is read; data has no bit and instead must be present and non-null. If
 * both defaulted keys were seen, the primary constructor runs; otherwise a cached reflective
 * constructor fills the gaps. toJson writes code, desc and data in that order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

public class ComplaintChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterModel>()
  {
    @Volatile
    private var constructorRef: Constructor<ComplaintChapterModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(java.lang.String::class.java,
      emptySet(), "desc")

    /**
     * Nested "data" objects are parsed and written through this adapter.
     */
    private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> =
      moshi.adapter(ComplaintChapterDataModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ComplaintChapterModel {
        var code: Int? = 0
        var desc: String? = null
        // data_ starts null and stays null unless "data" is read, which is how a missing key is
        // detected after the loop.
        var data_: ComplaintChapterDataModel? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc",
                      reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // No mask bit is cleared here, because data has no default and its presence is
                    // checked after the loop instead.
                    data_ = complaintChapterDataModelAdapter.fromJson(reader) ?:
                      throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared, meaning both "code" and "desc" were present.
        if (mask0 == -4) {
            return ComplaintChapterModel(
                code = code as Int,
                desc = desc as String,
                data = data_ ?: throw JsonFieldErrors.missingProperty("data_", "data", reader)
            )
        } else {
            // Example: a payload holding only "data" keeps mask -1, so code and desc take their
            // defaults while data is passed as read. Without "data", either branch throws
            // missingProperty.
            val localConstructor: Constructor<ComplaintChapterModel> = this.constructorRef
              ?: ComplaintChapterModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, ComplaintChapterDataModel::class.java, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                desc,
                data_ ?: throw JsonFieldErrors.missingProperty("data_", "data", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplaintChapterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // "desc" is passed as the following key, so the next line writes desc's value without a
        // name call of its own.
        JsonValueWriter.writeNamedInt(value_.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("data")
        complaintChapterDataModelAdapter.toJson(writer, value_.`data`)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("ComplaintChapterModel")
        append(')')
    }
}
