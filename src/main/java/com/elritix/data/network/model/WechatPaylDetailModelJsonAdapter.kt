/*
 * Converts WechatPaylDetailModel to and from a JSON object of seven string keys, all read and
 * written through one shared String adapter. fromJson accepts the keys in any order, skips unknown
 * ones and rejects an explicit null for any of them, clearing one bit in mask0 per key read. With
 * all seven present it calls the constructor directly. Otherwise a cached default-argument
 * constructor supplies the class's empty-string defaults for the rest. toJson writes all seven
 * keys in declaration order, mapping packageField back to package.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WechatPaylDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPaylDetailModel>() {
  /**
   * Index order must match the when branches in fromJson: index 3 is package, which fills
   * packageField.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appid",
      "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appid")

  /**
   * Looked up on the first call that finds a key missing and kept for later calls; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WechatPaylDetailModel>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter").append('(').append("WechatPaylDetailModel").append(')') }

  override fun fromJson(reader: JsonReader): WechatPaylDetailModel {
    reader.beginObject()
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var packageField: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    // Each set bit marks a parameter that was not read and keeps its default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appid = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("appid",
              "appid", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          partnerid = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("partnerid", "partnerid", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          prepayid = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("prepayid", "prepayid", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          packageField = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("packageField", "package", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          noncestr = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("noncestr", "noncestr", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          timestamp = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("timestamp", "timestamp", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          sign = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("sign", "sign", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven cleared bits turn -1 into -128 (0xFFFFFF80); any other value means at least one key
    // was absent.
    if (mask0 == -128) {
      return WechatPaylDetailModel(
          appid = appid as String,
          partnerid = partnerid as String,
          prepayid = prepayid as String,
          packageField = packageField as String,
          noncestr = noncestr as String,
          timestamp = timestamp as String,
          sign = sign as String
      )
    }
    // Some values were absent: the synthetic constructor fills in their defaults.
    val localConstructor: Constructor<WechatPaylDetailModel> = this.constructorRef
        ?: WechatPaylDetailModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For input holding only appid and sign, the mask is -1 & ~0x1 & ~0x40 = -66, so the five
    // other parameters get "" from the class defaults and the nulls passed for them are ignored.
    return localConstructor.newInstance(appid, partnerid, prepayid, packageField, noncestr,
        timestamp, sign, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: WechatPaylDetailModel?) {
    // A null value is refused; wrapping the adapter with nullSafe() handles null before this
    // method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appid")
    stringAdapter.toJson(writer, value.appid)
    writer.name("partnerid")
    stringAdapter.toJson(writer, value.partnerid)
    writer.name("prepayid")
    stringAdapter.toJson(writer, value.prepayid)
    writer.name("package")
    stringAdapter.toJson(writer, value.packageField)
    writer.name("noncestr")
    stringAdapter.toJson(writer, value.noncestr)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.endObject()
  }
}
