/*
 * Converts WechatPayModel to and from a JSON object whose single key, payload, holds a
 * WechatPaylDetailModel. fromJson reads that value with a nullable adapter, so an explicit JSON
 * null is stored rather than rejected. A missing key instead leaves the mask bit set and lets the
 * class default apply through the reflective constructor cached in constructorRef. toJson writes
 * the payload key on every call, passing detail to the same nullable adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WechatPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPayModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val nullableWechatPaylDetailModelAdapter: JsonAdapter<WechatPaylDetailModel?> =
      moshi.adapter(WechatPaylDetailModel::class.java, emptySet(), "detail")

  @Volatile
  private var constructorRef: Constructor<WechatPayModel>? = null

  override fun fromJson(reader: JsonReader): WechatPayModel {
    reader.beginObject()
    var detail: WechatPaylDetailModel? = null
    // A set bit marks a parameter that was not read and keeps its default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No null check here, unlike the string fields of the other adapters: a null payload is
          // accepted and still clears bit 0.
          detail = nullableWechatPaylDetailModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so payload was present, even if its value was null.
    if (mask0 == -2) {
      return WechatPayModel(
          detail = detail
      )
    }
    // The value was absent: the synthetic constructor fills in its default.
    val localConstructor: Constructor<WechatPayModel> = this.constructorRef
        ?: WechatPayModel::class.java.getDeclaredConstructor(WechatPaylDetailModel::class.java,
            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // mask0 is still -1 here, so the constructor ignores the null detail and uses the class
    // default instead.
    return localConstructor.newInstance(detail, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: WechatPayModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullableWechatPaylDetailModelAdapter.toJson(writer, value.detail)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("WechatPayModel").append(')') }
}
