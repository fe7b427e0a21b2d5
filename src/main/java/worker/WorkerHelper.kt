package worker

/** The same work enqueuer under the name BaseActivity uses. */
typealias WorkerHelper = BackgroundWorkUtil
