package unnamed;

import androidx.lifecycle.ViewModel;
import java.io.File;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The backup page's view model. activeCount holds the flag bits of the sections the user picked
 * (1 playlists, 2 play history, 4 favorites, 8 artists, 16 LLM configs, 32 artist covers, 64 chat
 * messages, 128 AI memory); ActionDispatcher reaches it as e, selects all (kind 6) and creates a
 * backup through a (kind 5, ChatClient kind 5); the restore confirmation (BranchingTask kind 3)
 * restores the chosen file (ChatClient kind 6). progress shows the last report of either, error
 * the message of one that failed.
 */
public class FileImporter extends ViewModel {
    public final MutableStateFlow activeCount = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public final MutableStateFlow e = activeCount;
    public final MutableStateFlow progress = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow error = StateFlowKt.MutableStateFlow(null);
    /** The backup the last create wrote. */
    public final MutableStateFlow lastBackup = StateFlowKt.MutableStateFlow(null);
    public final BackupManager backups;
    /** The folder below which backups are written. */
    public final File backupDir;

    public FileImporter(BackupManager backups, File backupDir) {
        this.backups = backups;
        this.backupDir = backupDir;
    }

    /** Runs block on this view model's scope. */
    public final void launch(Function2 block) {
        KotlinUtils.launch(ByteArrayHasher.scopeOf(this), null, block, 3);
    }

    /** The backups in the folder BackupManager.createBackup writes into, newest first. */
    public final java.util.List backupFiles() {
        File[] files = new File(backupDir, "CybeNorMusic").listFiles();
        java.util.List list = files == null ? new java.util.ArrayList() : new java.util.ArrayList(java.util.Arrays.asList(files));
        list.sort(java.util.Comparator.comparing(File::getName).reversed());
        return list;
    }

    /** ActionDispatcher's name of launch. */
    public final void a(Function2 block) {
        launch(block);
    }
}
