/*
 * Resumes a coroutine when a Task<String> completes, with its result on success and otherwise with
 * an empty string, never an exception.
 */
package app.tracking

import kotlin.coroutines.Continuation
import kotlin.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskResultListener<TResult>(
    @JvmField val cont: Continuation<String>,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val res = if (!task.isSuccessful) "" else task.result
        cont.resumeWith(Result.success(res))
    }
}
