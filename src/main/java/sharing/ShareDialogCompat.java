package sharing;

/**
 * Declares no members of its own. Its supertype was an internal class of the Facebook share SDK,
 * merged here by the shrinker, so it is dropped.
 */
public final class ShareDialogCompat {}
