/*
 * Play services: media, playback, state and session parts read together from a parcel
 * (android.support.v4.media.a_2 index 2); an absent part is null.
 */
package mediainfo;

public final class CompositeInfo {
    public final MediaInfo mediaInfo;
    public final PlaybackInfo playbackInfo;
    public final StateInfo stateInfo;
    public final SessionInfo sessionInfo;

    public CompositeInfo(MediaInfo mediaInfo, PlaybackInfo playbackInfo, StateInfo stateInfo, SessionInfo sessionInfo) {
        this.mediaInfo = mediaInfo;
        this.playbackInfo = playbackInfo;
        this.stateInfo = stateInfo;
        this.sessionInfo = sessionInfo;
    }
}
