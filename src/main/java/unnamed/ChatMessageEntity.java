/*
 * A chat message record with value semantics, holding a numeric id, a role string, the text
 * content and a timestamp. Two records are equal when all four fields match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageEntity {
    public final int id;

    public final String role;

    public final String content;

    public final long timestamp;

    /**
     * The constructor takes id, timestamp, role, content in that order, which differs from the
     * field order; swapping role and content will still compile.
     */
    public ChatMessageEntity(int id, long timestamp, String role, String content) {
        this.id = id;
        this.role = role;
        this.content = content;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessageEntity)) {
            return false;
        }
        ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj;
        if (this.id != chatMessageEntity.id) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null roles are equal; content is compared the
        // same way on the next check.
        if (!Intrinsics.areEqual(this.role, chatMessageEntity.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chatMessageEntity.content)) {
            return false;
        }
        return this.timestamp == chatMessageEntity.timestamp;
    }

    @Override
    public final int hashCode() {
        // The id is multiplied by 31, role and content are folded in through BoolHashMixer.addHash
        // with factor 31, and the timestamp's hash is added last with no further multiply. Objects
        // equal under equals therefore share a hash.
        return Long.hashCode(this.timestamp) + BoolHashMixer.addHash(BoolHashMixer.addHash(Integer.hashCode(this.id) * 31, 31, this.role), 31, this.content);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String role = this.role;
        String content = this.content;
        long timestamp = this.timestamp;
        StringBuilder sb = new StringBuilder("ChatMessageEntity(id=");
        sb.append(id);
        sb.append(", role=");
        sb.append(role);
        sb.append(", content=");
        sb.append(content);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(")");
        return sb.toString();
    }
}
