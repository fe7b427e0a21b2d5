/*
 * Chapter and volume queries keyed by bookId; each returns a Single that emits one whole list or
 * an error, so callers handle the list at once.
 */
package repository

import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import io.reactivex.Single

interface ChapterRepository {
    fun getChapters(bookId: Int) : Single<List<PurchaseDetail>>
    fun getChapterPage(bookId: Int, chapterId:Int) : Single<List<CostDetail>>
    fun getVolumes(bookId: Int) : Single<List<CostBook>>
    fun getBooksInVolume(bookId: Int, volumeId: Int, count: Int): Single<List<BatchSubscribeDetail>>
    fun getChapterRanking(bookId: Int) : Single<List<PremiumDetail>>
}
