package per.goweii.anylayer;

/**
 * Stand-in for AnyLayer's Align (per.goweii.anylayer, not served): where a popup sits against
 * its target view.
 */
public final class Align {
    private Align() {
    }

    /** Whether the popup is placed above/below (VERTICAL) or beside (HORIZONTAL) the target. */
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    public enum Horizontal {
        CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT
    }

    public enum Vertical {
        CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
    }
}
