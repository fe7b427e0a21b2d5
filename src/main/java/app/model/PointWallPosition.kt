package app.model

/**
 * One position of the point wall and the offers placed there (the domain side of PositionModel).
 */
data class PointWallPosition(
    val items: List<PointWall>,
    val position: Int
)
