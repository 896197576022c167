/*
 * Starts background downloads into a downloads folder under the app's external files directory,
 * tracking them by sanitized file name. Jobs run on an IO scope with a supervisor job, so one
 * failing task leaves the others running. startDownload refuses a second active job for the same
 * name and returns a status string, or null for blank input.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class FileDownloader {

    public final Context context;
    public final CoroutineScope scope;
    public final ConcurrentHashMap downloadTasks;
    public final DownloadEngine downloadCache;

    public FileDownloader(Context context) {
        context.getClass();
        this.context = context;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        this.downloadTasks = new ConcurrentHashMap();
        File externalFilesDir = context.getExternalFilesDir(null);
        File file = new File(externalFilesDir, "downloads");

        if (!file.exists()) {
            file.mkdirs();
        }
        downloadCache = new DownloadEngine(file);
    }

    public final String startDownload(String url, String name) {
       String fileName;
       if (StringsKt.isBlank(name) || StringsKt.isBlank(url)) {
          return null;
       }
       // Path separators become underscores and only one leading dot is removed: "../a" becomes
       // ".._a" and then "._a". A name that ends up blank falls back to the default.
       fileName = StringsKt.removePrefix(name.replace('\\', '_').replace('/', '_'), ".");
       if (StringsKt.isBlank(fileName)) {
          fileName = "download.bin";
       }
       ConcurrentHashMap tasks = this.downloadTasks;
       final Job job = (Job)tasks.get(fileName);
       if (job != null && job.isActive()) {
          return "\u8be5\u6587\u4ef6\u5df2\u5728\u4e0b\u8f7d\u4e2d\uff1a" + fileName;
       }
       Job newJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(this, fileName, url, null, (byte) 18));
       // Only a job still active at this point is stored. A finished entry stays in the map but
       // does not block a restart, because isActive is checked first.
       if (newJob.isActive()) {
          tasks.put(fileName, newJob);
       }
       File downloardDir = new File(this.context.getExternalFilesDir(null), "downloads");
       if (!downloardDir.exists()) {
          downloardDir.mkdirs();
       }
       return "\u5df2\u5f00\u59cb\u4e0b\u8f7d\uff1a" + fileName + "\uff08\u4fdd\u5b58\u5230 " + downloardDir.getAbsolutePath() + "\uff09";
    }
}
