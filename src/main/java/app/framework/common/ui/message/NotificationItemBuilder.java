/*
 * Marker type returned by NotificationItem_'s chained setters; it declares no methods.
 */
package app.framework.common.ui.message;

public interface NotificationItemBuilder {}
