/*
 * Reads and writes the JSON object of a DNS-over-HTTPS answer as a GoogleDnsModel, mapping nine
 * capitalised JSON keys to the model's properties. fromJson records which keys were seen in a bit
 * mask. It then builds the model through the primary constructor when all nine keys are present.
 * Otherwise it uses the synthetic defaults constructor, which it caches after the first reflective
 * lookup. toJson always writes all nine keys, in the same order as the options table.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GoogleDnsModel].
 */
class GoogleDnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleDnsModel>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status", "TC", "RD", "RA",
            "AD", "CD", "Question", "Answer", "Comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "tc")

    /**
     * One list adapter serves both Question and Answer, since both hold AnswerModel entries.
     */
    private val listOfAnswerModelAdapter: JsonAdapter<List<AnswerModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AnswerModel::class.java),
                    emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; concurrent first
     * calls may each do the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleDnsModel>? = null

    override fun fromJson(reader: JsonReader): GoogleDnsModel {
        var status: Int? = 0
        var tc: Boolean? = false
        var rd: Boolean? = false
        var ra: Boolean? = false
        var ad: Boolean? = false
        var cd: Boolean? = false
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        // Starts with all bits set, and each key that is read clears its own bit (bits 0 to 8, in
        // options order); bits still set mark parameters that should take their default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1, and both its name and value are skipped, so extra
            // keys in the response do not fail parsing.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit JSON null throws here rather than falling back to the default; only
                // an absent key leads to a default.
                status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "Status", reader)
                mask0 = mask0 and 0x00000001.inv()
            }
            1 -> {
                tc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tc", "TC",
                        reader)
                mask0 = mask0 and 0x00000002.inv()
            }
            2 -> {
                rd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rd", "RD",
                        reader)
                mask0 = mask0 and 0x00000004.inv()
            }
            3 -> {
                ra = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ra", "RA",
                        reader)
                mask0 = mask0 and 0x00000008.inv()
            }
            4 -> {
                ad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad", "AD",
                        reader)
                mask0 = mask0 and 0x00000010.inv()
            }
            5 -> {
                cd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "CD",
                        reader)
                mask0 = mask0 and 0x00000020.inv()
            }
            6 -> {
                question = listOfAnswerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "Question", reader)
                mask0 = mask0 and 0x00000040.inv()
            }
            7 -> {
                answer = listOfAnswerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "Answer", reader)
                mask0 = mask0 and 0x00000080.inv()
            }
            8 -> {
                comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                        "Comment", reader)
                mask0 = mask0 and 0x00000100.inv()
            }
            }
        }
        reader.endObject()
        // With all nine bits cleared, -1 and not 0x1FF equals -512. If only Status and Answer were
        // read, for example, mask0 is -1 with bits 0 and 7 cleared, which is -130, so the defaults
        // path is taken.
        if (mask0 == -512) {
            // Every field was present, so the primary constructor is called directly.
            return GoogleDnsModel(status as Int, tc as Boolean, rd as Boolean, ra as Boolean,
                    ad as Boolean, cd as Boolean, question as List<AnswerModel>,
                    answer as List<AnswerModel>, comment as String)
        } else {
            // Missing fields take their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<GoogleDnsModel> = this.constructorRef
                    ?: GoogleDnsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask tells the defaults constructor which arguments to replace with
            // declared defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(status, tc, rd, ra, ad, cd, question, answer,
                    comment, mask0, null)
        }
    }

    /**
     * Every property is written, even one that held its default when read, so the output always
     * carries all nine keys.
     */
    override fun toJson(writer: JsonWriter, value: GoogleDnsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Status")
        intAdapter.toJson(writer, value.status)
        writer.name("TC")
        booleanAdapter.toJson(writer, value.tc)
        writer.name("RD")
        booleanAdapter.toJson(writer, value.rd)
        writer.name("RA")
        booleanAdapter.toJson(writer, value.ra)
        writer.name("AD")
        booleanAdapter.toJson(writer, value.ad)
        writer.name("CD")
        booleanAdapter.toJson(writer, value.cd)
        writer.name("Question")
        // Question is written with null entries removed, while Answer is written as it stands.
        listOfAnswerModelAdapter.toJson(writer, value.question.filterNotNull())
        writer.name("Answer")
        listOfAnswerModelAdapter.toJson(writer, value.answer)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is only a sizing hint for the builder.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("GoogleDnsModel").append(")")
        return sb.toString()
    }
}
