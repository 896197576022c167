/*
 * Continuation for BackupManager.copyArtistCovers. Resuming records the incoming value in result,
 * marks label and re-enters copyArtistCovers with a null first argument and this object. The state
 * it resumes from therefore travels here. The file and keys fields are never written in this
 * class.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.util.HashSet;

public final class FileCollectingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BackupManager owner;
   public File file;
   public HashSet keys;

   public FileCollectingContinuation(final BackupManager owner, final Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit so the owner resumes its suspended state
      this.label |= Integer.MIN_VALUE;
      return this.owner.copyArtistCovers(null, this);
   }
}
