/*
 * Declares the full set of player operations, as signatures only. The methods fall into groups:
 * listener registration, media item list edits by index or list, read-only getters for position,
 * duration, tracks, metadata and state, transport calls such as play, pause, seek and stop, and
 * setters for volume, audio, speed, repeat, shuffle and the video surface. Many operations come in
 * pairs of overloads, where one form takes extra int or long arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.SurfaceHolder;

import java.util.List;

public interface PlayerApi {
    void addListener(PlayerEventListener playerEventListener);

    /**
     * The leading int is a list position; the one-argument overload below takes only the list.
     */
    void addMediaItems(int i, List list);

    void addMediaItems(List list);

    ItemList getCameraInfo();

    void stopInternal();

    boolean resetInternal();

    void decreaseDeviceVolume();

    /**
     * The int overload takes one extra argument; the no-argument form takes none.
     */
    void decreaseDeviceVolume(int i);

    Bundle getMetadataBundle();

    ListenableResult connectSession(CustomLayout customLayout, Bundle bundle);

    void setAnimatedItem(MediaItemData mediaItemData);

    AudioSettings getAudioAttributes();

    SessionCommands getAvailableCommands();

    int getBufferedPercentage();

    long getBufferedPosition();

    long getContentBufferedPosition();

    long getContentDuration();

    long getContentPosition();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    CueList getCurrentCues();

    long getCurrentLiveOffset();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    long getCurrentPosition();

    PlaybackTimeline getCurrentTimeline();

    TrackSelectionSet getCurrentTracks();

    DeviceInfoData getDeviceInfo();

    int getDeviceVolume();

    long getDuration();

    long getMaxSeekToPreviousPosition();

    MediaMetadataData getMediaMetadata();

    boolean getPlayWhenReady();

    PlaybackParams getPlaybackParameters();

    int getPlaybackState();

    int getPlaybackSuppressionReason();

    PlaybackError getPlayerError();

    MediaMetadataData getPlaylistMetadata();

    int getRepeatMode();

    long getSeekBackIncrement();

    long getSeekForwardIncrement();

    boolean getShuffleModeEnabled();

    long getTotalBufferedDuration();

    TrackSelectionParams getTrackSelectionParameters();

    VideoSizeData getVideoSize();

    PlayerCommands getSessionToken();

    float getVolume();

    boolean hasNextMediaItem();

    boolean hasPreviousMediaItem();

    void increaseDeviceVolume();

    void increaseDeviceVolume(int i);

    boolean isDeviceMuted();

    boolean isLoading();

    boolean isPlaying();

    boolean isPlayingAd();

    void moveMediaItem(int i, int i2);

    /**
     * Three ints, compared with two for moveMediaItem, so a range of items is given along with the
     * destination.
     */
    void moveMediaItems(int i, int i2, int i3);

    void mute();

    void pause();

    void play();

    void prepare();

    void release();

    void removeListener(PlayerEventListener playerEventListener);

    void removeMediaItem(int i);

    /**
     * Takes two ints where removeMediaItem takes one, so a span is removed instead of a single
     * index.
     */
    void removeMediaItems(int i, int i2);

    void replaceMediaItem(int i, MediaItemData mediaItemData);

    void replaceMediaItems(int i, int i2, List list);

    void seekBack();

    void seekForward();

    /**
     * Takes a target item index together with a long position; the single-long overload below
     * takes only a position.
     */
    void seekTo(int i, long j);

    void seekTo(long j);

    void seekToDefaultPosition();

    void seekToDefaultPosition(int i);

    void seekToNext();

    void seekToNextMediaItem();

    void seekToPrevious();

    void seekToPreviousMediaItem();

    /**
     * The boolean is passed along with the audio settings; PlayerSupplier passes true when it
     * calls this on the player it builds.
     */
    void setAudioAttributes(AudioSettings audioSettings, boolean z);

    void setDeviceMuted(boolean z);

    void setDeviceMuted(boolean z, int i);

    void setDeviceVolume(int i);

    void setDeviceVolume(int i, int i2);

    void setMediaItem(MediaItemData mediaItemData);

    void setMediaItem(MediaItemData mediaItemData, long j);

    void setMediaItems(List list);

    /**
     * The int and long select a starting item and position within the new list.
     */
    void setMediaItems(List list, int i, long j);

    void setPlayWhenReady(boolean z);

    void setPlaybackParameters(PlaybackParams playbackParams);

    void setPlaybackSpeed(float f);

    void setPlaylistMetadata(MediaMetadataData metadata);

    void setRepeatMode(int i);

    void setShuffleModeEnabled(boolean z);

    void setTrackSelectionParameters(TrackSelectionParams parameters);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void setVolume(float f);

    void stop();

    void unmute();
}
