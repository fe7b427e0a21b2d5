/*
 * Declares a marker-style interface with no methods, so implementing it requires nothing.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailSectionTitleModelBuilder {
}
