// Stand-in for the YouTube player library, 10.x API: told once its player is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {
    public void onReady(YouTubePlayer youTubePlayer) {
    }
}
