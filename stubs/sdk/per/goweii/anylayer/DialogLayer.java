package per.goweii.anylayer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for AnyLayer's DialogLayer (per.goweii.anylayer, not served): a layer whose content
 * is inflated from a layout when it is first shown. The animation style is kept but not played.
 */
public class DialogLayer extends Layer {

    public enum AnimStyle {
        ALPHA, ZOOM, LEFT, TOP, RIGHT, BOTTOM
    }

    private int contentViewId;
    private AnimStyle animStyle;

    protected DialogLayer(ViewGroup parent) {
        this.parent = parent;
    }

    public DialogLayer contentView(int contentViewId) {
        this.contentViewId = contentViewId;
        return this;
    }

    public DialogLayer animStyle(AnimStyle animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    @Override
    public void show() {
        if (child == null) {
            child = LayoutInflater.from(parent.getContext()).inflate(contentViewId, parent, false);
        }
        super.show();
    }
}
