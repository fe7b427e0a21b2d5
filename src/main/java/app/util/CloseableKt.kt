/*
 * Stand-alone helpers; the only shared state is a few top-level instances and a lazily created
 * holder. The text path runs wordBoundaries or segmentWords to cut text into TextWord runs, then
 * measureWordWidths to store each run's width in extraSpace. Next, breakWordsIntoLines fills lines
 * greedily and layoutLines stacks those lines into pages, and each step relies on fields the
 * previous one filled. The LongArray functions do carry-less polynomial arithmetic on 7-word
 * values: multiplyPoly and squareWords produce wide products, and reduceModular folds them back.
 * The rest builds event payloads, probes views under a screen point, checks arguments and clears
 * files.
 */
package app.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.y_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.p_2
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.g_2
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zznq
import com.google.android.gms.measurement.internal.e2_2
import com.google.android.gms.measurement.internal.g2_2
import com.google.android.play.core.assetpacks.v0_2
import app.reader.layout.Page
import app.reader.layout.TextLine
import app.reader.layout.TextWord
import callbacks.CancellationCallback
import fensatix.FensaTixHandler
import eventfilter.EventFilter
import group.deny.reader.Unibreak
import holder.InstanceHolder
import tasks.Continuation
import tasks.Task
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.t_2
import kotlinx.coroutines.u_2
import org.json.JSONArray

/**
 * 计算文件夹大小
 * @param file File
 * @return Long
 */
fun directorySize(file: File): Long {
    // Sums lengths recursively: a plain file adds its own length, a directory adds everything
    // below it, and an empty directory counts 0.
    var size = 0L
    if (file.isDirectory) {
        // The !! needs listFiles to return a list; an unreadable directory gives null, which
        // throws NullPointerException here.
        file.listFiles()!!.forEach {
            size += directorySize(it)
        }
    } else {
        size += file.length()
    }
    return size
}

/**
 * 计算每个文字的宽度，并缓存到[TextWord.extraSpace]中
 * @param word List<TextWord>
 * @param paint Paint
 */
fun measureWordWidths(text: String, word: List<TextWord>, paint: Paint) {
    for (index in word.indices) {
        val word1 = word[index]
        // Stores the width of the characters from offsetInText to offsetInText + length in
        // extraSpace, which breakWordsIntoLines later reads as the word width, so this must run
        // before line breaking.
        word1.extraSpace = paint.measureText(text, word1.offsetInText, word1.offsetInText + word1.length)
    }
}

/**
 * 切分每一段的词语信息，包括每个词的起始位置、段落信息
 *
 * @param text String
 * @param lang String
 * @return MutableList<TextWord>
 */
fun wordBoundaries(text: String, lang: String): MutableList<TextWord> {
    // Each array holds one Unibreak code per character, and the loop below treats the code at
    // index i as a possible cut after character i.
    val wordBoundaryArray = ByteArray(text.length)
    Unibreak.setWordBreaks(text, lang, wordBoundaryArray)

    val lineBreakBoundaryArray = ByteArray(text.length)
    Unibreak.setLineBreakString(text, lang, lineBreakBoundaryArray)

    val wordInfos = mutableListOf<TextWord>()
    var lastIndex = 0
    var isStartOfParagraph = true
    for (index in wordBoundaryArray.indices) {
        val wordBoundary = wordBoundaryArray[index]
        val lineBreakBoundary = lineBreakBoundaryArray[index]
        // 换行类型为 0 或 4 时视为段落结束
        val isEndOfParagraph = lineBreakBoundary.toInt() == 0 || lineBreakBoundary.toInt() == 4
        // A word ends at index only where the word code is 0 and the line-break code is not 2, so
        // word boundaries with line-break code 2 stay inside one word. Example: lastIndex 3 and a
        // cut at index 5 give offsetInText 3 and length 3.
        if (wordBoundary.toInt() == 0 && (isEndOfParagraph || lineBreakBoundary.toInt() != 2)) {
            // 在单词边界处，且此处允许换行或段落结束时，截取一个词出来
            wordInfos.add(
                TextWord(
                    offsetInText = lastIndex,
                    length = index - lastIndex + 1,
                    startOfParagraph = isStartOfParagraph,
                    endOfParagraph = isEndOfParagraph
                )
            )
            lastIndex = index + 1
            // The next word opens a paragraph exactly when this one closed one; the first word
            // always starts one, and characters after the last cut form no word.
            isStartOfParagraph = isEndOfParagraph
        }
    }
    return wordInfos
}

