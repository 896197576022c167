package unnamed

import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.connection.Connection
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import java.io.Closeable
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/** One logged-in smbj session on one share. */
class SmbSession(
    @JvmField val client: SMBClient,
    @JvmField val connection: Connection,
    @JvmField val session: Session,
    @JvmField val share: DiskShare,
) : Closeable {
    override fun close() {
        try { share.close() } catch (_: Throwable) {}
        try { session.close() } catch (_: Throwable) {}
        try { connection.close() } catch (_: Throwable) {}
        client.close()
    }

    companion object {
        /** Connects to handle.host:port, logs in (anonymously without a user name) and opens the share. */
        @JvmStatic
        fun open(handle: FileHandle): SmbSession {
            val config = SmbConfig.builder()
                .withTimeout(15, TimeUnit.SECONDS)
                .withSoTimeout(15, TimeUnit.SECONDS)
                .build()
            val client = SMBClient(config)
            try {
                val connection = client.connect(handle.host, if (handle.port > 0) handle.port else 445)
                val auth = if (handle.username.isEmpty()) AuthenticationContext.anonymous()
                else AuthenticationContext(handle.username, handle.password.toCharArray(), handle.domain)
                val session = connection.authenticate(auth)
                val share = session.connectShare(handle.share ?: "") as DiskShare
                return SmbSession(client, connection, session, share)
            } catch (t: Throwable) {
                client.close()
                throw t
            }
        }
    }
}

/**
 * The app's SMB client for one target. The session opens on first use and is shared under [lock];
 * paths use backslashes relative to the share, "\" being its root.
 */
class SmbClient(@JvmField val handle: FileHandle) : Closeable {
    @JvmField
    val lock = Any()

    @JvmField
    var session: SmbSession? = null

    private fun share(): DiskShare = synchronized(lock) {
        (session ?: SmbSession.open(handle).also { session = it }).share
    }

    /** Lists one directory under the handle's folder without "." and ".."; entry paths are "\dir\name", from that folder. */
    fun list(path: String): List<RemoteEntry> {
        val dir = path.trim('\\', '/').replace('/', '\\')
        val entries = ArrayList<RemoteEntry>()
        for (info in share().list((handle.path.replace('/', '\\') + "\\" + dir).trim('\\'))) {
            val name = info.fileName
            if (name == "." || name == "..") continue
            val isDirectory = info.fileAttributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
            val entryPath = "\\" + (if (dir.isEmpty()) name else dir + "\\" + name)
            entries.add(RemoteEntry(name, entryPath, isDirectory, if (isDirectory) 0L else info.endOfFile))
        }
        return entries
    }

    /** Lists every file and directory below [path], directories before their contents. */
    fun listFiles(path: String, depth: Int): List<RemoteEntry> {
        val result = ArrayList<RemoteEntry>()
        for (entry in list(path)) {
            result.add(entry)
            if (entry.isDirectory && depth < 32) result.addAll(listFiles(entry.path, depth + 1))
        }
        return result
    }

    /** Opens a file for reading; the caller closes it. */
    fun openRead(path: String): File = share().openFile(
        (handle.path.replace('/', '\\') + "\\" + path.trim('\\', '/').replace('/', '\\')).trim('\\'),
        EnumSet.of(AccessMask.GENERIC_READ),
        null,
        EnumSet.of(SMB2ShareAccess.FILE_SHARE_READ),
        SMB2CreateDisposition.FILE_OPEN,
        null,
    )

    override fun close() {
        synchronized(lock) {
            try { session?.close() } finally { session = null }
        }
    }
}
