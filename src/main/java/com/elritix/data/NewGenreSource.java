package com.elritix.data;

import com.airbnb.epoxy.l0_2;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleExceptionTransformer;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import source.EmitterSource;
import source.NewGenreEmitter;
import source.SingleStream;

/**
 * Emits the cached new-genre list for one type first, then completes if that list is fresh or
 * requests a new one from the server otherwise.
 */
public final class NewGenreSource implements EmitterSource {
    public final RecommendDataRepository repository;
    public final int type;

    public NewGenreSource(RecommendDataRepository repository, int type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final void subscribe(NewGenreEmitter newGenreEmitter) throws IOException {
        RecommendDataRepository repository = this.repository;
        int type = this.type;
        l0_2.j(repository, "this$0");
        com.facebook.internal.t_2 cache = repository.store.cache;
        String prefix = cache.g();
        // For type 2 the list key is prefix + ":newGenre:2". The time entry below prefixes this
        // whole key once more with prefix + ":".
        String key = prefix + ":newGenre:" + type;
        String json = cache.j(key, "");
        // When the check on json holds, no model is parsed, the cached model is null and the
        // server is always asked.
        NewGenreListModel cachedModel = kotlin.text.m_2.y(json) ? null
                : (NewGenreListModel) new NewGenreListModelJsonAdapter(((CacheClient) cache.a).getMoshi()).b(json);
        Pair pair = new Pair<>(cache.i(prefix + ":" + key + ":time"), cachedModel);
        long cachedTime = ((Number) pair.component1()).longValue();
        NewGenreListModel model = (NewGenreListModel) pair.component2();
        // A stale cached list is still emitted before the request, so a subscriber can receive two
        // lists: the cached one, then the fetched one.
        if (model != null) {
            newGenreEmitter.onNext(model);
        }
        // A cached list younger than one day is enough; otherwise fetch a fresh one.
        if (TimeUnit.DAYS.toMillis(1) + cachedTime >= System.currentTimeMillis() && model != null) {
            newGenreEmitter.onComplete();
        } else {
            SingleStream request = repository.store.remote.api.getTagGroupList(type);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            SingleStream transformed = request.compose(SingleExceptionTransformer.INSTANCE);
            RecommendDataRepository$getNewGenre$1$1 onSuccess = new RecommendDataRepository$getNewGenre$1$1(repository, type, newGenreEmitter);
            ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess, 4);
            io.reactivex.internal.operators.single.d_2 withSuccess = new io.reactivex.internal.operators.single.d_2<>(transformed, successConsumer);
            // The error handler gets the cached model, which is null when nothing was cached.
            RecommendDataRepository$getNewGenre$1$2 onError = new RecommendDataRepository$getNewGenre$1$2(model, newGenreEmitter);
            ConsumerBridge errorConsumer = new ConsumerBridge(onError, 1);
            // Starts the request here. Results reach newGenreEmitter only through the two
            // handlers, not through a return value.
            new io.reactivex.internal.operators.single.c_2<>(withSuccess, errorConsumer).r();
        }
    }
}
