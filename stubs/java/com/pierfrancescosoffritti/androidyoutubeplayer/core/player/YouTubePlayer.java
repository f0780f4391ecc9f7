// Stand-in for the YouTube player library, 10.x API (served 11+ lacks getPlayerUiController).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
