/*
 * Converts a PrizeItemModel to and from JSON with Moshi. Every property is required, so fromJson
 * needs no mask or reflective constructor. It collects values into nullable locals and throws
 * missingProperty for the first one still null after the object ends. toJson passes the two
 * integer fields, with intAdapter, to JsonValueWriter instead of writing them itself.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PrizeItemModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrizeItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "number", "type",
      "valid_day")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "number")

  override fun fromJson(reader: JsonReader): PrizeItemModel {
    var icon: String? = null
    var number: Int? = null
    var type: String? = null
    var validDay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null raises unexpectedNull at once, while an absent name is reported only
      // after the whole object has been read. A repeated name keeps its last value.
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
        1 -> number = intAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        3 -> validDay = intAdapter.fromJson(reader) ?: throw unexpectedNull("validDay",
            "valid_day", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so if both icon and type are absent the error names icon.
    return PrizeItemModel(
        icon = icon ?: throw missingProperty("icon", "icon", reader),
        number = number ?: throw missingProperty("number", "number", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        validDay = validDay ?: throw missingProperty("validDay", "valid_day", reader)
    )
  }

  /**
   * The "type" name is passed to writeNamedInt rather than written with writer.name here, so the
   * stringAdapter call after it depends on that call having written the name first.
   */
  override fun toJson(writer: JsonWriter, value: PrizeItemModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("number")
    // Writes the number, then the "type" name.
    JsonValueWriter.writeNamedInt(value.number, intAdapter, writer, "type")
    stringAdapter.toJson(writer, value.type)
    writer.name("valid_day")
    // Writes the valid day and closes the object.
    JsonValueWriter.writeInt(value.validDay, intAdapter, writer)
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PrizeItemModel").append(')') }
}
