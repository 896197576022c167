package unnamed;

import androidx.lifecycle.ViewModel;

/** The download and cache settings screen's view model; a holds the screen's state and settings. */
public final class VideoSource extends ViewModel {
    public final LyricsSync a;

    public VideoSource(LyricsSync state) {
        this.a = state;
    }
}
