/*
 * Reads and writes AnswerModel JSON objects. fromJson matches keys against a fixed options table
 * and clears one bit of a mask for each of the four properties it sees. When all four are present,
 * it builds the object directly. Otherwise it reflectively calls the Kotlin defaults constructor
 * and passes the mask, so the missing properties get their declared defaults. toJson writes the
 * properties back in the same key order.
 */
package com.elritix.common.httpdns.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class AnswerModelJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerModel>() {
  /**
   * The index order here must match the when branches in fromJson: 0 name, 1 type, 2 TTL, 3 data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "type",
      "TTL",
      "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<AnswerModel>? = null

  override fun fromJson(reader: JsonReader): AnswerModel {
    var name: String? = null
    var type: Int = 0
    var ttl: Int = 0
    var data_: String? = null
    // A bit stays set while its property is missing, so the default value is used
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedOption = reader.selectName(options)
      when (_selectedOption) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          ttl = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("TTL", "TTL", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          data_ = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low four bits cleared is -16, meaning every property appeared; with only name
    // and TTL present, the mask is -1 & ~1 & ~4 = -6.
    if (mask0 == -16) {
      return AnswerModel(
          name = name as String,
          type = type,
          ttl = ttl,
          data = data_ as String
      )
    }
    // The constructor takes the four properties, the int mask and the marker parameter, for which
    // null is passed.
    val localConstructor: Constructor<AnswerModel> = this.constructorRef
        ?: AnswerModel::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set mask bits tell the constructor which arguments to replace with defaults; mask -6 yields
    // type -1 and data "".
    return localConstructor.newInstance(name, type, ttl, data_, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AnswerModel?) {
    if (value_ == null) {
      // Null values must be handled by wrapping the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    // Each int is passed along with the key name that follows it, keeping the order name, type,
    // TTL, data.
    JsonValueWriter.writeIntThenName(value_.type, intAdapter, writer, "TTL")
    JsonValueWriter.writeIntThenName(value_.ttl, intAdapter, writer, "data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AnswerModel)"
}
