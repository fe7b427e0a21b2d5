/*
 * Records the android:text and android:hint resource ids as an int-array tag when the view is
 * inflated, and on refresh reloads those strings from the given context. Views lacking the tag, or
 * that are not TextViews, are skipped.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ficcaopop.com.R

/**
 * Keeps the string resources of a TextView (android:text, android:hint) so that a change of
 * language can set them again.
 */
class TextViewHandler : ViewInflaterRegistry.Handler {

    override fun onViewCreated(view: View, attrs: AttributeSet) {
        // Zero when the attribute is missing or holds no resource reference, so refresh leaves
        // that property alone.
        val text = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0)
        val hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0)
        view.setTag(R.id.text_view_handler_ids, intArrayOf(text, hint))
    }

    override fun refresh(view: View, context: Context) {
        val ids = view.getTag(R.id.text_view_handler_ids) as? IntArray ?: return
        val textView = view as? TextView ?: return
        if (ids[0] != 0) textView.text = context.getString(ids[0])
        if (ids[1] != 0) textView.hint = context.getString(ids[1])
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
