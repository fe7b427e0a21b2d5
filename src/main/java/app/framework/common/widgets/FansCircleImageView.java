package app.framework.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round user head of the book detail fans row (the views BookDetailFansBinding binds): a plain
 * {@link CircleImageView}.
 */
public class FansCircleImageView extends CircleImageView {
  public FansCircleImageView(Context context) {
    super(context);
  }

  public FansCircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FansCircleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
