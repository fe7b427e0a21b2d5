package app.tracking

import kotlin.coroutines.Continuation
import kotlin.Result
import tasks.OnCompleteListener
import tasks.Task

class TaskResultListener<TResult>(
    @JvmField val cont: Continuation<String>,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed task resumes with an empty string instead of an exception.
        val res = if (!task.isSuccessful()) "" else task.getResult()
        cont.resumeWith(Result.success(res))
    }
}
