/*
 * Plain class built from four Strings: title, description, cover and url.
 */
package app.model

class ShareInfo(title: String, description: String, cover: String, url: String)
