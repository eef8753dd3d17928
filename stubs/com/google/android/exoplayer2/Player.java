// Stand-in for ExoPlayer's Player interface (not served here): the player's controls and its event listener,
// whose methods do nothing unless a listener overrides them.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void stop(boolean reset);

    void release();

    boolean isPlaying();

    void addListener(EventListener listener);

    interface EventListener {
        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onSeekProcessed() {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }
    }
}