/**
 * Cuts like wordBoundaries but passes an empty language string and uses a looser rule: any word
 * code 0 or any paragraph end cuts, whatever the line-break code, so it can yield more and shorter
 * words.
 */
fun segmentWords(text: String): List<TextWord> {
    val wordBoundaryArray = ByteArray(text.length)
    Unibreak.setWordBreaks(text, "", wordBoundaryArray)

    val lineBreakBoundaryArray = ByteArray(text.length)
    Unibreak.setLineBreakString(text, "", lineBreakBoundaryArray)

    val wordInfos = mutableListOf<TextWord>()
    var lastIndex = 0
    var isStartOfParagraph = true
    for (index in wordBoundaryArray.indices) {
        val wordBoundary = wordBoundaryArray[index]
        val lineBreakBoundary = lineBreakBoundaryArray[index]
        // 换行类型为 0 或 4 时视为段落结束
        val isEndOfParagraph = lineBreakBoundary.toInt() == 0 || lineBreakBoundary.toInt() == 4
        if (wordBoundary.toInt() == 0 || isEndOfParagraph) {
            // 如果是某个单词的边界，或者是换行符，就截取一个词出来
            wordInfos.add(
                TextWord(
                    offsetInText = lastIndex,
                    length = index - lastIndex + 1,
                    startOfParagraph = isStartOfParagraph,
                    endOfParagraph = isEndOfParagraph
                )
            )
            lastIndex = index + 1
            isStartOfParagraph = isEndOfParagraph
        }
    }
    return wordInfos
}

/**
 * Greedy filling over words that already carry widths from measureWordWidths. A paragraph's first
 * word resets the running width to paragraphIndent, and all lines of one paragraph share the same
 * paragraphIndex. Only lines closed by overflow or by an end-of-paragraph word are returned.
 */
fun breakWordsIntoLines(
    words: List<TextWord>,
    paragraphIndent: Float,
    targetWidth: Float
): List<TextLine> {
    val lines = mutableListOf<TextLine>()
    var currentLine = mutableListOf<TextWord>()
    var currentLineWidth = 0F
    var lineOffset = 0
    var startOfParagraph = false
    var paragraphIndex = 0

    words.forEach { word ->
        val wordWidth = word.extraSpace
        if (word.startOfParagraph) {
            lineOffset = word.offsetInText
            currentLineWidth = paragraphIndent
            startOfParagraph = true
        }
        // Example with targetWidth 100, indent 20 and widths 30, 40, 25: 20 + 30 and 50 + 40 fit,
        // but 90 + 25 = 115 does not, so a line of width 90 is emitted and the third word opens
        // the next line at width 25.
        if ((currentLineWidth + wordWidth) <= targetWidth) {
            // 够长放进去
            currentLine.add(word)
            currentLineWidth += wordWidth
        } else {
            // 长了换行，当前的拆一段出来
            lines.add(
                TextLine(
                    word = currentLine,
                    startOfParagraph = startOfParagraph,
                    endOfParagraph = false,
                    offsetInText = lineOffset,
                    index = paragraphIndex,
                    width = currentLineWidth
                )
            )
            // The overflowing word always begins the new line, even when it alone is wider than
            // targetWidth, and only a paragraph's first line keeps startOfParagraph true.
            lineOffset = word.offsetInText
            currentLine = mutableListOf(word)
            currentLineWidth = wordWidth
            startOfParagraph = false
        }
        if (word.endOfParagraph) {
            // 段落的最后一行
            lines.add(
                TextLine(
                    word = currentLine,
                    startOfParagraph = startOfParagraph,
                    endOfParagraph = true,
                    offsetInText = lineOffset,
                    index = paragraphIndex,
                    width = currentLineWidth
                )
            )
            currentLine = mutableListOf()
            paragraphIndex += 1
            startOfParagraph = false
        }
    }
    return lines
}

