/*
 * Emits the genre list for one type to a Flowable subscriber. It first tries a JSON copy held in
 * the settings cache, and it goes to the remote API when that copy is missing or more than a day
 * old. subscribe builds a key from cache.g() and the type, and decodes any stored JSON with the
 * Moshi adapter. It also reads a number from cache.i under a second key ending in ":time". A
 * fetched list is handed as JSON to cache.q and the current time to cache.p before it is emitted.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.cache.SettingsCache;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewGenreSource implements FlowableOnSubscribe<NewGenreListModel> {
    public final RecommendDataRepository repository;
    public final int type;

    public NewGenreSource(RecommendDataRepository repository, int type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final void subscribe(FlowableEmitter<NewGenreListModel> newGenreEmitter) throws IOException {
        RecommendDataRepository repository = this.repository;
        int type = this.type;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        SettingsCache cache = repository.getSources().getCache();
        String prefix = cache.g();
        // For type 3 the key is the cache.g() value followed by ":newGenre:3". The time key wraps
        // this key again as value + ":" + key + ":time", so the cache.g() value appears twice in
        // it.
        String key = prefix + ":newGenre:" + type;
        String json = cache.j(key, "");
        // A blank result from cache.j leaves the model null and skips decoding, so no parse is
        // attempted on it.
        NewGenreListModel cachedModel = StringsKt.isBlank(json) ? null
                : (NewGenreListModel) new NewGenreListModelJsonAdapter(((CacheClient) cache.a).moshi()).fromJson(json);
        Pair pair = new Pair<>(cache.i(prefix + ":" + key + ":time"), cachedModel);
        long cachedTime = ((Number) pair.component1()).longValue();
        NewGenreListModel model = (NewGenreListModel) pair.component2();
        if (model != null) {
            // The cached model is emitted before the age check, so even a stale copy reaches the
            // subscriber first, and a fetched list may follow it.
            newGenreEmitter.onNext(model);
        }
        // A cached list younger than one day is enough; otherwise fetch a fresh one.
        if (TimeUnit.DAYS.toMillis(1) + cachedTime >= System.currentTimeMillis() && model != null) {
            // For example, a copy stamped 23 hours ago completes here without a request, while one
            // stamped 25 hours ago is fetched again.
            newGenreEmitter.onComplete();
        } else {
            Single<NewGenreListModel> request = repository.getSources().getRemoteProvider().getApi().getTagGroupList(type);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            // The request goes through ExceptionTransform's SingleErrorResolver before the success
            // and error handlers below are attached.
            Single<NewGenreListModel> transformed = request.compose(exceptionTransform.SingleErrorResolver());
            // A fetched list is cached under the keys read above, then emitted, and the stream ends.
            Single<NewGenreListModel> withSuccess = transformed.doOnSuccess(fetched -> {
                cache.q(key, new NewGenreListModelJsonAdapter(((CacheClient) cache.a).moshi()).toJson(fetched));
                cache.p(prefix + ":" + key + ":time", System.currentTimeMillis());
                newGenreEmitter.onNext(fetched);
                newGenreEmitter.onComplete();
            });
            // The error handler gets the cached model, which is null when nothing was cached: with
            // one already emitted the stream just ends, without one it fails.
            Single<NewGenreListModel> withError = withSuccess.doOnError(error -> {
                if (model == null) {
                    newGenreEmitter.onError(error);
                } else {
                    newGenreEmitter.onComplete();
                }
            });
            // This terminal subscribe is what starts the request. Errors were already forwarded in
            // doOnError, so onErrorComplete swallows them here instead of letting them reach
            // RxJava's global error handler.
            withError.ignoreElement().onErrorComplete().subscribe();
        }
    }
}
