/*
 * Adds the layer to the target's root view, then moves it on the next frame by comparing the
 * window positions of target and root.
 */
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AnyLayer's PopupLayer (per.goweii.anylayer, not served): a dialog layer laid over
 * the target's window and placed against the target view as align() asks.
 */
public class PopupLayer extends DialogLayer {
    private final View target;
    private Align.Direction direction = Align.Direction.VERTICAL;
    private Align.Horizontal horizontal = Align.Horizontal.CENTER;
    private Align.Vertical vertical = Align.Vertical.BELOW;

    public PopupLayer(View target) {
        super((ViewGroup) target.getRootView());
        this.target = target;
    }

    /** inside is kept for the real signature; the stand-in never clamps to the screen. */
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        // direction is stored but place() never reads it, so only horizontal and vertical decide
        // where the popup goes.
        this.direction = direction;
        this.horizontal = horizontal;
        this.vertical = vertical;
        return this;
    }

    @Override
    public void show() {
        super.show();
        child.post(this::place);
    }

    private void place() {
        int[] targetAt = new int[2];
        int[] parentAt = new int[2];
        target.getLocationInWindow(targetAt);
        parent.getLocationInWindow(parentAt);
        float left = targetAt[0] - parentAt[0];
        float top = targetAt[1] - parentAt[1];
        float x;
        switch (horizontal) {
            case TO_LEFT: x = left - child.getWidth(); break;
            case TO_RIGHT: x = left + target.getWidth(); break;
            case ALIGN_LEFT: x = left; break;
            case ALIGN_RIGHT: x = left + target.getWidth() - child.getWidth(); break;
            default: x = left + (target.getWidth() - child.getWidth()) / 2f;
        }
        float y;
        switch (vertical) {
            case ABOVE: y = top - child.getHeight(); break;
            case BELOW: y = top + target.getHeight(); break;
            case ALIGN_TOP: y = top; break;
            case ALIGN_BOTTOM: y = top + target.getHeight() - child.getHeight(); break;
            default: y = top + (target.getHeight() - child.getHeight()) / 2f;
        }
        child.setX(x);
        child.setY(y);
    }
}