/**
 * 把排好版的行排到每一页上
 */
fun layoutLines(
    x: Float,
    y: Float,
    lines: List<TextLine>,
    lineHeight: Float,
    paragraphSpacing: Float,
    chapterSpacing: Float
): MutableList<Page.TextPage> {
    // height is the running top of the next line: the first page starts at x, and a line fits
    // while its bottom stays within y.
    var height = x
    val pages = mutableListOf<Page.TextPage>()
    var pageLine = mutableListOf<TextLine>()
    lines.forEach {
        val targetHeight = height + lineHeight
        if (targetHeight <= y) {
            // Each line's top offset on its page is written into its height field before it is
            // added.
            it.height = height
            pageLine.add(it)
            height = targetHeight
            // After a line the cursor moves by lineHeight plus paragraphSpacing, and a paragraph's
            // last line adds chapterSpacing too.
            if (it.endOfParagraph) {
                height += chapterSpacing + paragraphSpacing
            } else {
                height += paragraphSpacing
            }
        } else {
            // Example with x 10, y 100, lineHeight 20, paragraphSpacing 5 and chapterSpacing 10:
            // lines sit at tops 10 and 35. A paragraph end then moves the cursor to 70, and the
            // next line at 70 moves it to 95. A fourth line needing 115 closes the page with
            // bottomSpaceHeight 5.
            pages.add(
                Page.TextPage(
                    index = pages.size,
                    line = pageLine,
                    offsetInText = pageLine[0].offsetInText,
                    bottomSpaceHeight = y - height,
                    height = height
                )
            )
            pageLine = mutableListOf(it)
            // 新的一页从 0 开始排
            it.height = 0F
            // The new page starts at 0 rather than x, and its cursor already counts the carried
            // line and its spacing.
            if (it.endOfParagraph) {
                height = chapterSpacing + paragraphSpacing + lineHeight
            } else {
                height = paragraphSpacing + lineHeight
            }
        }
    }
    // The last page is always added and reads pageLine[0], so lines must not be empty; page
    // indexes count from 0 in order.
    pages.add(
        Page.TextPage(
            index = pages.size,
            line = pageLine,
            offsetInText = pageLine[0].offsetInText,
            bottomSpaceHeight = y - height,
            height = height
        )
    )
    pageLine = mutableListOf()
    return pages
}

val sharedInstance: CustomEventsHelper = CustomEventsHelper()
val defaultInstance: CustomEventsHelper = CustomEventsHelper()
val fallbackInstance: CustomEventsHelper = CustomEventsHelper()

/**
 * buildCustomEventsArray returns null once FensaTixHandler reports this object as crashed, and it
 * records any Throwable there before returning null; then acts as a Task continuation.
 */
class CustomEventsHelper : e2_2<Any>, Continuation<Bundle, Bundle> {

    fun buildCustomEventsArray(appEventList: List<AppEvent>, appId: String?): JSONArray? {
        if (FensaTixHandler.isCrashed(this)) {
            return null
        }
        try {
            val jsonArray = JSONArray()
            // Filtering works on a copy, so the caller's list is left as it was.
            val filteredEvents = appEventList.toMutableList()
            EventFilter.filter(filteredEvents)
            // Implicit events stay excluded unless fetched app settings exist and their a field is
            // true; a failure while fetching is recorded, and the array is still built.
            var includeImplicitEvents = false
            if (!FensaTixHandler.isCrashed(this)) {
                try {
                    val appSettings = FetchedAppSettingsManager.f(appId, false)
                    if (appSettings != null) {
                        includeImplicitEvents = appSettings.a
                    }
                } catch (th: Throwable) {
                    FensaTixHandler.recordCrash(th, this)
                }
            }
            for (event in filteredEvents) {
                if (event.isChecksumValid()) {
                    // 隐式事件只在设置允许时上报
                    if (!event.isImplicit || includeImplicitEvents) {
                        jsonArray.put(event.jsonObject)
                    }
                } else {
                    // 校验和无效的事件被跳过
                    "Event with invalid checksum: $event"
                }
            }
            return jsonArray
        } catch (th: Throwable) {
            FensaTixHandler.recordCrash(th, this)
            return null
        }
    }

