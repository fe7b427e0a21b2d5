/*
 * Converts JSON objects to Recommend2Model and back. fromJson matches five keys by index, stores
 * each value and clears that key's bit in a mask. After the object ends, it uses the plain
 * constructor if all five were present, or the Kotlin defaults constructor otherwise. toJson
 * writes every property under its JSON key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Recommend2ModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Recommend2Model>() {
  /**
   * Each key's position here is the index that selectName returns and the when branches test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "type",
      "limit_time", "pos_id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.javaObjectType, emptySet(), "name")

  private val listOfRecommendBookModelAdapter: JsonAdapter<List<RecommendBookModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendBookModel::class.java),
      emptySet(), "data")

  /**
   * Shared by type and pos_id, since both are Int.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  /**
   * Reads and writes limit_time as a Long.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java,
      emptySet(), "limitTime")

  /**
   * Holds the defaults constructor after its first lookup, so reflection runs only once per
   * adapter in the common case.
   */
  @Volatile
  private var constructorRef: Constructor<Recommend2Model>? = null

  public override fun fromJson(reader: JsonReader): Recommend2Model {
    var name: String? = null
    var data: List<RecommendBookModel>? = null
    // type, limitTime and postId start at zero, not null, so newInstance can unbox them into
    // primitive parameters when their keys are absent.
    var type: Int? = 0
    var limitTime: Long? = 0L
    var postId: Int? = 0
    // Bits 0 to 4 follow the option order; a bit still set at the end means that key was missing.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys leave the mask unchanged.
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = listOfRecommendBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          limitTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "pos_id", reader)
          // A repeated pos_id keeps the last value read.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with all five low bits cleared.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly.
      return Recommend2Model(
          name = name as String,
          data = data as List<RecommendBookModel>,
          type = type!!,
          limitTime = limitTime!!,
          postId = postId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Recommend2Model> = this.constructorRef ?:
          Recommend2Model::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: with only type and pos_id present, bits 2 and 4 are cleared and mask0 is
      // 0xffffffeb, so name becomes "", data emptyList() and limitTime 0L.
      return localConstructor.newInstance(
          name,
          data,
          type,
          limitTime,
          postId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Recommend2Model?) {
    // A null value is refused; a null-tolerant adapter has to be obtained through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, defaults included.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("data")
    listOfRecommendBookModelAdapter.toJson(writer, value.data)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("limit_time")
    longAdapter.toJson(writer, value.limitTime)
    writer.name("pos_id")
    intAdapter.toJson(writer, value.postId)
    writer.endObject()
  }

  /**
   * 45 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Recommend2Model").append(')') }
}
