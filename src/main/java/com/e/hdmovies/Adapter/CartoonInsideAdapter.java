/*
 * Shows a shuffled list of videos as YouTube players, with a Facebook native ad row at positions
 * 4, 8, 12 and so on. getItemCount adds the ad rows to the list size, and getItemViewType picks
 * the row kind. onBindViewHolder maps a post position back to a list index by subtracting the ad
 * rows before it. Ad rows take ads from the NativeAdsManager and cache them in mAdItems, so a row
 * that binds again reuses its ad. Each player view is added as an observer of the given lifecycle
 * and cues its video once the player is ready.
 */
package com.e.hdmovies.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Model.TikTok;
import com.e.hdmovies.R;
import com.e.hdmovies.UnifiedfbHolder;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.InterstitialAd;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartoonInsideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // An ad row is shown at every AD_DISPLAY_FREQUENCY-th position, except the first.
    private static final int AD_DISPLAY_FREQUENCY = 4;
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;


    ArrayList<TikTok> kapilListscartoon;
    NativeAdsManager nativeAdsManager;
    /**
     * Native ads in the order their ad rows were first filled; slot k is read by the ad row at
     * position 4 × (k + 1).
     */
    List<NativeAd>mAdItems;
    InterstitialAd ad;
    int triggerClick=3, clickCount=0;

    /**
     * Shared by all post binds: if the list lookup throws, the value from the previous bind stays
     * and is cued again.
     */
    String videoId;

    Lifecycle lifecycle;

    Context context;

    /**
     * The adapter keeps the caller's list object, so the reverse and shuffle below reorder that
     * list for the caller too.
     */
    public CartoonInsideAdapter(ArrayList<TikTok> kapilListscartoon, Lifecycle lifecycle, Context context, NativeAdsManager nativeAdsManager) {
        this.kapilListscartoon = kapilListscartoon;
        this.lifecycle = lifecycle;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
        this.mAdItems = new ArrayList<>();
        // The list is reversed and shuffled once, so each entry is shown once, in a new order.
        Collections.reverse(kapilListscartoon);
        Collections.shuffle(kapilListscartoon);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {



        if (viewType == AD_TYPE) {
            NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_unit, parent, false);
            return new UnifiedfbHolder(adView);

        } else {

            YouTubePlayerView youTubePlayerView = (YouTubePlayerView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_view_item, parent, false);

            // Each player view created is registered with the lifecycle passed in, so it receives
            // that lifecycle's events.
            lifecycle.addObserver(youTubePlayerView);

            return new YouTubeViewHolder(youTubePlayerView);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case AD_TYPE:
                NativeAd ad;
                // The cache index is position / AD_DISPLAY_FREQUENCY - 1, so position 8 reads
                // index 1. A new manager ad is cached only when it is non-null and not invalidated.
                if (mAdItems.size() > 0 && mAdItems.size() > position / AD_DISPLAY_FREQUENCY - 1) {
                    ad = mAdItems.get(position / AD_DISPLAY_FREQUENCY - 1);
                } else {
                    // If this returns null, nothing is cached, so the next bind of an uncached
                    // slot asks the manager again, and this row's views are left unfilled.
                    ad = nativeAdsManager.nextNativeAd();
                    if (ad != null && !ad.isAdInvalidated()) {
                        mAdItems.add(ad);
                    }
                }

                UnifiedfbHolder viewHolder = (UnifiedfbHolder) holder;
                // Clears the options view left by the ad this recycled holder showed before, since
                // a new one is added below.
                viewHolder.adChoicesContainer.removeAllViews();
                if (ad != null) {


                    viewHolder.tvAdTitle.setText(ad.getAdvertiserName());
                    viewHolder.tvAdBody.setText(ad.getAdBodyText());
                    viewHolder.tvAdSocialContext.setText(ad.getAdSocialContext());
                    viewHolder.tvAdSponsoredLabel.setText("Sponsored");
                    viewHolder.btnCallToAction.setText(ad.getAdCallToAction());
                    viewHolder.btnCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    AdOptionsView adOptionsView = new AdOptionsView(context, ad, viewHolder.nativeAdLayout);
                    viewHolder.adChoicesContainer.addView(adOptionsView, 0);

                    // Create a list of clickable views
                    final List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(viewHolder.ivAdIcon);
                    clickableViews.add(viewHolder.mvAdMedia);
                    clickableViews.add(viewHolder.btnCallToAction);

                    // Register the icon, media and call-to-action views for clicks.

                    ad.registerViewForInteraction(
                            viewHolder.nativeAdLayout, viewHolder.mvAdMedia, viewHolder.ivAdIcon, clickableViews);
                }

                break;





            case POST_TYPE:
                YouTubeViewHolder youTubeViewHolder=(YouTubeViewHolder)holder;

                try {
                    // The ad rows before this position are skipped in the list.
                    videoId = kapilListscartoon.get(position - position / AD_DISPLAY_FREQUENCY).getUrl1();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // cueVideo queues the video without playing it; a holder whose player is not ready
                // yet only stores the id.
                youTubeViewHolder.cueVideo(videoId);

                break;


        }


    }

    /**
     * Holds one player; youTubePlayer stays null until onReady, and currentVideoId carries the
     * latest requested id across that gap.
     */
    static class YouTubeViewHolder extends RecyclerView.ViewHolder{

        private YouTubePlayerView youTubePlayerView;
        private YouTubePlayer youTubePlayer;
        private String currentVideoId;
        public TextView textView;

        YouTubeViewHolder(YouTubePlayerView playerView) {
            super(playerView);

            youTubePlayerView = playerView;
            textView=youTubePlayerView.findViewById(R.id.textView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer initializedYouTubePlayer) {
                    youTubePlayer = initializedYouTubePlayer;
                    // Cues whatever id the latest bind stored, which is still null if no bind has
                    // happened yet.
                    youTubePlayer.cueVideo(currentVideoId, 0f);
                }
            });
        }


        // Remembers the id so a player that is not ready yet cues it in onReady.
        void cueVideo(String videoId) {
            currentVideoId = videoId;
            if(youTubePlayer == null)
                return;

            youTubePlayer.cueVideo(videoId, 0f);
        }
    }


    /**
     * For example, 10 entries give 10 + 8 / 3 = 12 rows, with ads at positions 4 and 8 and entries
     * at the other ten. 0 or 1 entries give no ad row, as integer division rounds toward zero.
     */
    @Override
    public int getItemCount() {
        // The list size plus one ad row before each further three entries after the first four.
        return kapilListscartoon.size()+(kapilListscartoon.size()-2)/(AD_DISPLAY_FREQUENCY-1);
    }

    /**
     * Position 0 is always a post, so the first ad appears after four entries.
     */
    @Override
    public int getItemViewType(int position) {
        return position % AD_DISPLAY_FREQUENCY == 0 && position != 0 ? AD_TYPE : POST_TYPE;
    }


}
