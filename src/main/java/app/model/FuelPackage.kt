/*
 * Describes a fuel package by expiry, description, daily receive amount and status.
 */
package app.model

data class FuelPackage(val expired: Int, val desc: String, val dailyReceive: Int, val status: String)
