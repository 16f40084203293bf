/*
 * Turns dotted version strings into three integers and folds them into one integer for ordering.
 */
package version

/**
 * A "major.minor.patch" version; its code orders versions, e.g. 3.0.14 is 30014.
 */
data class AppVersion(val major: Int, val minor: Int, val patch: Int) {
    /**
     * Minor and patch get two decimal digits each, so the order holds only while both stay below
     * 100; for example, 1.2.3 gives 10203.
     */
    fun toCode(): Int = major * 10000 + minor * 100 + patch
}

/**
 * Reads "major.minor.patch"; a missing or unreadable part counts as 0.
 */
fun parseAppVersion(version: String): AppVersion {
    // Only the ends of the string are trimmed. "2.x.7" reads as 2.0.7, and any parts after the
    // third are ignored.
    val parts = version.trim().split('.').map { it.toIntOrNull() ?: 0 }
    return AppVersion(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
}
