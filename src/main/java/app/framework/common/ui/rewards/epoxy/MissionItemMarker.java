/*
 * Declares an interface with no members; implementing it adds no behavior.
 */
package app.framework.common.ui.rewards.epoxy;

public interface MissionItemMarker {
}
