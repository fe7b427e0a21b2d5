/*
 * Creates a new NotifierView on each invocation, bound to the stored context.
 */
package app.framework.common.widgets.swipedismiss

import android.content.Context

internal class NotifierViewFactory(private val context: Context) : () -> NotifierView {
    override fun invoke(): NotifierView = NotifierView(context)
}
