package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Receives ExoPlayer playback state changes and player errors.
 */
public interface PlaybackListener {
    void onPlaybackStateChanged(int i);
    void onPlayerError(ExoPlaybackException exoPlaybackException);
}