    @Throws(IOException::class)
    override fun then(task: Task<Bundle>): Bundle? {
        // A successful task passes its result through; otherwise the call throws IOException with
        // message SERVICE_NOT_AVAILABLE and the task's exception as cause, so later continuations
        // see a failure.
        if (task.isSuccessful()) {
            return task.getResult()
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            val length = task.getException().toString().length
            StringBuilder(length + 22)
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }

    override fun zza(): Any {
        g2_2.b
        return zznq.zzp()
    }
}

// 二元域多项式乘法，结果为 14 个 long 的未约简乘积
fun multiplyPoly(a: LongArray, b: LongArray, out: LongArray) {
    // expandSquare splits both inputs into seven limbs of at most 59 bits, except the top limb,
    // which takes the rest. out must hold 14 zeroed longs, since every partial product is XORed
    // into it.
    val a_e = LongArray(7)
    val b_e = LongArray(7)
    expandSquare(a, a_e)
    expandSquare(b, b_e)
    b_e.forEachIndexed { indexB, b1 ->
        val u = LongArray(8)
        u[1] = b1
        u[2] = u[1].shl(1)
        u[3] = u[2].xor(b1)
        u[4] = u[2].shl(1)
        u[5] = u[4].xor(b1)
        u[6] = u[3].shl(1)
        u[7] = u[6].xor(b1)

        a_e.forEachIndexed { indexA, a1 ->
            val aa = a1
            // Each step handles 6 bits of the a limb as two table lookups, with the upper one
            // shifted by 3; the lowest 6 bits seed g0 here, and k then walks 54, 48, down to 6.
            var g0 = u[aa.toInt() and 7] xor ((u[aa.ushr(3).toInt() and 7] shl 3))
            var g1 = 0L
            var k = 54
            do {
                val b = u[aa.ushr(k).toInt() and 7] xor ((u[aa.ushr(k + 3).toInt() and 7] shl 3))
                g0 = g0 xor (b.shl(k))
                // g0 keeps the low 64 bits of the partial product and g1 the bits shifted out;
                // shifting by -k equals shifting by 64 - k, because Long shift counts use only
                // their low 6 bits.
                g1 = g1 xor (b.ushr(-k))
                k -= 6
            } while (k > 0)
            // The partial product goes back into the 59-bit radix: its low 59 bits join limb
            // indexA + indexB, and the rest join the next limb.
            out[indexA + indexB] = out[indexA + indexB] xor (g0 and 0x7FFFFFFFFFFFFFFL)
            out[indexA + indexB + 1] = out[indexA + indexB + 1] xor (g1.shl(5) xor g0.ushr(59))
        }
    }
    // Repacks the 59-bit limbs into 64-bit words in rising order; each line reads out[i + 1]
    // before the next line rewrites it, so the order cannot change. The result fills out[0] to
    // out[12].
    out[0] = out[0] xor out[1].shl(59)
    out[1] = out[1].ushr(5) xor out[2].shl(54)
    out[2] = out[2].ushr(10) xor out[3].shl(49)
    out[3] = out[3].ushr(15) xor out[4].shl(44)
    out[4] = out[4].ushr(20) xor out[5].shl(39)
    out[5] = out[5].ushr(25) xor out[6].shl(34)
    out[6] = out[6].ushr(30) xor out[7].shl(29)
    out[7] = out[7].ushr(35) xor out[8].shl(24)
    out[8] = out[8].ushr(40) xor out[9].shl(19)
    out[9] = out[9].ushr(45) xor out[10].shl(14)
    out[10] = out[10].ushr(50) xor out[11].shl(9)
    out[11] = out[11].ushr(55) xor out[12].shl(4) xor out[13].shl(63)
    out[12] = out[12].ushr(60) xor out[13].ushr(1)
    out[13] = 0
}

fun squareWords(src: LongArray, dst: LongArray) {
    for (i in 0 until 6) {
        val x = src[i]
        // Each of the first six words goes to g_2.p at even offsets 0, 2, up to 10 in a 13-word
        // dst; only the low 32 bits of src[6] reach g_2.o because of the Int conversion.
        g_2.p(x, dst, i shl 1)
    }
    dst[12] = g_2.o(src[6].toInt())
}

fun multiplyModular(a: LongArray, b: LongArray, out: LongArray) {
    val poly_buffer = LongArray(14)
    // A zero-filled 14-word product from multiplyPoly is folded by reduceModular into the 7 words
    // of out.
    multiplyPoly(a, b, poly_buffer)
    reduceModular(poly_buffer, out)
}

fun squareRepeated(src: LongArray, times: Int, dst: LongArray) {
    var times = times
    val poly_buffer = LongArray(13)
    // The first squaring always runs, and the while loop decrements before it tests, so times 3
    // gives three squarings while times 0 or 1 gives one. src is read only here, and later rounds
    // square dst through poly_buffer.
    squareWords(src, poly_buffer)
    reduceModular(poly_buffer, dst)
    while (--times > 0) {
        squareWords(dst, poly_buffer)
        reduceModular(poly_buffer, dst)
    }
}

fun multiplyAccumulate(a: LongArray, b: LongArray, out: LongArray) {
    // out is a 13-word unreduced accumulator: the product is XORed in without reduction, so
    // several products can be summed before one reduceModular call.
    val poly_buffer = LongArray(14)
    multiplyPoly(a, b, poly_buffer)
    for (i in 0 until 13) {
        out[i] = out[i] xor poly_buffer[i]
    }
}

fun expandSquare(src: LongArray, dst: LongArray) {
    val x0 = src[0]
    val x1 = src[1]
    val x2 = src[2]
    val x3 = src[3]
    val x4 = src[4]
    val x5 = src[5]
    val x6 = src[6]
    // Splits seven 64-bit words into limbs of 59 bits, with the shift growing by 5 per limb; the
    // top limb is left unmasked and keeps every input bit from 354 up.
    dst[0] = x0 and 0x7FFFFFFFFFFFFFFL
    dst[1] = ((x0 ushr 59) xor (x1 shl 5)) and 0x7FFFFFFFFFFFFFFL
    dst[2] = ((x1 ushr 54) xor (x2 shl 10)) and 0x7FFFFFFFFFFFFFFL
    dst[3] = ((x2 ushr 49) xor (x3 shl 15)) and 0x7FFFFFFFFFFFFFFL
    dst[4] = ((x3 ushr 44) xor (x4 shl 20)) and 0x7FFFFFFFFFFFFFFL
    dst[5] = ((x4 ushr 39) xor (x5 shl 25)) and 0x7FFFFFFFFFFFFFFL
    dst[6] = (x5 ushr 34) xor (x6 shl 30)
}

// 把 13 个 long 的乘积约简回 7 个 long
fun reduceModular(src: LongArray, dst: LongArray) {
    // All thirteen words are read into locals before dst is written, so dst may even be src. Words
    // x7 to x12 are folded down with shifted copies, while t1 and t3 gather the top words so that
    // t3's bits above 25 can be folded again through t4.
    val x0 = src[0]
    val x1 = src[1]
    val x2 = src[2]
    val x3 = src[3]
    val x4 = src[4]
    val x5 = src[5]
    val x6 = src[6]
    val x7 = src[7]
    val x8 = src[8]
    val x9 = src[9]
    val x10 = src[10]
    val x11 = src[11]
    val x12 = src[12]
    val t0 = x12.ushr(2)
    val t1 = t0 xor x7
    val t2 = x12.ushr(25) xor (x12 shl 62) xor x6
    val t3 = t2 xor x11.ushr(2)
    val t4 = t3.ushr(25)
    dst[0] = x0 xor (t1 shl 39) xor t4
    dst[1] = (t4 shl 23) xor (x1 xor (x8 shl 39) xor (t1.ushr(25) xor (t1 shl 62)))
    dst[2] = x2 xor (x8.ushr(25) or (x8 shl 62)) xor (x9 shl (14 + 25)) xor t1.ushr(2)
    dst[3] = x3 xor (x9.ushr(25) or (x9 shl 62)) xor (x10 shl (14 + 25)) xor x8.ushr(2)
    dst[4] = x4 xor (x10.ushr(25) or (x10 shl 62)) xor (x11 shl (14 + 25)) xor x9.ushr(2)
    dst[5] = x5 xor (x11.ushr(25) or (x11 shl 62)) xor (x12 shl (14 + 25)) xor x10.ushr(2)
    // The top word keeps only its low 25 bits; the bits above were already folded into dst[0] and
    // dst[1] through t4.
    dst[6] = t3 and 0x1FFFFFFL
}

fun compareNullable(
    o1: Comparable<Any?>?,
    o2: Comparable<Any?>?
): Int {
    // Identical references, including two nulls, compare as 0; otherwise null sorts first, so
    // compareNullable(null, x) is -1 and compareNullable(x, null) is 1.
    if (o1 === o2) return 0
    if (o1 == null) return -1
    if (o2 == null) return 1
    return o1.compareTo(o2)
}

fun buildEventBundle(eventType: RemoteServiceWrapper.EventType, appId: String?, appEventList: List<AppEvent>): Bundle? {
    // Crash state and failures are tracked under CustomEventsHelper's class, and any Throwable is
    // recorded and turned into null.
    if (FensaTixHandler.isCrashed(CustomEventsHelper::class.java)) {
        return null
    }
    try {
        val eventBundle = Bundle()
        eventBundle.putString("event", eventType.toString())
        eventBundle.putString("app_id", appId)
        // Only custom app events carry custom_events, while other types return just event and
        // app_id. An empty array returns null so that nothing is sent, and a null array makes the
        // !! throw into the catch below.
        if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
            val jsonArray = defaultInstance.buildCustomEventsArray(appEventList, appId)
            if (jsonArray!!.length() == 0) return null
            eventBundle.putString("custom_events", jsonArray.toString())
        }
        return eventBundle
    } catch (th: Throwable) {
        FensaTixHandler.recordCrash(th, CustomEventsHelper::class.java)
        return null
    }
}

