/*
 * Converts JSON objects with keys code, desc and data to RechargeSuccessModel and back. fromJson
 * marks each key it reads in a bitmask. A full set of keys leads to a direct constructor call, and
 * a partial set leads to the defaults constructor, which fills in the missing fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RechargeSuccessModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RechargeSuccessModel>() {
  /**
   * Index order here must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.javaObjectType, emptySet(), "desc")

  private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel?> =
      moshi.adapter(DialogRecommendModel::class.java, emptySet(), "data")

  /**
   * Filled on the first object that lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<RechargeSuccessModel>? = null

  public override fun fromJson(reader: JsonReader): RechargeSuccessModel {
    // Starts at 0 because the reflective call cannot pass null into the primitive int parameter.
    var code: Int? = 0
    var desc: String? = null
    var data: DialogRecommendModel? = null
    // Bits 0, 1 and 2 stand for code, desc and data; each is cleared once its key is read.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A null result is rejected with the exception built by Util.unexpectedNull, naming the
          // property and the JSON key.
          data = dialogRecommendModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly.
      return RechargeSuccessModel(
          code = code!!,
          desc = desc as String,
          data = data as DialogRecommendModel
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<RechargeSuccessModel> = this.constructorRef ?:
          RechargeSuccessModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, DialogRecommendModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: with only code present, mask0 is 0xfffffffe, so desc becomes "" and data a new
      // DialogRecommendModel().
      return localConstructor.newInstance(
          code,
          desc,
          data,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RechargeSuccessModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("data")
    dialogRecommendModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RechargeSuccessModel").append(')') }
}
