/*
 * Converts CommentPostModel to and from a JSON object keyed comment_target, comment_content,
 * comment_type, chapter_id and what_paragraph, with one Moshi adapter per value type. fromJson
 * reads keys in any order into local variables and rejects a null or missing target or content. It
 * also records in a bit mask which of the three optional keys appeared. When all three appeared it
 * calls the constructor directly. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, cached in constructorRef, so absent keys take the class defaults. toJson writes all
 * five keys in a fixed order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CommentPostModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentPostModel>() {

  /**
   * Key order fixes the indexes selectName returns, from 0 for comment_target to 4 for
   * what_paragraph.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_target",
      "comment_content", "comment_type", "chapter_id", "what_paragraph")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * The constructor is looked up on the first use of the reflective path and then reused; volatile
   * makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CommentPostModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommentPostModel").append(')') }

  override fun fromJson(reader: JsonReader): CommentPostModel {
    var target: Int? = null
    var content: String? = null
    var type: Int? = null
    var chapterId: Int? = null
    var whatParagraph: Int? = null
    // The mask starts with every bit set, and reading key 2, 3 or 4 clears that bit. A set bit
    // later means the parameter was absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> { reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while a missing key is caught after the loop by
        // missingProperty.
        0 -> target =intAdapter.fromJson(reader) ?: throw unexpectedNull("target", "comment_target",
            reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content",
            "comment_content", reader)
        // An explicit null still clears the bit, so null is passed on instead of the default.
        2 -> { type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> { chapterId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> { whatParagraph = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()

    // Reading all three optional keys clears bits 2, 3 and 4 of 0xffffffff, leaving 0xffffffe3.
    // JSON with only comment_type leaves 0xfffffffb and takes the reflective branch.
    return if (mask0 == 0xffffffe3.toInt()) {
      CommentPostModel(
          target = target ?: throw missingProperty("target", "comment_target", reader),
          content = content ?: throw missingProperty("content", "comment_content", reader),
          type = type,
          chapterId = chapterId,
          whatParagraph = whatParagraph
      )
    } else {
      val localConstructor: Constructor<CommentPostModel> = this.constructorRef ?:
          CommentPostModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits tell the constructor which parameters to default, and the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          target ?: throw missingProperty("target", "comment_target", reader),
          content ?: throw missingProperty("content", "comment_content", reader),
          type,
          chapterId,
          whatParagraph,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommentPostModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_target")
    intAdapter.toJson(writer, value_.target)
    writer.name("comment_content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("comment_type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("chapter_id")
    nullableIntAdapter.toJson(writer, value_.chapterId)
    writer.name("what_paragraph")
    nullableIntAdapter.toJson(writer, value_.whatParagraph)
    writer.endObject()
  }
}
