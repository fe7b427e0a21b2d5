/*
 * Declares an empty interface with no members, so implementing it adds no behaviour.
 */
package app.framework.common.ui.home.tag;

public interface TagListItemModelBuilder {
}
