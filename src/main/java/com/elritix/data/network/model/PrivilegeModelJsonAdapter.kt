/*
 * Converts a PrivilegeModel to and from JSON with Moshi, using one string adapter for all three
 * properties. fromJson records in a bit mask which names arrived. It then calls either the plain
 * constructor or a cached reflective one that fills in defaults. toJson writes all three names in
 * a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

class PrivilegeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrivilegeModel>() {
  /**
   * Filled the first time an incomplete object is read and reused afterwards, so the reflective
   * lookup normally runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<PrivilegeModel>? = null

  /**
   * Indexes 0, 1 and 2 map to bits 0x1, 0x2 and 0x4 in fromJson, so reordering the names here
   * means changing those branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "intro")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imageUrl")

  override fun fromJson(reader: JsonReader): PrivilegeModel {
    var imageUrl: String? = null
    var name: String? = null
    var intro: String? = null
    // Each bit still set marks a property that was not read and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any name throws instead of becoming the empty-string default.
      when (reader.selectName(options)) {
        0 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
              "image_url", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "intro", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its three low bits cleared is -8. If intro alone is missing, the mask is -4 and the
    // default path runs.
    if (mask0 == -8) {
      // All properties were read, call the constructor directly.
      return PrivilegeModel(
          imageUrl = imageUrl as String,
          name = name as String,
          intro = intro as String
      )
    } else {
      // Some properties are missing, use the synthetic constructor that fills in defaults.
      val localConstructor: Constructor<PrivilegeModel> = this.constructorRef
          ?: PrivilegeModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Absent values are still null here, but their set bits tell the constructor to replace them
      // with the class defaults.
      return localConstructor.newInstance(imageUrl, name, intro, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PrivilegeModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrivilegeModel").append(')') }
}
