package model

/**
 * What the update dialog shows; required tells whether the installed version may still be used.
 */
data class UpdateInfo(val required: Boolean, val title: String, val message: String)
