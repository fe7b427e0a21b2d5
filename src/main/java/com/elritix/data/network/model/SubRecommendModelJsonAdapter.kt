/*
 * Converts JSON objects to and from SubRecommendModel with Moshi, passing the data array to a
 * StoreRecommendModel list adapter taken from the same Moshi instance. fromJson records which of
 * the two keys it saw in a two-bit mask, then calls either the primary constructor or a
 * reflectively found default-filling constructor that is cached in constructorRef. toJson always
 * writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

public class SubRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubRecommendModel>() {
  /**
   * Index 0 is title and index 1 is data; these indices are also the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfStoreRecommendModelAdapter:
      JsonAdapter<List<StoreRecommendModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StoreRecommendModel::class.java), emptySet(), "recommends")

  @Volatile
  private var constructorRef: Constructor<SubRecommendModel>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubRecommendModel").append(')') }

  public override fun fromJson(reader: JsonReader): SubRecommendModel {
    reader.beginObject()
    var title: String? = null
    var recommends: List<StoreRecommendModel>? = null
    // Bit n is cleared once the n-th property has been read.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          recommends = listOfStoreRecommendModelAdapter.fromJson(reader) ?:
              throw JsonFieldErrors.unexpectedNull("recommends", "data", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -4 is -1 with bits 0 and 1 cleared. If data is absent, only bit 0 is cleared, mask0 is -2
    // and the else branch runs.
    if (mask0 == -4) {
      // Both properties were read.
      return SubRecommendModel(
          title = title as String,
          recommends = recommends as List<StoreRecommendModel>
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<SubRecommendModel> = this.constructorRef ?:
          SubRecommendModel::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 tells the synthetic constructor which parameters to replace with the defaults
      // declared in SubRecommendModel, so the nulls passed for absent keys are not used.
      return localConstructor.newInstance(title, recommends, mask0, null)
    }
  }

  /**
   * A null model is refused, and both keys are written even when they hold the defaults.
   */
  public override fun toJson(writer: JsonWriter, value: SubRecommendModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("data")
    listOfStoreRecommendModelAdapter.toJson(writer, value.recommends)
    writer.endObject()
  }
}