fun buildJsonPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
    val result = StringBuilder()
    result.append('$')
    // Only the first stackSize entries are read. Example: stack 3, 1 with names items, null and
    // indices 0, 2 gives $.items[2]; codes outside 1 to 5 add nothing, and a null name leaves a
    // bare dot.
    for (i in 0 until stackSize) {
        // 数组层级输出下标，对象层级输出名称
        when (stack[i]) {
            1, 2 -> {
                result.append('[').append(pathIndices[i]).append(']')
            }
            3, 4, 5 -> {
                result.append('.')
                if (pathNames[i] != null) {
                    result.append(pathNames[i])
                }
            }
        }
    }
    return result.toString()
}

fun toState(result: Result<Any?>, onCancellation: CancellationCallback?): Any? {
    // Success becomes the value itself, or a u_2 built with onCancellation when a callback is
    // given; failure becomes a t_2 holding the exception, which recoverResult turns back into
    // Result.failure.
    val exception = result.exceptionOrNull()
    return if (exception == null) {
        val value = result.getOrNull()
        if (onCancellation != null) u_2(value, onCancellation) else value
    } else {
        t_2(exception)
    }
}

val emptyContexts: Array<kotlin.coroutines.c_2> = emptyArray()

/**
 * Any state that is not a t_2, null included, is treated as a success value.
 */
