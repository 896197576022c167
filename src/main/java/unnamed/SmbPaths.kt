package unnamed

import java.net.URLDecoder
import java.net.URLEncoder

private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

private fun dec(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

/** Builds "smb://[domain;]user:password@host:port/share/folder/dir/file" from a profile and a path under its picked folder (remotePath). */
object SmbPaths {
    @JvmStatic
    fun build(config: SyncConfig, path: String): String {
        val user = config.username
        val domain = config.domain?.trim().orEmpty()
        val auth = if (user.isEmpty()) "" else
            (if (domain.isEmpty()) "" else enc(domain) + ";") + enc(user) + ":" + enc(config.password) + "@"
        val port = if (config.port > 0) config.port else 445
        val share = config.share?.trim().orEmpty()
        // Backslash paths become URI segments: "\Music\a b.mp3" gives "/Music/a%20b.mp3".
        val rest = (config.remotePath + "/" + path).replace('\\', '/').split('/').filter { it.isNotEmpty() }.joinToString("") { "/" + enc(it) }
        return "smb://" + auth + config.host.trim() + ":" + port + "/" + enc(share) + rest
    }
}

/** Parses what [SmbPaths.build] wrote; null when the host or the share is missing. */
object SmbTargets {
    @JvmStatic
    fun parse(uri: String): FileHandle? {
        if (!uri.startsWith("smb://")) return null
        val rest = uri.substring(6)
        val at = rest.lastIndexOf('@', rest.indexOf('/').let { if (it < 0) rest.length else it })
        val auth = if (at >= 0) rest.substring(0, at) else ""
        val hostAndPath = if (at >= 0) rest.substring(at + 1) else rest
        val slash = hostAndPath.indexOf('/')
        val hostPort = if (slash < 0) hostAndPath else hostAndPath.substring(0, slash)
        val segments = (if (slash < 0) "" else hostAndPath.substring(slash + 1)).split('/').filter { it.isNotEmpty() }.map { dec(it) }
        val colon = hostPort.lastIndexOf(':')
        val host = if (colon > 0) hostPort.substring(0, colon) else hostPort
        val port = if (colon > 0) hostPort.substring(colon + 1).toIntOrNull() ?: 445 else 445
        if (host.isBlank() || segments.isEmpty()) return null
        val semi = auth.indexOf(';')
        val domain = if (semi >= 0) dec(auth.substring(0, semi)) else ""
        val userPass = if (semi >= 0) auth.substring(semi + 1) else auth
        val pc = userPass.indexOf(':')
        val user = dec(if (pc >= 0) userPass.substring(0, pc) else userPass)
        val password = if (pc >= 0) dec(userPass.substring(pc + 1)) else ""
        val path = segments.drop(1).joinToString("") { "\\" + it }
        return FileHandle(host, port, user, password, domain, segments[0], path)
    }
}
