/*
 * Contract for a media player, covering listener registration, playlist editing, playback control,
 * seeking, device volume and mute, and many state queries such as position, duration, buffering,
 * tracks, metadata and errors. Several operations come in overload pairs that differ only by an
 * extra index, position, flags or reset argument. Media item lists are raw List types, so the
 * element type is not fixed by the signatures.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.List;

public interface PlaybackPlayer {
   /**
    * Listeners are added and removed through this matching pair of methods.
    */
   void addListener(PlayerEventListener listener);

   /**
    * Two overloads: one takes an insertion index, the other only the list.
    */
   void addMediaItems(int index, List mediaItems);

   void addMediaItems(List mediaItems);

   boolean canAdvertiseSession();

   void clearMediaItems();

   /**
    * Device volume changes and mute come in pairs, with and without an int flags argument.
    */
   void decreaseDeviceVolume();

   void decreaseDeviceVolume(int flags);

   Looper getApplicationLooper();

   PlayerAudioAttributes getAudioAttributes();

   PlayerCommands getAvailableCommands();

   int getBufferedPercentage();

   long getBufferedPosition();

   long getContentBufferedPosition();

   long getContentDuration();

   long getContentPosition();

   int getCurrentAdGroupIndex();

   int getCurrentAdIndexInAdGroup();

   PlayerCues getCurrentCues();

   long getCurrentLiveOffset();

   MediaItemData getCurrentMediaItem();

   int getCurrentMediaItemIndex();

   int getCurrentPeriodIndex();

   long getCurrentPosition();

   PlayerTimeline getCurrentTimeline();

   TrackSelectionSet getCurrentTracks();

   PlayerDeviceInfo getDeviceInfo();

   int getDeviceVolume();

   long getDuration();

   long getMaxSeekToPreviousPosition();

   PlayerMediaMetadata getMediaMetadata();

   boolean getPlayWhenReady();

   PlayerPlaybackParameters getPlaybackParameters();

   int getPlaybackState();

   int getPlaybackSuppressionReason();

   PlayerError getPlayerError();

   PlayerMediaMetadata getPlaylistMetadata();

   int getRepeatMode();

   long getSeekBackIncrement();

   long getSeekForwardIncrement();

   boolean getShuffleModeEnabled();

   long getTotalBufferedDuration();

   TrackSelectionParams getTrackSelectionParameters();

   PlayerVideoSize getVideoSize();

   float getVolume();

   boolean hasNextMediaItem();

   boolean hasPreviousMediaItem();

   void increaseDeviceVolume();

   void increaseDeviceVolume(int flags);

   boolean isCommandAvailable(int command);

   boolean isCurrentMediaItemDynamic();

   boolean isCurrentMediaItemLive();

   boolean isCurrentMediaItemSeekable();

   boolean isDeviceMuted();

   boolean isLoading();

   boolean isPlaying();

   boolean isPlayingAd();

   /**
    * Move, remove and replace operations address items by index; a range is given as a from index
    * and a to index.
    */
   void moveMediaItem(int currentIndex, int newIndex);

   void moveMediaItems(int fromIndex, int toIndex, int newIndex);

   void mute();

   void pause();

   void play();

   void prepare();

   void removeListener(PlayerEventListener listener);

   void removeMediaItem(int index);

   void removeMediaItems(int fromIndex, int toIndex);

   void replaceMediaItem(int index, MediaItemData mediaItem);

   void replaceMediaItems(int fromIndex, int toIndex, List mediaItems);

   void seekBack();

   void seekForward();

   /**
    * Seeking can target a position in the current item or an item index together with a position
    * in milliseconds.
    */
   void seekTo(int mediaItemIndex, long positionMs);

   void seekTo(long positionMs);

   void seekToDefaultPosition();

   void seekToDefaultPosition(int mediaItemIndex);

   void seekToNext();

   void seekToNextMediaItem();

   void seekToPrevious();

   void seekToPreviousMediaItem();

   /**
    * The boolean states whether the player should handle audio focus along with the new
    * attributes.
    */
   void setAudioAttributes(PlayerAudioAttributes audioAttributes, boolean handleAudioFocus);

   void setDeviceMuted(boolean muted);

   void setDeviceMuted(boolean muted, int flags);

   void setDeviceVolume(int volume);

   void setDeviceVolume(int volume, int flags);

   /**
    * A single item can be set alone, with a start position in milliseconds, or with a flag that
    * controls whether the position is reset.
    */
   void setMediaItem(MediaItemData mediaItem);

   void setMediaItem(MediaItemData mediaItem, long startPositionMs);

   void setMediaItem(MediaItemData mediaItem, boolean resetPosition);

   /**
    * List replacement takes either an explicit start index and position or a reset flag.
    */
   void setMediaItems(List mediaItems, int startIndex, long startPositionMs);

   void setMediaItems(List mediaItems, boolean resetPosition);

   void setPlayWhenReady(boolean playWhenReady);

   void setPlaybackParameters(PlayerPlaybackParameters playbackParameters);

   void setPlaybackSpeed(float speed);

   void setPlaylistMetadata(PlayerMediaMetadata mediaMetadata);

   void setRepeatMode(int repeatMode);

   void setShuffleModeEnabled(boolean shuffleModeEnabled);

   void setTrackSelectionParameters(TrackSelectionParams parameters);

   void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

   void setVolume(float volume);

   void stop();

   void unmute();
}