fun recoverResult(state: Any?): Result<Any?> =
    if (state is t_2) Result.failure(state.a) else Result.success(state)

/**
 * Lower-case digits, each at the index equal to its value.
 */
val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Accepts both cases, so 'B' and 'b' both give 11; any other character throws
 * IllegalArgumentException.
 */
fun hexDigitValue(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

fun dpToPx(context: Context, dp: Double): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before toInt rounds half up for non-negative values: 10 dp at density 2.625 gives
    // 26.75, so 26. toInt truncates toward zero, so -1 dp at density 1 gives 0.
    return (dp * density + 0.5).toInt()
}

/**
 * Returns false for a null list or when no view is hit. findViewsAt returns hits in reverse order,
 * and this loop walks that result backwards, so views are tried in their original list order. The
 * first view for which q_2.b with -1 is true ends the loop with true.
 */
fun canScrollUpAt(views: List<View>?, x: Float, y: Float): Boolean {
    if (views == null) return false
    val findViewsAt = findViewsAt(views, x, y) ?: return false
    var z = false
    var index = findViewsAt.size - 1
    while (true) {
        if (index < 0) {
            break
        }
        val view = findViewsAt[index]
        z = q_2.b(view, -1)
        if (z) {
            break
        }
        index--
    }
    return z
}

