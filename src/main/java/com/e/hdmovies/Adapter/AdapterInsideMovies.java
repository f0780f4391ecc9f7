package com.e.hdmovies.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.e.hdmovies.Activity.YouTubePlayerActivity;
import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;
import com.e.hdmovies.UnifiedfbHolder;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie posters interleaved with Facebook native ads. Tapping a poster opens YouTubePlayerActivity
 * and may show an interstitial.
 */
public class AdapterInsideMovies extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Iteminsidecat> iteminsidecats;
    Lifecycle lifecycle;
    Context context;
    com.facebook.ads.InterstitialAd interstitialAd;
    // This is for Facebook
    NativeAdsManager nativeAdsManager;
    List<NativeAd> mAdItems;
    InterstitialAd ad;

    //Native Ads Frequenc and Post and Ad types
    private static final int AD_DISPLAY_FREQUENCY = 4;
    private static final int AD_TYPE = 1;
    private static final int POST_TYPE = 0;

    /**
     * In click-counted mode, a Google interstitial is shown at most once per 3 qualifying clicks.
     */
    int triggerClick = 3;
    int clickCount = 0;


    public AdapterInsideMovies(ArrayList<Iteminsidecat> iteminsidecats, Lifecycle lifecycle, Context context, NativeAdsManager nativeAdsManager) {
        this.iteminsidecats = iteminsidecats;
        this.lifecycle = lifecycle;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
        mAdItems = new ArrayList<>();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Ad rows get the native ad layout and skip the interstitial setup below.
        if (viewType == AD_TYPE) {
            // Here the list is an Ad so we are going to use Ad view

            NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_unitsecond, parent, false);
            return new UnifiedfbHolder(adView);
        }
        //Start App Ads
        try {

            // This runs for every movie holder created. Each time, StartApp is re-initialised and
            // interstitialAd (the previous one destroyed) and ad are replaced, so click handlers
            // use the most recently created instances.
            if (MyPreference.getStartapp().equals("1")) {
                StartAppSDK.init(context, MyPreference.getStartupid(), false);
                StartAppAd.disableSplash();
                StartAppAd.disableAutoInterstitial();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_insidecat, parent, false);
        //facebook ads
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new com.facebook.ads.InterstitialAd(context, "FACEBOOK_PLACEMENT_ID");
        interstitialAd.loadAd();
        //google ads
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        ad = new InterstitialAd(context);
        ad.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        ad.loadAd(adRequest);
        return new MovieViewHolder(view);

    }

    /**
     * Unlike the player activity, only the Facebook flag is checked here, not the Facebook
     * controll flag.
     */
    private void Showfacebookads() {

        try {
            if (MyPreference.getFacebook().equals("1")) {


                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    interstitialAd.loadAd();
                } else {
                    if (interstitialAd.isAdInvalidated()) {
                    } else {
                        interstitialAd.show();
                    }
                }
            } else {
                try {
                    Startshowads();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == POST_TYPE) {

            MovieViewHolder movieviewHolder = (MovieViewHolder) holder;
            // The ad rows before this position are skipped in the movie list.
            int index = position - position / AD_DISPLAY_FREQUENCY;

            try {
                Glide.with(context).load(iteminsidecats.get(index).getImage()).into(movieviewHolder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                movieviewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A movie opens only while wifi or mobile data is connected. Otherwise a
                        // toast is shown and no ad is tried.
                        ConnectivityManager connectivityManager = (ConnectivityManager)
                                context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        NetworkInfo datac = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (wifi != null && wifi.isConnected()) {
                            try {
                                // The player is started first. The ad calls run afterwards in
                                // their own try, so an ad failure never stops navigation.
                                Intent intent = new Intent(context, YouTubePlayerActivity.class);
                                intent.putExtra("moviename", iteminsidecats.get(index).getName());
                                intent.putExtra("youtubeid", iteminsidecats.get(index).getMovie());
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Showfacebookads();
                                Showgoogleads();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (datac != null && datac.isConnected()) {
                            try {
                                Intent intent = new Intent(context, YouTubePlayerActivity.class);
                                intent.putExtra("moviename", iteminsidecats.get(index).getName());
                                intent.putExtra("youtubeid", iteminsidecats.get(index).getMovie());
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Showfacebookads();
                                Showgoogleads();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == AD_TYPE) {
            //Here the viewType is Ad type ads
            NativeAd nativeAd;
            // The ad at position p uses cache slot p / 4 - 1; for example, position 8 uses slot 1. A
            // new ad is fetched only when the cache has no entry for that slot. Only valid ads are
            // cached, so an invalidated one is bound once and not reused.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY - 1) {
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY - 1);
            } else {
                nativeAd = nativeAdsManager.nextNativeAd();
                if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                    mAdItems.add(nativeAd);
                }
            }
            UnifiedfbHolder adHolder = (UnifiedfbHolder) holder;

            // Holders are recycled, so the previous AdChoices view is removed before a new one is
            // added.
            adHolder.adChoicesContainer.removeAllViews();

            // With no ad available, the recycled holder keeps whatever text it showed before.
            if (nativeAd != null) {
                adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                adHolder.tvAdSponsoredLabel.setText("Sponsored");
                adHolder.btnCallToAction.setText(nativeAd.getAdCallToAction());
                adHolder.btnCallToAction.setVisibility(
                        nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adHolder.nativeAdLayout);
                adHolder.adChoicesContainer.addView(adOptionsView, 0);

                // Register the icon, media and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.ivAdIcon);
                clickableViews.add(adHolder.mvAdMedia);
                clickableViews.add(adHolder.btnCallToAction);

                nativeAd.registerViewForInteraction(
                        adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The total is movies plus one ad row before each further three movies after the first
        // four, so the last row is a movie.
        return (iteminsidecats.size() + (iteminsidecats.size() - 2) / (AD_DISPLAY_FREQUENCY - 1));
    }

    @Override
    public int getItemViewType(int position) {
        if((position % AD_DISPLAY_FREQUENCY == 0) && position != 0) {
            return AD_TYPE;
        }
        return POST_TYPE;
    }


    /**
     * With both Google flags "1", the ad shows whenever it is loaded. With only the first flag
     * "1", clicks are counted and the ad shows once loaded and the count reaches 3, then the count
     * resets. Example: clicks 1 and 2 show nothing; click 3 shows the ad if loaded, and if not,
     * click 4 can. Each click asks for a new ad only after the check, as a load drops the loaded
     * ad.
     */
    public void Showgoogleads() {
        try {
            if (MyPreference.getGoogle().equals("1")) {
                if (MyPreference.getGoogleadscontroll().equals("1")) {
                    if (ad.isLoaded()) {
                        ad.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);

                } else {
                    clickCount = clickCount + 1;
                    if (ad.isLoaded()) {
                        if (clickCount >= triggerClick) {
                            ad.show();
                            clickCount = 0;
                        }


                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    static class MovieViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        CardView card;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.card);
        }
    }

    public void Startshowads() {
        if (MyPreference.getStartapp().equals("1")) {
            StartAppAd.showAd(context);
        }
    }


}
