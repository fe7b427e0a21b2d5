/*
 * Supplies a GestureDetector on the view's context that reports gestures to a new GestureHandler
 * for that view.
 */
package app.framework.common.widgets.preference

import android.view.GestureDetector

internal class DetectorFactory(private val view: PreferenceBubbleView) :
    () -> GestureDetector {
    override fun invoke(): GestureDetector =
        GestureDetector(view.context, GestureHandler(view))

}