/**
 * Same walk as canScrollUpAt, but passes 1 to q_2.b.
 */
fun canScrollDownAt(views: List<View>?, x: Float, y: Float): Boolean {
    if (views == null) return false
    val findViewsAt = findViewsAt(views, x, y) ?: return false
    var z = false
    var index = findViewsAt.size - 1
    while (true) {
        if (index < 0) {
            break
        }
        z = q_2.b(findViewsAt[index], 1)
        if (z) {
            break
        }
        index--
    }
    return z
}

/**
 * Same walk as canScrollUpAt, but uses q_2.a with -1.
 */
fun canScrollLeftAt(views: List<View>?, x: Float, y: Float): Boolean {
    if (views == null) return false
    val findViewsAt = findViewsAt(views, x, y) ?: return false
    var z = false
    var index = findViewsAt.size - 1
    while (true) {
        if (index < 0) {
            break
        }
        z = q_2.a(findViewsAt[index], -1)
        if (z) {
            break
        }
        index--
    }
    return z
}

/**
 * Same walk as canScrollUpAt, but uses q_2.a with 1.
 */
fun canScrollRightAt(views: List<View>?, x: Float, y: Float): Boolean {
    if (views == null) return false
    val findViewsAt = findViewsAt(views, x, y) ?: return false
    var z = false
    var index = findViewsAt.size - 1
    while (true) {
        if (index < 0) {
            break
        }
        z = q_2.a(findViewsAt[index], 1)
        if (z) {
            break
        }
        index--
    }
    return z
}

/**
 * Depth-first over visible children: a matching view is added before its own descendants are
 * searched, and an invisible view hides its whole subtree. Only ScrollView, HorizontalScrollView,
 * AbsListView, ViewPager, WebView and y_2 instances are collected.
 */
fun collectNonScrollableViews(viewGroup: ViewGroup): List<View> {
    val views = mutableListOf<View>()
    for (index in 0 until viewGroup.childCount) {
        val view = viewGroup.getChildAt(index)
        if (view.visibility == View.VISIBLE) {
            if (view is ScrollView || view is HorizontalScrollView || view is AbsListView || view is ViewPager || view is WebView || view is y_2) {
                views.add(view)
            }
            if (view is ViewGroup) {
                views.addAll(collectNonScrollableViews(view))
            }
        }
    }
    return views
}

fun Status.toApiException(): ApiException {
    // A non-null t field selects ResolvableApiException; otherwise a plain ApiException wraps the
    // status.
    return if (t != null) {
        ResolvableApiException(this)
    } else {
        ApiException(this)
    }
}

val p_2.lifecycleScope: androidx.lifecycle.l_2
    get() {
        // One scope per lifecycle, stored in a_5. When none is stored, a new scope is built and
        // published with compareAndSet; if another thread stored one first, the loop rereads and
        // returns that one. h() runs only on the scope this call published.
        val lifecycle = this.lifecycle
        var scope: LifecycleCoroutineScopeImpl
        do {
            val existing = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            scope = LifecycleCoroutineScopeImpl(
                lifecycle,
                v0_2.a() + kotlinx.coroutines.internal.m_2.a.k0()
            )
        } while (!lifecycle.a_5.compareAndSet(null, scope))
        scope.h()
        return scope
    }

