// Stand-in for com.google.firebase.Timestamp (Firebase is a hosted backend that can't be had here):
// a point in time as Firestore stores it, with the members the app calls.
package com.google.firebase

import java.util.Date

/**
 * Nanoseconds outside 0..999,999,999 are not rejected here, unlike Firebase, which throws.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)

    override fun equals(other: Any?): Boolean = other is Timestamp && compareTo(other) == 0

    override fun hashCode(): Int = seconds.hashCode() * 31 + nanoseconds

    companion object {
        @JvmStatic
        fun now(): Timestamp = Timestamp(Date())
    }
}
