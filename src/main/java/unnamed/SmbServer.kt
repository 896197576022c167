package unnamed

import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLDecoder

/**
 * Loopback HTTP proxy for SMB files: GET /smb/<url-encoded smb URI> streams the file, honouring a
 * single "Range: bytes=a-b". Connections are served by ServerTask kinds 1 (accept loop) and 2.
 */
class SmbServer {
    private val socket: ServerSocket? = try {
        ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"))
    } catch (_: Throwable) {
        null
    }

    @JvmField
    val port: Int = socket?.localPort ?: 0

    private val clients = HashMap<String, SmbClient>()

    init {
        if (socket != null) startThread("cybenor-smb-accept", ServerTask(this, socket, 1.toByte()))
    }

    fun isRunning(): Boolean = socket != null && !socket.isClosed

    private fun clientFor(handle: FileHandle): SmbClient = synchronized(clients) {
        val key = handle.connectionKey()
        clients.getOrPut(key) { SmbClient(handle.copy(path = "")) }
    }

    /** Answers one GET; [headers] has lower-case names. */
    fun handleRequest(path: String, headers: Map<String, String>, out: OutputStream) {
        val raw = path.substringBefore('?')
        if (!raw.startsWith("/smb/")) {
            writeStatus(out, 404, "Not Found")
            return
        }
        val handle = SmbTargets.parse(URLDecoder.decode(raw.substring(5), "UTF-8"))
        if (handle == null || handle.path.isEmpty()) {
            writeStatus(out, 404, "Not Found")
            return
        }
        val client = clientFor(handle)
        val file = try {
            client.openRead(handle.path)
        } catch (t: Throwable) {
            // A dropped session is reopened once.
            synchronized(client.lock) {
                try { client.session?.close() } catch (_: Throwable) {}
                client.session = null
            }
            client.openRead(handle.path)
        }
        file.use {
            val length = it.fileInformation.standardInformation.endOfFile
            var start = 0L
            var end = length - 1
            val range = headers["range"]
            val partial = range != null && range.startsWith("bytes=")
            if (partial) {
                val spec = range!!.substring(6).substringBefore(',').trim()
                val a = spec.substringBefore('-').trim()
                val b = spec.substringAfter('-', "").trim()
                if (a.isEmpty()) {
                    start = maxOf(0L, length - (b.toLongOrNull() ?: 0L))
                } else {
                    start = a.toLongOrNull() ?: 0L
                    if (b.isNotEmpty()) end = minOf(end, b.toLongOrNull() ?: end)
                }
                if (start >= length || start > end) {
                    out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */$length\r\n" +
                        "Content-Length: 0\r\nConnection: close\r\n\r\n").toByteArray(Charsets.US_ASCII))
                    out.flush()
                    return
                }
            }
            val count = end - start + 1
            val head = StringBuilder()
            head.append(if (partial) "HTTP/1.1 206 Partial Content\r\n" else "HTTP/1.1 200 OK\r\n")
            head.append("Content-Type: ").append(mimeType(handle.path)).append("\r\n")
            head.append("Accept-Ranges: bytes\r\n")
            head.append("Content-Length: ").append(count).append("\r\n")
            if (partial) head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n")
            head.append("Connection: close\r\n\r\n")
            out.write(head.toString().toByteArray(Charsets.US_ASCII))
            val buffer = ByteArray(64 * 1024)
            var offset = start
            var left = count
            while (left > 0) {
                val n = it.read(buffer, offset, 0, minOf(buffer.size.toLong(), left).toInt())
                if (n <= 0) break
                out.write(buffer, 0, n)
                offset += n
                left -= n
            }
            out.flush()
        }
    }

    fun close() {
        try { socket?.close() } catch (_: Throwable) {}
        synchronized(clients) {
            for (c in clients.values) try { c.close() } catch (_: Throwable) {}
            clients.clear()
        }
    }

    companion object {
        /** Writes a bodiless response with the given status. */
        @JvmStatic
        fun writeStatus(out: OutputStream, code: Int, text: String) {
            out.write("HTTP/1.1 $code $text\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray(Charsets.US_ASCII))
            out.flush()
        }

        /** Runs a ServerTask on a new daemon thread. */
        @JvmStatic
        fun startThread(name: String, task: ServerTask): Thread {
            val thread = Thread({ task.invoke() }, name)
            thread.isDaemon = true
            thread.start()
            return thread
        }

        private fun mimeType(path: String): String = when (path.substringAfterLast('.', "").lowercase()) {
            "mp3" -> "audio/mpeg"
            "flac" -> "audio/flac"
            "m4a", "mp4", "aac" -> "audio/mp4"
            "ogg", "opus" -> "audio/ogg"
            "wav" -> "audio/wav"
            else -> "application/octet-stream"
        }
    }
}
