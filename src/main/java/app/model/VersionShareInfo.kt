/*
 * The three parameters lack val or var, so they are not kept as properties.
 */
package app.model

class VersionShareInfo(
    content: String,
    versionName: String,
    title: String
)
