package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File

/** Decodes cover images down to about the requested size and keeps decoded covers in memory. */
object CoverDecoder {
    /** Decoded covers by "primary|secondary|remoteId|size", at most an eighth of the heap. */
    @JvmField
    val memoryCache: LruCache<String, Bitmap> =
        object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }

    /** The power-of-two sample size that keeps both sides at or above [size]. */
    private fun sampleSize(width: Int, height: Int, size: Int): Int {
        var sample = 1
        while (size > 0 && width / (sample * 2) >= size && height / (sample * 2) >= size) sample *= 2
        return sample
    }

    /** The image in [bytes], or null when it does not decode. */
    @JvmStatic
    fun decode(size: Int, bytes: ByteArray): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, size) }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    /** The image file, or null when it can't be read or does not decode. */
    @JvmStatic
    fun decodeFile(file: File, size: Int): Bitmap? = runCatching { file.readBytes() }.getOrNull()?.let { decode(size, it) }
}

/** Where the part of an audio file that holds its picture lies, in bytes from the file start. */
class PictureLocation(@JvmField val offset: Long, @JvmField val length: Long)

/** A picture embedded in an audio file. */
class EmbeddedPicture(@JvmField val mimeType: String, @JvmField val data: ByteArray)

/**
 * Finds the picture embedded in the head of an audio file: the APIC/PIC frame of an ID3v2 tag,
 * the PICTURE block of FLAC, or the covr item of an MP4 moov atom (Mp4CoverReader).
 */
object EmbeddedArtParser {
    private fun u32(b: ByteArray, p: Int): Long = BinaryHelpers.readBigEndianInt(p, b).toLong() and 0xFFFFFFFFL

    private fun u24(b: ByteArray, p: Int): Int =
        ((b[p].toInt() and 0xFF) shl 16) or ((b[p + 1].toInt() and 0xFF) shl 8) or (b[p + 2].toInt() and 0xFF)

    private fun syncsafe(b: ByteArray, p: Int): Int = BinaryHelpers.readSynchsafeInt(p, b)

    private fun text(b: ByteArray, p: Int, n: Int): String = String(b, p, n, java.nio.charset.StandardCharsets.ISO_8859_1)

    private fun isId3(b: ByteArray) = b.size >= 10 && text(b, 0, 3) == "ID3"
    private fun isFlac(b: ByteArray) = b.size >= 4 && text(b, 0, 4) == "fLaC"

    /**
     * The range to fetch so that the picture is whole: the whole ID3v2 tag, the FLAC PICTURE block
     * or the MP4 moov atom; null when the head shows none of them.
     */
    @JvmStatic
    fun locatePicture(bytes: ByteArray): PictureLocation? {
        if (isId3(bytes)) {
            val footer = if (bytes[5].toInt() and 0x10 != 0) 10 else 0
            return PictureLocation(0L, 10L + syncsafe(bytes, 6) + footer)
        }
        if (isFlac(bytes)) {
            var pos = 4
            while (pos + 4 <= bytes.size) {
                val header = bytes[pos].toInt() and 0xFF
                val length = u24(bytes, pos + 1)
                if (header and 0x7F == 6) return PictureLocation(pos.toLong(), 4L + length)
                if (header and 0x80 != 0) return null
                pos += 4 + length
            }
            return null
        }
        if (Mp4Types.isMp4(bytes)) {
            val moov = Mp4CoverReader.parseTopLevelAtoms(bytes) ?: return null
            return PictureLocation(moov.first, moov.second)
        }
        return null
    }

    /** The embedded picture, or null when the bytes hold none in full. */
    @JvmStatic
    fun extractPicture(bytes: ByteArray): EmbeddedPicture? = runCatching {
        when {
            isId3(bytes) -> id3Picture(bytes)
            isFlac(bytes) -> flacPicture(bytes)
            Mp4Types.isMp4(bytes) -> Mp4CoverReader.parseCover(bytes)
            else -> null
        }
    }.getOrNull()

    private fun flacPicture(b: ByteArray): EmbeddedPicture? {
        var pos = 4
        while (pos + 4 <= b.size) {
            val header = b[pos].toInt() and 0xFF
            val length = u24(b, pos + 1)
            if (header and 0x7F == 6) {
                if (pos + 4 + length > b.size) return null
                var p = pos + 8
                val mimeLength = u32(b, p).toInt()
                val mime = text(b, p + 4, mimeLength)
                p += 4 + mimeLength
                p += 4 + u32(b, p).toInt() + 16
                val dataLength = u32(b, p).toInt()
                return EmbeddedPicture(mime, b.copyOfRange(p + 4, p + 4 + dataLength))
            }
            if (header and 0x80 != 0) return null
            pos += 4 + length
        }
        return null
    }

    private fun id3Picture(b: ByteArray): EmbeddedPicture? {
        val version = b[3].toInt()
        val end = minOf(b.size, 10 + syncsafe(b, 6))
        var pos = 10
        if (b[5].toInt() and 0x40 != 0) pos += if (version >= 4) syncsafe(b, 10) else 4 + u32(b, 10).toInt()
        val headerSize = if (version == 2) 6 else 10
        var found: EmbeddedPicture? = null
        while (pos + headerSize <= end) {
            if (b[pos].toInt() == 0) break
            val id = text(b, pos, if (version == 2) 3 else 4)
            val size = when (version) {
                2 -> u24(b, pos + 3)
                3 -> u32(b, pos + 4).toInt()
                else -> syncsafe(b, pos + 4)
            }
            val body = pos + headerSize
            if (size <= 0 || body + size > end) break
            if (id == "APIC" || id == "PIC") {
                val encoding = b[body].toInt()
                var p = body + 1
                val mime: String
                if (version == 2) {
                    mime = "image/" + text(b, p, 3).lowercase()
                    p += 3
                } else {
                    val zero = (p until body + size).firstOrNull { b[it].toInt() == 0 } ?: break
                    mime = text(b, p, zero - p)
                    p = zero + 1
                }
                val pictureType = b[p].toInt()
                p++
                // The description ends with one zero byte, or two for the UTF-16 encodings.
                if (encoding == 1 || encoding == 2) {
                    while (p + 1 < body + size && !(b[p].toInt() == 0 && b[p + 1].toInt() == 0)) p += 2
                    p += 2
                } else {
                    while (p < body + size && b[p].toInt() != 0) p++
                    p++
                }
                if (p < body + size) {
                    val picture = EmbeddedPicture(mime, b.copyOfRange(p, body + size))
                    // The front cover (type 3) wins over any other picture.
                    if (pictureType == 3) return picture
                    if (found == null) found = picture
                }
            }
            pos = body + size
        }
        return found
    }
}
