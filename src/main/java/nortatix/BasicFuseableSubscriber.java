/*
 * Sits between an upstream source and a downstream subscriber and hands itself downstream as that
 * subscriber's subscription. Demand and cancellation go upstream unchanged. Queue queries go to
 * the upstream's fused queue. The done flag makes sure at most one terminal signal reaches
 * downstream.
 */
package nortatix;

import flow.FlowSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import plugins.GlobalErrorHandler;

import queues.FusedQueue;
import queues.FusedQueueSubscription;

import streams.StreamSubscriber;
import streams.StreamSubscription;

public abstract class BasicFuseableSubscriber<T, R> implements FlowSubscriber<T>, FusedQueueSubscription<R> {
  public final StreamSubscriber<? super R> downstream;
  public StreamSubscription subscription;
  /**
   * Set only when upstream supports queue fusion. isEmpty and clear rely on it being non-null.
   */
  public FusedQueueSubscription<T> queueSubscription;
  public boolean done;
  /**
   * Holds the fusion mode granted by upstream; it is updated only when that mode is non-zero.
   */
  public int sourceMode;

  public BasicFuseableSubscriber(StreamSubscriber<? super R> actual) {
    this.downstream = actual;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSubscribe(StreamSubscription s) {
    // SubscriptionHelper.validate refuses a second subscription, so only the first is kept.
    if (SubscriptionHelper.validate(this.subscription, s)) {
      this.subscription = s;
      if (s instanceof FusedQueueSubscription) {
        // Stored before downstream.onSubscribe, because downstream may request fusion during that
        // call.
        this.queueSubscription = (FusedQueueSubscription<T>) s;
      }
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      // Errors that arrive after termination cannot go downstream, so they go to the global
      // handler.
      GlobalErrorHandler.onError(t);
    } else {
      done = true;
      downstream.onError(t);
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    done = true;
    downstream.onComplete();
  }

  public final void fail(Throwable t) {
    com.facebook.internal.f_2.A(t);
    // Upstream is cancelled before the error is reported, so no further values follow the terminal
    // signal.
    subscription.cancel();
    onError(t);
  }

  @Override
  public final void request(long n) {
    subscription.request(n);
  }

  @Override
  public final void cancel() {
    subscription.cancel();
  }

  @Override
  public final boolean isEmpty() {
    return queueSubscription.isEmpty();
  }

  @Override
  public final void clear() {
    queueSubscription.clear();
  }

  @Override
  public final boolean offer(R value) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  // Forwards a fusion request upstream unless the boundary flag (4) is set.
  public final int transitiveFusion(int mode) {
    FusedQueue qs = queueSubscription;
    // Mode 5 has flag 4 set and returns 0 without asking upstream. Mode 1 returns whatever
    // upstream grants.
    if (qs != null && (mode & 4) == 0) {
      int m = qs.requestFusion(mode);
      if (m != 0) {
        sourceMode = m;
      }
      return m;
    }
    return 0;
  }
}
