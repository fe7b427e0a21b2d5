/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface EpoxyModelMarker {
}
