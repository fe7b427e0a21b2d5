/*
 * Reads and writes UserProofreadModel as a JSON object with one "result" key. fromJson records in
 * a bit mask whether the key was seen. It then builds the model either directly or through the
 * reflected synthetic constructor, which fills in the default for an absent key. toJson always
 * writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class UserProofreadModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProofreadModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "access")

  @Volatile
  private var constructorRef: Constructor<UserProofreadModel>? = null

  override fun fromJson(reader: JsonReader): UserProofreadModel {
    var access: Boolean = false
    // Bit 0 set means "result" has not been read yet; clearing it leaves -2.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "result" throws instead of falling back to the default.
          access = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("access",
              "result", reader)
          _mask0 = _mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the key was present, so the plain constructor is used; with the key absent the mask
    // stays -1 and the default false applies.
    if (_mask0 == -2) {
      return UserProofreadModel(
        access = access
      )
    } else {
      // Some fields were absent: let the synthetic constructor apply their defaults
      val localConstructor: Constructor<UserProofreadModel> = this.constructorRef
          ?: UserProofreadModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached so later calls skip the reflective lookup.
          this.constructorRef = it }
      return localConstructor.newInstance(
        access,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProofreadModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.access)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserProofreadModel)"
}
