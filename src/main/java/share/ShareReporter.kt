package share

import worker.BackgroundWorkUtil

/**
 * Reports that the user shared from the rewards centre: the share task (task 17) is marked
 * finished on the backend by FinishBenefitsWorker, which runs when the network allows.
 */
object ShareReporter {
    fun onShared() {
        BackgroundWorkUtil.workManager.enqueue(BackgroundWorkUtil.buildRequest("FinishBenefitsWorker", null))
    }
}
