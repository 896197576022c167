package unnamed

import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection

/**
 * Merged lambdas over an owner and a value, chosen by kind. 6 stores a restored chat message (the
 * value, a ChatMessageItem; id 0 takes a new id) and returns its row id. Kind 15 is
 * BloomEffectNode's placement block, whose body the sources don't show; it does nothing here.
 */
class MarkSynced(@JvmField val owner: Any?, @JvmField val value: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? {
        when (kind.toInt()) {
            6 -> {
                val connection = target as SQLiteConnection
                val message = value as ChatMessageItem
                val statement = connection.prepare(
                    "INSERT OR ABORT INTO `ChatMessageRecord` (`Id`,`Role`,`Content`,`Timestamp`) VALUES (nullif(?, 0),?,?,?)"
                )
                try {
                    statement.bindLong(1, message.id.toLong())
                    statement.bindText(2, message.role)
                    statement.bindText(3, message.content)
                    statement.bindLong(4, message.timestamp)
                    statement.step()
                } finally {
                    statement.close()
                }
                return getLastInsertedRowId(connection)
            }
            else -> return Unit
        }
    }
}
