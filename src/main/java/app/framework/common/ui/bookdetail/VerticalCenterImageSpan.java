/*
 * Lets an inline drawable set its line's height in getSize, and draw places it midway between that
 * line's top and bottom.
 */
package app.framework.common.ui.bookdetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that centres its drawable vertically against the surrounding text.
 */
public final class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();

        Drawable drawable = getDrawable();

        // Uses bounds.bottom as the drawable height, which holds when bounds.top is 0; for
        // example, top 0, bottom 60 and bounds.bottom 40 give 10.
        int height = top + (bottom - top - drawable.getBounds().bottom) / 2;

        // The translate below adds half the intrinsic height, so it is taken off here first.
        height -= drawable.getIntrinsicHeight() / 2;
        canvas.translate(x, height + drawable.getIntrinsicHeight() / 2);
        drawable.draw(canvas);
        // restore() undoes the translate, so text drawn after the span is not shifted.
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int totalHeight = bounds.bottom - bounds.top;
            int drHeight = totalHeight / 2;
            int fmHeight = fontHeight / 2;

            fm.top = -(drHeight + fmHeight);
            fm.ascent = -(drHeight + fmHeight);
            fm.bottom = drHeight - fmHeight;
            fm.descent = drHeight - fmHeight;
        }

        // The width is bounds.right, which equals the drawable width when bounds.left is 0.
        return bounds.right;
    }
}
