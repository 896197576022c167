package unnamed

import kotlin.text.Charsets

/** The MP4 family as the remote tag and cover readers tell it: by file extension and by the ftyp atom. */
object Mp4Types {
    /** Extensions of files in an MP4 container. */
    @JvmField
    val supportedTypes: Set<String> = setOf("m4a", "mp4", "m4b", "aac", "3gp")

    /** The lower-case extension of the file in [path], as TrackValidator.normalizeKey gives it. */
    @JvmStatic
    fun getFourCC(path: String): String = TrackValidator.normalizeKey(path)

    /** True when an ftyp atom starts within the first 64 bytes. */
    @JvmStatic
    fun isMp4(data: ByteArray): Boolean = Mp4Parser.hasFtypHeader(data)
}

/**
 * Finds the cover (moov/udta/meta/ilst/covr/data) of an MP4 file in the bytes read from it, for
 * CoverArtFetcher. Every atom starts with a 4-byte big-endian size and a 4-byte type; a size of 1
 * means a 64-bit size follows, and 0 means the atom runs to the end.
 */
object Mp4CoverReader {
    /** (offset, size) of the top-level moov atom, or null when it does not start within [data]. */
    @JvmStatic
    fun parseTopLevelAtoms(data: ByteArray): Pair<Long, Long>? {
        var pos = 0L
        while (pos + 8 <= data.size) {
            var size = BinaryHelpers.readBigEndianInt(pos.toInt(), data).toLong() and 0xFFFFFFFFL
            val type = String(data, pos.toInt() + 4, 4, Charsets.ISO_8859_1)
            if (size == 1L) {
                if (pos + 16 > data.size) return null
                size = BinaryHelpers.readBigEndianLong(pos.toInt() + 8, data)
            } else if (size == 0L) {
                // Only the last atom may run to the end of the file, so nothing follows it.
                return if (type == "moov") Pair(pos, data.size - pos) else null
            }
            if (type == "moov") return Pair(pos, size)
            if (size < 8) return null
            pos += size
        }
        return null
    }

    /** The cover of the moov atom that lies whole in [data], or null. */
    @JvmStatic
    fun parseCover(data: ByteArray): EmbeddedPicture? {
        val (offset, size) = parseTopLevelAtoms(data) ?: return null
        if (offset + size > data.size) return null
        val header = if ((BinaryHelpers.readBigEndianInt(offset.toInt(), data).toLong() and 0xFFFFFFFFL) == 1L) 16 else 8
        return readCover(offset.toInt() + header, (offset + size).toInt(), 1, data)
    }

    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = ByteArraySupport.concat(first, second)

    /**
     * The cover among the atoms from [start] to [end] at nesting [depth] (1 for the children of
     * moov), or null. Atoms nested deeper than eight levels are not searched.
     */
    @JvmStatic
    fun readCover(start: Int, end: Int, depth: Int, data: ByteArray): EmbeddedPicture? {
        if (depth > 8) return null
        val limit = minOf(end, data.size)
        var pos = start
        while (pos + 8 <= limit) {
            var size = BinaryHelpers.readBigEndianInt(pos, data).toLong() and 0xFFFFFFFFL
            val type = String(data, pos + 4, 4, Charsets.ISO_8859_1)
            var header = 8
            if (size == 1L) {
                if (pos + 16 > limit) return null
                size = BinaryHelpers.readBigEndianLong(pos + 8, data)
                header = 16
            } else if (size == 0L) {
                size = (limit - pos).toLong()
            }
            if (size < header || pos + size > limit) return null
            val body = pos + header
            val atomEnd = (pos + size).toInt()
            val found = when (type) {
                "covr" -> coverData(body, atomEnd, data)
                "udta", "ilst" -> readCover(body, atomEnd, depth + 1, data)
                // meta has 4 bytes of version and flags before its children.
                "meta" -> readCover(body + 4, atomEnd, depth + 1, data)
                else -> null
            }
            if (found != null) return found
            pos = atomEnd
        }
        return null
    }

    /** The first data child of a covr atom: type 14 is PNG, 27 BMP, any other (13) JPEG. */
    private fun coverData(start: Int, end: Int, data: ByteArray): EmbeddedPicture? {
        var pos = start
        while (pos + 16 <= end) {
            val size = BinaryHelpers.readBigEndianInt(pos, data)
            if (size < 8 || pos + size > end) return null
            if (String(data, pos + 4, 4, Charsets.ISO_8859_1) == "data" && size > 16) {
                val mimeType = when (BinaryHelpers.readBigEndianInt(pos + 8, data) and 0xFFFFFF) {
                    14 -> "image/png"
                    27 -> "image/bmp"
                    else -> "image/jpeg"
                }
                return EmbeddedPicture(mimeType, data.copyOfRange(pos + 16, pos + size))
            }
            pos += size
        }
        return null
    }
}
