/*
 * Repeats the savedstate id constant, with the identical value, under the ktx package.
 */
package androidx.savedstate.ktx;

public final class R$id {
  public static final int view_tree_saved_state_registry_owner = 2131363816;
}
