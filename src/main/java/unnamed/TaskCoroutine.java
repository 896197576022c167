/*
 * Runs one of sixteen blocks chosen by kind: screen orientation, dialog state, job replacement,
 * database access, report and service startup, audio tag scanning, free-space measurement, queue
 * snapshot restore and save, permission requests, a blocking bridge, bitmap loading and a version
 * check. A caller builds an instance with a receiver and/or input. The coroutine machinery calls
 * create to copy it with a fresh continuation, and invoke chains create and invokeSuspend. No case
 * suspends inside invokeSuspend, so each runs to completion in one call and returns its result or
 * Unit. Several cases capture exceptions as Result.Failure and turn them into null, zero or a
 * fallback value.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.StatFs;

import com.cybenor.music.kt.data.service.MediaPlaybackService;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class TaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Picks the branch in invoke, create and invokeSuspend; values 0 to 14 have their own case, and
    * any other value takes the last one.
    */
   public final byte kind;
   /**
    * Not final because create assigns the scope or connection passed in for kinds 2, 3, 4, 6, 7,
    * 9, 12 and 15; the other kinds carry the receiver given at construction.
    */
   public Object receiver;
   public final Object input;

   @Override
   public final Object invoke(Object scope, Object completion) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 1:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 2:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 3:
         return ((TaskCoroutine)this.create((androidx.room.PooledConnection)scope, (Continuation)completion)).invokeSuspend(unit);
      case 4:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 5:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 6:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 7:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 8:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 9:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 10:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 11:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 12:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 13:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      case 14:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      default:
         return ((TaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte kind = this.kind;
      Object input = this.input;
      Object receiver = this.receiver;
      switch (kind) {
      case 0:
         return new TaskCoroutine((Activity)receiver, (MutableStateHolder)input, completion, (byte)0);
      case 1:
         return new TaskCoroutine((DialogHolder)receiver, (MutableStateHolder)input, completion, (byte)1);
      case 2:
         TaskCoroutine task = new TaskCoroutine((JobSlot)input, completion, (byte)2);
         task.receiver = value;
         return task;
      case 3:
         task = new TaskCoroutine(completion, (Function1)input);
         task.receiver = value;
         return task;
      case 4:
         task = new TaskCoroutine((ReportRepository)input, completion, (byte)4);
         task.receiver = value;
         return task;
      case 5:
         return new TaskCoroutine((List)receiver, (SystemClock2)input, completion, (byte)5);
      case 6:
         task = new TaskCoroutine((QueueController)input, completion, (byte)6);
         task.receiver = value;
         return task;
      case 7:
         task = new TaskCoroutine((MediaPlaybackService)input, completion, (byte)7);
         task.receiver = value;
         return task;
      case 8:
         return new TaskCoroutine((List)receiver, (PlaybackController)input, completion, (byte)8);
      case 9:
         task = new TaskCoroutine((PlaybackController)input, completion, (byte)9);
         task.receiver = value;
         return task;
      case 10:
         return new TaskCoroutine((PlaybackController)receiver, (QueueSnapshot)input, completion, (byte)10);
      case 11:
         return new TaskCoroutine((zd2)receiver, (Context)input, completion, (byte)11);
      case 12:
         task = new TaskCoroutine((Function2)input, completion, (byte)12);
         task.receiver = value;
         return task;
      case 13:
         return new TaskCoroutine((Function1)receiver, (List)input, completion, (byte)13);
      case 14:
         return new TaskCoroutine((String)receiver, (AppImageLoader)input, completion, (byte)14);
      default:
         task = new TaskCoroutine((ImageLoader)input, completion, (byte)15);
         task.receiver = value;
         return task;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      Object input = this.input;
      switch (this.kind) {
      case 0: {
         // throwOnFailure rethrows an exception the coroutine was resumed with; every case calls
         // it before doing its work.
         ResultKt.throwOnFailure(result);
         Activity activity = (Activity)this.receiver;
         // A null activity skips the call. Otherwise orientation 6 is requested while the held
         // Boolean is true, and -1 while it is false.
         if (activity != null) {
            ReadableState landscape = (MutableStateHolder)input;
            activity.setRequestedOrientation(((Boolean)landscape.getValue()).booleanValue() ? 6 : -1);
         }

         return unit;
      }
      case 1: {
         ResultKt.throwOnFailure(result);
         // The held value becomes false whenever the dialog state is anything other than 1; a
         // state of 1 leaves it untouched.
         if (((DialogHolder)this.receiver).getState() != 1) {
            MutableStateHolder state = (MutableStateHolder)input;
            state.setValue(Boolean.FALSE);
         }

         return unit;
      }
      case 2: {
         ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope)this.receiver;
         JobSlot holder = (JobSlot)input;
         // The previous job is taken out and the slot is left empty before the new job is
         // launched; the new SourceLoader receives that previous job.
         Job previous = (Job)holder.currentJob.getAndSet(null);
         AtomicReference current = holder.currentJob;
         Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SourceLoader(previous, holder, null, (byte)2));
         int started = 0;

         // stores the new job only if no other job was stored meanwhile
         while(true) {
            if (current.compareAndSet(null, job)) {
               started = 1;
            } else if (current.get() == null) {
               continue;
            }

            // Returns true when the new job was stored and false when another job already filled
            // the slot; the launched job keeps running in both cases.
            return started != 0;
         }
      }
      case 3: {
         ResultKt.throwOnFailure(result);
         androidx.room.PooledConnection provider = (androidx.room.PooledConnection)this.receiver;
         provider.getClass();
         // The cast requires the connection to also implement RawConnectionAccessor; the input
         // function receives the raw connection, and its result is returned unchanged.
         Object database = ((androidx.room.coroutines.RawConnectionAccessor)provider).getRawConnection();
         return ((Function1)input).invoke(database);
      }
      case 4: {
         CoroutineScope scope = (CoroutineScope)this.receiver;
         ResultKt.throwOnFailure(result);
         ReportRepository repository = (ReportRepository)input;
         // The callback is set before the three tasks are launched, so it is in place when any of
         // them starts; the tasks run concurrently in the scope, and this case returns at once.
         repository.holder.callback = new ReportCallback(repository, (byte)16);
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTask(repository, null, (byte)0));
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTask2(repository, null, (byte)19));
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTask(repository, null, (byte)1));
         return unit;
      }
      case 5: {
         ResultKt.throwOnFailure(result);
         Iterable files = (List)this.receiver;
         SystemClock2 scanner = (SystemClock2)input;
         // Each file yields exactly one ScannedTrack, in input order; collectionSizeOrDefault only
         // presizes the list.
         ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));

         for (File file : (Iterable<File>)files) {
            scanner.getClass();
            // reads at most the first 128 KiB of the file for the tag parser
            Object head;
            try {
               FileInputStream stream = new FileInputStream(file);
               try {
                  byte[] buffer = new byte[131072];
                  int total;
                  int read;
                  // The loop fills the buffer across short reads and stops at end of file. A 50
                  // 000-byte file gives a 50 000-byte array, while a 1 MiB file gives only 131 072
                  // bytes.
                  for (total = 0; total < 131072; total += read) {
                     read = stream.read(buffer, total, 131072 - total);
                     if (read <= 0) {
                        break;
                     }
                  }

                  head = Arrays.copyOf(buffer, total);
               } catch (Throwable e) {
                  // closeFinally closes the stream while keeping the original exception, which the
                  // outer catch then turns into a failure.
                  CloseableKt.closeFinally(stream, e);
                  throw e;
               }

               stream.close();
            } catch (Throwable e) {
               head = new Result.Failure(e);
            }

            // An unreadable or empty file leaves no bytes, which skips the tag parser and goes
            // straight to the retriever.
            if (head instanceof Result.Failure) {
               head = null;
            }

            byte[] bytes = (byte[])head;
            AudioMetadata metadata;
            parsed: {
               if (bytes != null && bytes.length != 0) {
                  Object tags;
                  try {
                     Pattern pattern = AudioMetadataParser.YEAR_PATTERN;
                     tags = AudioMetadataParser.parseMetadata(file.length(), bytes);
                  } catch (Throwable e) {
                     tags = new Result.Failure(e);
                  }

                  if (tags instanceof Result.Failure) {
                     tags = null;
                  }

                  metadata = (AudioMetadata)tags;
                  // Parsed tags are kept when any of title, artist or duration is present. Tags
                  // with a blank title, a null artist and zero duration fall through to the
                  // retriever, as does a parser exception.
                  if (metadata != null && (!StringsKt.isBlank(metadata.title) || metadata.artist != null || metadata.durationMs > 0L)) {
                     break parsed;
                  }
               }

               // falls back to the platform retriever when the tags are missing or empty
               MediaMetadataRetriever retriever = new MediaMetadataRetriever();

               try {
                  retriever.setDataSource(file.getAbsolutePath());
                  String titleTag = retriever.extractMetadata(7);
                  String titleText = titleTag == null ? "" : titleTag;
                  String artistTag = retriever.extractMetadata(2);
                  String albumTag = retriever.extractMetadata(1);
                  String albumText = albumTag == null ? "" : albumTag;
                  String durationTag = retriever.extractMetadata(9);
                  Long parsedDuration;
                  long durationMs;
                  // A missing or non-numeric duration tag becomes 0.
                  if (durationTag != null && (parsedDuration = StringsKt.toLongOrNull(durationTag)) != null) {
                     durationMs = parsedDuration;
                  } else {
                     durationMs = 0L;
                  }

                  Set extensions = AudioFileUtils.AUDIO_EXTENSIONS;
                  String bitrateTag = retriever.extractMetadata(20);
                  Integer parsedBitrate;
                  int bitrate;
                  if (bitrateTag != null && (parsedBitrate = StringsKt.toIntOrNull(bitrateTag, 10)) != null) {
                     bitrate = parsedBitrate;
                  } else {
                     bitrate = 0;
                  }

                  // Bits per second become whole kilobits: 320 000 gives 320, and 128 500 gives
                  // 128; zero or a negative value gives 0.
                  int bitrateKbps = bitrate <= 0 ? 0 : bitrate / 1000;
                  String trackTag = retriever.extractMetadata(0);
                  Integer parsedTrack;
                  int trackNumber;
                  // Only the part before '/' is parsed, so a track tag of 3/12 gives 3; text
                  // without '/' is parsed whole, and non-numeric text gives 0.
                  if (trackTag != null && (parsedTrack = StringsKt.toIntOrNull(StringsKt.substringBefore(trackTag, '/', trackTag), 10)) != null) {
                     trackNumber = parsedTrack;
                  } else {
                     trackNumber = 0;
                  }

                  String yearTag = retriever.extractMetadata(8);
                  Integer parsedYear;
                  int yearNumber;
                  // Only the first four characters are parsed, so text after a four-digit year is
                  // ignored; a non-numeric start gives 0.
                  if (yearTag != null && (parsedYear = StringsKt.toIntOrNull(StringsKt.take(yearTag, 4), 10)) != null) {
                     yearNumber = parsedYear;
                  } else {
                     yearNumber = 0;
                  }

                  String genreTag = retriever.extractMetadata(6);
                  metadata = new AudioMetadata(titleText, artistTag, albumText, genreTag, durationMs, bitrateKbps, trackNumber, yearNumber);
               } catch (Exception e) {
                  // Any exception from the retriever produces a metadata object from the
                  // default-valued constructor, so the file still gets an entry.
                  metadata = new AudioMetadata(null, null, null, null, 0L, 0, 0, 0, 255);
               } finally {
                  try {
                     // release runs even after a failure, and any error it throws is ignored so
                     // the scan can continue with the next file.
                     retriever.release();
                  } catch (Throwable e) {
                  }

               }
            }

            String path = file.getAbsolutePath();
            path.getClass();
            String title = metadata.title;
            // A blank title is replaced by the file name with its extension stripped, so every
            // entry gets a displayable title.
            if (StringsKt.isBlank(title)) {
               Set extensions = AudioFileUtils.AUDIO_EXTENSIONS;
               String name = file.getName();
               name.getClass();
               title = AudioFileUtils.stripExtension(name);
            }

            String artist = metadata.artist;
            String album = metadata.album;
            long duration = metadata.durationMs;
            long size = file.length();
            int bitrate = metadata.bitrateKbps;
            int track = metadata.trackNumber;
            int year = metadata.year;
            String genre = metadata.genre;
            // The modification time is stored in whole seconds, and the id field is always 0 for
            // scanned tracks.
            long modified = file.lastModified() / 1000L;
            entries.add(new ScannedTrack(path, 0L, title, artist, album, duration, size, bitrate, track, year, genre, modified));
         }

         return entries;
      }
      case 6: {
         CoroutineScope scope = (CoroutineScope)this.receiver;
         ResultKt.throwOnFailure(result);
         Context context = ((QueueController)input).context;
         // free bytes in the app's files directory
         Object space;
         try {
            File externalFilesDir = context.getExternalFilesDir(null);
            // Falls back to the internal files directory when no external one is available.
            File dir = externalFilesDir == null ? context.getFilesDir() : externalFilesDir;
            StatFs fs = new StatFs(dir.getAbsolutePath());
            // Free space is available blocks times block size: for example, 1000 blocks of 4096
            // bytes gives 4 096 000 bytes.
            long available = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
            space = new Long(available);
         } catch (Throwable e) {
            space = new Result.Failure(e);
         }

         Long fallback = new Long(0L);
         // Any failure while measuring yields 0 instead of an exception.
         return space instanceof Result.Failure ? fallback : space;
      }
      case 7: {
         CoroutineScope scope = (CoroutineScope)this.receiver;
         ResultKt.throwOnFailure(result);
         MediaPlaybackService service = (MediaPlaybackService)input;
         // Four service tasks start concurrently in the given scope, and this case returns without
         // waiting for them.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceTask(service, null, (byte)0));
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceTask2(service, null, (byte)0));
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceTask(service, null, (byte)1));
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceTask(service, null, (byte)2));
         return unit;
      }
      case 8: {
         ResultKt.throwOnFailure(result);
         Iterable items = (List)this.receiver;
         PlaybackController service = (PlaybackController)input;
         ArrayList mediaItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

         for (PlaybackItem item : (Iterable<PlaybackItem>)items) {
            service.getClass();
            // Items are converted one by one, in list order, by the static toMediaItem.
            mediaItems.add(PlaybackController.toMediaItem(item));
         }

         return mediaItems;
      }
      case 9: {
         CoroutineScope scope = (CoroutineScope)this.receiver;
         ResultKt.throwOnFailure(result);
         // Reads the same preference key that kind 10 writes.
         String saved = ((PlaybackController)input).preferences.prefs.getString("play_queue_snapshot", null);
         Object snapshot = null;
         if (saved != null) {
            Object decoded;
            try {
               decoded = StringResources.decode(saved);
            } catch (Throwable e) {
               decoded = new Result.Failure(e);
            }

            // A missing key and a decoding exception both give null, so callers see no snapshot
            // rather than an error.
            if (!(decoded instanceof Result.Failure)) {
               snapshot = decoded;
            }
         }

         return snapshot;
      }
      case 10: {
         ResultKt.throwOnFailure(result);
         AppPreferences store = ((PlaybackController)this.receiver).preferences;
         QueueSnapshot snapshot = (QueueSnapshot)input;
         // Format: a header line "cybenor-queue-v1", position and mode name, then one line per
         // item with nine tab-separated fields: id, title, artist, album, duration, url, type,
         // cover, source key.
         StringBuilder builder = new StringBuilder("cybenor-queue-v1\t");
         builder.append(snapshot.position);
         builder.append("\t");
         builder.append(snapshot.mode.name());
         builder.append('\n');

         for (PlaybackItem item : (List<PlaybackItem>)snapshot.items) {
            int id = item.id;
            String sourceKey = item.sourceKey;
            builder.append(id);
            builder.append("\t");
            // Text fields go through StringResources.escape, while id, duration and enum names are
            // written as they are.
            builder.append(StringResources.escape(item.title));
            builder.append("\t");
            builder.append(StringResources.escape(item.artist));
            builder.append("\t");
            builder.append(StringResources.escape(item.album));
            builder.append("\t");
            builder.append(item.duration);
            builder.append("\t");
            String url = item.url;
            if (sourceKey != null) {
               String neteaseKey;
               // The prefix test is case-sensitive. For a key made of the prefix, a colon and 123,
               // with a URL on the checked host, the stored URL is rebuilt from 123, the text
               // after the first colon; all other URLs are written unchanged.
               if (StringsKt.startsWith(sourceKey, "netease:", false)) {
                  neteaseKey = sourceKey;
               } else {
                  neteaseKey = null;
               }

               // NetEase CDN links are replaced by the song's outer URL
               if (neteaseKey != null && StringsKt.contains(url, "music.126.net", false)) {
                  url = "https://music.163.com/song/media/outer/url?id=" + StringsKt.substringAfter(neteaseKey, ':', neteaseKey) + ".mp3";
               }
            }

            builder.append(StringResources.escape(url));
            builder.append("\t");
            builder.append(item.type.name());
            builder.append("\t");
            String cover = item.coverArtPath;
            // A null cover or null source key is written as an empty string rather than being
            // skipped.
            if (cover == null) {
               cover = "";
            }

            builder.append(StringResources.escape(cover));
            builder.append("\t");
            if (sourceKey == null) {
               sourceKey = "";
            }

            builder.append(StringResources.escape(sourceKey));
            builder.append('\n');
         }

         String text = builder.toString();
         // The whole queue is stored as one string under the key that kind 9 reads; apply() writes
         // asynchronously.
         store.prefs.edit().putString("play_queue_snapshot", text).apply();
         return unit;
      }
      case 11: {
         ResultKt.throwOnFailure(result);
         String[] permissions;
         // API level 33 and above asks for the notification and audio-media permissions; lower
         // levels ask only for external storage read access.
         if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_AUDIO"};
         } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
         }

         Context context = (Context)input;
         // asks only for permissions not yet granted
         ArrayList missing = new ArrayList<>();
         int count = permissions.length;

         for (int index = 0; index < count; ++index) {
            String permission = permissions[index];
            // Any result other than 0 counts as not granted.
            if (context.checkSelfPermission(permission) != 0) {
               missing.add(permission);
            }
         }

         // When every permission is already granted, X is never called.
         if (!missing.isEmpty()) {
            ((zd2)this.receiver).X(missing.toArray(new String[0]));
         }

         return unit;
      }
      case 12: {
         ResultKt.throwOnFailure(result);
         // The dispatcher comes from the receiver scope. getClass throws NullPointerException when
         // the context has no interceptor, and the cast fails if the interceptor is not a
         // CoroutineDispatcher.
         CoroutineContext.Element element = ((CoroutineScope)this.receiver).getCoroutineContext().get(ContinuationInterceptor.Key);
         element.getClass();
         CoroutineDispatcher dispatcher = (CoroutineDispatcher)element;
         Object value = dispatcher;
         CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job)null);
         CoroutineBody block = new CoroutineBody(deferred, (Function2)input, null, (byte)24);
         // UNDISPATCHED runs the block on the calling thread until its first suspension, so a
         // block that never suspends can complete the deferred before the loop is reached.
         BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);

         // While the deferred is not complete, one wait is run; its value is returned at
         // once, and only an InterruptedException repeats the wait.
         while (!deferred.isCompleted()) {
            try {
               // keeps the InterruptedException catch valid for the compiler
               if (false) {
                  throw (InterruptedException)null;
               }

               value = BuildersKt.runBlocking(dispatcher, new SwitchingSuspendLambda(deferred, null, (byte)15));
            } catch (InterruptedException e) {
               continue;
            }

            return value;
         }

         // getCompleted returns the value, or rethrows the exception the deferred completed with.
         value = deferred.getCompleted();
         return value;
      }
      case 13: {
         ResultKt.throwOnFailure(result);
         ((Function1)this.receiver).invoke((List)input);
         return unit;
      }
      case 14: {
         ResultKt.throwOnFailure(result);
         String path = (String)this.receiver;
         // The screen height in pixels is the size target for the sample size chosen below.
         int heightPixels = ((AppImageLoader)input).context.getResources().getDisplayMetrics().heightPixels;
         Object bitmap = null;
         if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
               Object decoded;
               try {
                  BitmapFactory.Options bounds = new BitmapFactory.Options();
                  bounds.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                  // The first decode reads only dimensions; a file the platform cannot read as an
                  // image reports no size and yields null.
                  if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                     return bitmap;
                  }

                  // sample size keeps the decoded image near the screen height
                  int sampleSize = 1;
                  while (true) {
                     int max = Math.max(bounds.outWidth, bounds.outHeight);
                     int next = sampleSize * 2;
                     // The sample size doubles while halving once more still stays at or above the
                     // screen height. On a 2000-pixel screen, a 4000-pixel side gives 2, because
                     // 4000/4 = 1000 falls below 2000; a 1000-pixel side gives 1.
                     if (max / next < heightPixels) {
                        break;
                     }

                     sampleSize = next;
                  }

                  String absolutePath = file.getAbsolutePath();
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inSampleSize = sampleSize;
                  decoded = BitmapFactory.decodeFile(absolutePath, options);
               } catch (Throwable e) {
                  decoded = new Result.Failure(e);
               }

               // A decoding exception, or a null from decodeFile, leaves the result null.
               if (!(decoded instanceof Result.Failure)) {
                  bitmap = decoded;
               }

               bitmap = (Bitmap)bitmap;
            }
         }

         return bitmap;
      }
      default: {
         CoroutineScope scope = (CoroutineScope)this.receiver;
         ResultKt.throwOnFailure(result);
         ImageLoader checker = (ImageLoader)input;
         Object latest;
         try {
            checker.getClass();
            // A failed fetch, including a null checker, gives Unknown; only a non-null version
            // string reaches the comparison.
            latest = ImageLoader.fetchLatestVersion();
         } catch (Throwable e) {
            latest = new Result.Failure(e);
         }

         String latestVersion = (String)(!(latest instanceof Result.Failure) ? latest : null);
         if (latestVersion != null) {
            String currentVersion = checker.currentVersion();
            int[] latestParts = StringResources2.parseVersion(latestVersion);
            int[] currentParts = StringResources2.parseVersion(currentVersion);

            // compares the first three version numbers in order
            for (int index = 0; index < 3; ++index) {
               int latestPart = latestParts[index];
               int currentPart = currentParts[index];
               if (latestPart > currentPart) {
                  return new Newer(latestVersion);
               }

               // Compares part by part: parts [1, 4, 0] against [1, 3, 9] return Newer at the
               // second part, while [1, 2, 9] against [1, 3, 0] stop there and give Same.
               if (latestPart < currentPart) {
                  break;
               }
            }

            // An older or equal latest version ends here too, so Same means no newer release was
            // found, not strict equality.
            return Same.INSTANCE;
         } else {
            return Unknown.INSTANCE;
         }
      }
      }
   }

   public TaskCoroutine(Object receiver, Object input, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.receiver = receiver;
      this.input = input;
   }

   /**
    * Leaves receiver null; create fills it for the kinds that take the scope.
    */
   public TaskCoroutine(Object input, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.input = input;
   }

   /**
    * Always builds kind 3, whose receiver create later sets to the pooled connection.
    */
   public TaskCoroutine(Continuation completion, Function1 block) {
      super(2, completion);
      this.kind = 3;
      this.input = block;
   }
}
