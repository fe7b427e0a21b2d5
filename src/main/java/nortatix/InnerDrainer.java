package nortatix;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * Interface to funnel onNext, onError and drain calls from an InnerQueuedSubscriber.
 *
 * @param <T> the value type
 */
public interface InnerDrainer<T> {

  /**
   * Called with the inner subscriber and the next item to enqueue.
   *
   * @param inner the subscriber who produced the next item
   * @param value the item to enqueue
   */
  void innerNext(InnerQueuedSubscriber<T> inner, T value);

  /**
   * Called with the inner subscriber and the next exception to report.
   *
   * @param inner the subscriber who produced the exception
   * @param e the error that occurred
   */
  void innerError(InnerQueuedSubscriber<T> inner, Throwable e);

  /**
   * Called to indicate the inner subscriber has terminated successfully.
   *
   * @param inner the inner subscriber that completed
   */
  void innerComplete(InnerQueuedSubscriber<T> inner);

  /**
   * Called to indicate the inner subscriber would like to drain its queue.
   */
  void drain();
}
