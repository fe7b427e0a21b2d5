package app.framework.common.ui.home.more;


/** Builder type of BookMoreListItemModel_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface BookMoreListItemModelBuilder {
}
