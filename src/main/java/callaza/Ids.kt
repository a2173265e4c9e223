package callaza

/** Identifiers read out of a game file's headers by [CallaZa.readIdsFd] / [CallaZa.readIdsBytes]. */
class Ids(
    val primaryId: String?,
    val secondaryId: String?,
    val tertiaryId: String?,
    val fallbackId: String?,
    val crc: String?,
    val size: Long?,
    val chdSha1: String?,
    val title: String?,
    val discId: String?,
    val sha1: String?,
)
