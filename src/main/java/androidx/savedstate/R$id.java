/*
 * Declares one public int id constant; the ktx package repeats the same value.
 */
package androidx.savedstate;

public final class R$id {
  public static final int view_tree_saved_state_registry_owner = 2131363816;
}
