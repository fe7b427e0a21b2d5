/*
 * Wraps the list of PointWallPosition entries as one value.
 */
package app.model

data class PointWallList(
    val positionList: List<PointWallPosition>
)
