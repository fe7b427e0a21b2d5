/*
 * Blocks a caller until a stream yields its first value, fails or completes, using a latch with
 * count one. The first value is kept, and upstream is cancelled once it arrives.
 */
package nortatix;

import flow.FlowSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.CountDownLatch;

import plugins.GlobalErrorHandler;

import streams.StreamSubscription;

public final class BlockingLastSubscriber<T> extends CountDownLatch implements FlowSubscriber<T> {
  public Throwable error;
  public StreamSubscription subscription;
  public Object value;

  public BlockingLastSubscriber() {
    super(1);
  }

  @Override
  public void onSubscribe(StreamSubscription s) {
    if (SubscriptionHelper.validate(subscription, s)) {
      subscription = s;
      // Unbounded demand, so upstream is never held back waiting for requests.
      s.request(Long.MAX_VALUE);
    }
  }

  @Override
  public void onNext(T t) {
    if (value == null) {
      value = t;
      subscription.cancel();
      countDown();
    }
  }

  @Override
  public void onError(Throwable t) {
    if (value == null) {
      // An error is recorded only if no value arrived; a later one goes to the global handler. The
      // latch opens either way.
      error = t;
    } else {
      GlobalErrorHandler.onError(t);
    }
    countDown();
  }

  @Override
  public void onComplete() {
    countDown();
  }
}