fun File.clearDirectory() {
    // Deletes depth-first: files are removed unless their name contains select_environment_name,
    // and directories are emptied and then deleted. A directory that still holds a kept file
    // remains, since File.delete fails on a non-empty directory and its result is ignored. A
    // directory with no listed entries is deleted at once.
    if (!exists()) {
        return
    }
    if (isFile && !name.contains("select_environment_name")) {
        delete()
        return
    }
    if (isDirectory) {
        val list: MutableList<File>? = listFiles()?.toMutableList()
        if (list.isNullOrEmpty()) {
            delete()
            return
        }
        list!!.forEach {
            it.clearDirectory()
        }
        delete()
    }
}

@Throws(IOException::class)
fun Closeable?.closeWithSuppressed(exception: Throwable?) {
    // A null receiver does nothing. With no earlier exception, a failure in close propagates; with
    // one, the close failure is passed to g_2.f together with the earlier exception instead of
    // being thrown.
    when {
        this == null -> {}
        exception == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            g_2.f(exception, closeException)
        }
    }
}

fun <T> checkNotNull(target: T?, message: Any?): T {
    // message.toString() runs only on failure, and a null message gives the text null.
    if (target == null) {
        throw NullPointerException(message.toString())
    } else {
        return target
    }
}

fun checkState(expression: Boolean, message: String) {

    if (!expression) {
        throw IllegalStateException(message)
    }

}

/**
 * errorMessage is turned into text only when the check fails.
 */
fun checkArgument(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}

/**
 * Zero passes; only negative values throw, and without a message.
 */
fun checkNonNegative(x: Int): Int {
    if (x < 0) {
        throw IllegalArgumentException()
    } else {
        return x
    }
}

/**
 * Tests the point against each view's on-screen bounds from the last view to the first, so hits
 * come out in reverse list order. Coordinates are truncated to Int, and Rect.contains counts the
 * right and bottom edges as outside.
 */
fun findViewsAt(views: List<View>?, x: Float, y: Float): List<View>? {
    if (views == null) return null
    val findViewsAt = mutableListOf<View>()
    for (index in views.size - 1 downTo 0) {
        val view = views[index]
        val rect = Rect()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.set(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
        if (rect.contains(x.toInt(), y.toInt())) {
            findViewsAt.add(view)
        }
    }
    return findViewsAt
}

/**
 * Same check as the one-argument overload, but errorMessageFormat is used as the message exactly
 * as given.
 */
fun checkNonNegative(x: Int, errorMessageFormat: String): Int {
    if (x < 0) {
        throw IllegalArgumentException(errorMessageFormat)
    } else {
        return x
    }
}

val reservedEventNames = arrayOf(
    "firebase_last_notification",
    "first_open_time",
    "first_visit_time",
    "last_deep_link_referrer",
    "user_id",
    "last_advertising_id_reset",
    "first_open_after_install",
    "lifetime_user_engagement",
    "session_user_engagement",
    "non_personalized_ads",
    "ga_session_number",
    "ga_session_id",
    "last_gclid",
    "session_number",
    "session_id"
)

val reservedParamNames = arrayOf(
    "_ln",
    "_fot",
    "_fvt",
    "_ldl",
    "_id",
    "_lair",
    "_fi",
    "_lte",
    "_se",
    "_npa",
    "_sno",
    "_sid",
    "_lgclid",
    "_sno",
    "_sid"
)

var cacheHolder: InstanceHolder? = null

/**
 * Created on first read and then reused; because cacheHolder is a public var, setting it to null
 * makes the next read build a fresh InstanceHolder.
 */
val holder: InstanceHolder
    get() {
        if (cacheHolder == null) {
            cacheHolder = InstanceHolder()
        }
        return cacheHolder!!
    }
