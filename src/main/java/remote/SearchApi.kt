/*
 * Declares the search endpoints for Retrofit; each method maps to one backend path and returns an
 * RxJava Single that emits the decoded reply once, after the Single is subscribed.
 */
package remote

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The search endpoints, which ApiService does not declare. Written from SearchDataRepository's
 * calls; the paths follow the backend's "v1/<area>.<action>" naming.
 */
interface SearchApi {
    /**
     * Sends the query model as the request body and gets back one page of books inside the
     * pagination model.
     */
    @POST("v1/search.index")
    fun searchBook(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * Takes the same request model as searchBook but returns filter data, not books.
     */
    @POST("v1/search.filter")
    fun searchFilter(@Body search: SearchModel): Single<SearchFilterModel>

    @POST("v1/search.book_name")
    fun searchBookByName(@Body search: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>

    /**
     * The section becomes a query parameter: section 2 requests v1/search.hot_book?section=2.
     */
    @GET("v1/search.hot_book")
    fun searchHotBook(@Query("section") section: Int): Single<SearchHotBookModel>

    @GET("v1/search.hot_words")
    fun searchHotWords(): Single<SearchHotModel>
}
