/*
 * Moshi adapter that reads and writes PostCommentResultModel as a JSON object with keys code, desc
 * and data. fromJson records in a bit mask which keys appeared. When all three appeared it calls
 * the constructor directly; otherwise it calls the reflective default-argument constructor, cached
 * in constructorRef, so absent fields take their defaults. An explicit JSON null is rejected for
 * code and desc but allowed for data.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PostCommentResultModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostCommentResultModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> =
      moshi.adapter(CommentDataModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PostCommentResultModel>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PostCommentResultModel").append(')') }

  override fun fromJson(reader: JsonReader): PostCommentResultModel {
    var code: Int? = 0
    var desc: String? = null
    var data: CommentDataModel? = null
    // Bits 0, 1 and 2 match code, desc and data, and each is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> { reader.skipName()
          reader.skipValue()
        }
        0 -> { code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> { desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> { data = nullableCommentDataModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // Clearing bits 0 to 2 of 0xffffffff gives 0xfffffff8. JSON with only code and desc gives
    // 0xfffffffb, so data is defaulted through the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      PostCommentResultModel(
          code = code as Int,
          desc = desc as String,
          data = data
      )
    } else {
      val localConstructor: Constructor<PostCommentResultModel> = this.constructorRef ?:
          PostCommentResultModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, CommentDataModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits select defaults, and the final null fills the marker parameter.
      localConstructor.newInstance(
          code,
          desc,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostCommentResultModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("data")
    nullableCommentDataModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
