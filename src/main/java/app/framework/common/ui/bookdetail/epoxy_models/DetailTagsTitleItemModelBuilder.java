/*
 * Declares an interface without members; implementers gain no configuration calls from it.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailTagsTitleItemModelBuilder {
}
