/*
 * Declares an empty interface with no methods or constants.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface BookDetailCallback {
}
