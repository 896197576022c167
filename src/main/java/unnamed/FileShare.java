/*
 * Enumerates the file sharing flags, each a distinct bit (1, 2, 4) that can be OR-ed into one
 * access mask.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

// 控制文件被其他进程打开时的共享访问权限。
public enum FileShare implements HasLongValue {
    FILE_SHARE_READ(1L),   // 0x00000001 允许其他进程读文件
    FILE_SHARE_WRITE(2L),  // 0x00000002 允许其他进程写文件
    FILE_SHARE_DELETE(4L); // 0x00000004 允许其他进程删除/重命名文件

    public static final Set allValues = Collections.unmodifiableSet(EnumSet.allOf(FileShare.class));

    public final byte value;

    FileShare(long mask) {
        // Every mask is below 128, so the byte cast loses nothing.
        this.value = (byte) mask;
    }

    @Override
    public final long getValue() {
        return value;
    }
}
