package com.e.hdmovies.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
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
 * Mixes Facebook native ad rows into a list of Iteminsidecat posts. A post click opens
 * YouTubePlayerActivity and then tries a Facebook or StartApp interstitial plus an AdMob
 * interstitial.
 */
public class AdapterWebdata extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // An ad row is shown at every AD_DISPLAY_FREQUENCY-th position, except the first.
    private static final int AD_DISPLAY_FREQUENCY = 4;

    // Determines the type of row (post or ad), and is used to determine the layout to use for
    // onCreateViewHolder.
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;

    ArrayList<Iteminsidecat>iteminsidecats;
    Lifecycle lifecycle;
    Context context;
    NativeAdsManager nativeAdsManager;
    List<NativeAd> mAdItems;
    com.facebook.ads.InterstitialAd interstitialAd;
    InterstitialAd ad;
    /**
     * Used only on the counted AdMob path in Showgoogleads: an ad is shown at most once per
     * triggerClick clicks.
     */
    int triggerClick=3, clickCount=0;



    public AdapterWebdata(ArrayList<Iteminsidecat> iteminsidecats, Lifecycle lifecycle, Context context, NativeAdsManager nativeAdsManager) {
        this.iteminsidecats = iteminsidecats;
        this.lifecycle = lifecycle;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
        this.mAdItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Ad rows return before any SDK setup, so StartApp init and the interstitial loads run
        // only when a post holder is created.
        if (viewType == AD_TYPE)
        {
            NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_unitsecond, parent, false);

            return new UnifiedfbHolder(adView);

        }

        View view= LayoutInflater.from(context).inflate(R.layout.kapil_item,parent,false);



        try {

            if (MyPreference.getStartapp().equals("1")) {

                StartAppSDK.init(context, MyPreference.getStartupid(), false);
                StartAppAd.disableSplash();
                StartAppAd.disableAutoInterstitial();

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // A new Facebook interstitial and a new AdMob interstitial are created and loaded for
        // every post holder, each replacing the previous field value; the previous Facebook one is
        // destroyed.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd  = new com.facebook.ads.InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.loadAd();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        ad = new InterstitialAd(context);
        ad.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        ad.loadAd(adRequest);


        return new WebdataViewHolder(view);
    }

    private void Showfacebookads() {

        try {

                if (MyPreference.getFacebook().equals("1"))
                {


                    interstitialAd.loadAd();

                    if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                        return;
                    }
                    // Do not show an ad that is expired or invalidated.
                    if (interstitialAd.isAdInvalidated()) {

                        return;
                    }
                    // Show the ad
                    interstitialAd.show();


                }
                else
                {
                    try {
                        Startshowads();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
        }
    catch (Exception e)
    {
                e.printStackTrace();
    }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case AD_TYPE:
                NativeAd ad;


                // The cache slot is position / AD_DISPLAY_FREQUENCY - 1, so position 4 reads index
                // 0 and position 8 reads index 1. Until the cache holds more than that index, a
                // fresh ad is taken from the manager and cached only if it is valid.
                if (mAdItems.size() > 0 && mAdItems.size() > position / AD_DISPLAY_FREQUENCY - 1) {
                    ad = mAdItems.get(position / AD_DISPLAY_FREQUENCY - 1);
                } else {
                    ad = nativeAdsManager.nextNativeAd();
                    if (ad != null && !ad.isAdInvalidated()) {
                        mAdItems.add(ad);
                    }
                }

                UnifiedfbHolder viewHolder = (UnifiedfbHolder) holder;
                // Holders are recycled, so any options view from an earlier bind is cleared before
                // a new one is added at index 0.
                viewHolder.adChoicesContainer.removeAllViews();
                // A null ad skips all binding, leaving the texts from any earlier bind of this
                // holder in place.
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
                WebdataViewHolder webdataViewHolder=(WebdataViewHolder)holder;
                // Ad rows are inserted between the items, so the ones before this position are
                // skipped in the list.
                int index = position - position / AD_DISPLAY_FREQUENCY;
                try {
                    Glide.with(context).load(iteminsidecats.get(index).getImage()).into(webdataViewHolder.image);
                    webdataViewHolder.tvnamecat.setText(iteminsidecats.get(index).getName());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try {

                webdataViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        ConnectivityManager connMgr = (ConnectivityManager)
                                context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        NetworkInfo mNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                        // Devices without a Wi-Fi or mobile radio return null here
                        if (networkInfo != null && networkInfo.isConnected()) {

                            // startActivity has its own catch, so the ad calls below still run if
                            // launching the player fails.
                            try {

                            Intent intent=new Intent(context, YouTubePlayerActivity.class);
                            intent.putExtra("moviename",iteminsidecats.get(index).getName());
                            intent.putExtra("youtubeid",iteminsidecats.get(index).getMovie());
                            context.startActivity(intent);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            // Showfacebookads catches everything itself, so Showgoogleads always
                            // runs after it.
                            Showfacebookads();
                            Showgoogleads();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        }
                        else
                        if (mNetwork != null && mNetwork.isConnected())
                        {

                            try {

                                Intent intent=new Intent(context, YouTubePlayerActivity.class);
                                intent.putExtra("moviename",iteminsidecats.get(index).getName());
                                intent.putExtra("youtubeid",iteminsidecats.get(index).getMovie());
                                context.startActivity(intent);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try {
                                Showfacebookads();
                                Showgoogleads();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        else
                        {
                            Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        // The list size plus one ad row before each further three items after the first four.
        return iteminsidecats.size() + (iteminsidecats.size() - 2) / (AD_DISPLAY_FREQUENCY - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 4, 8, 12 and so on are ads, while position 0 and all others are posts.
        return position % AD_DISPLAY_FREQUENCY == 0 && position!=0 ? AD_TYPE : POST_TYPE;
    }

    static class WebdataViewHolder extends RecyclerView.ViewHolder
    {
        ImageView image;
        CardView card;
        TextView tvnamecat;
        public WebdataViewHolder(@NonNull View itemView) {
            super(itemView);

            image=itemView.findViewById(R.id.ivcat);
            card=itemView.findViewById(R.id.cardname);
            tvnamecat=itemView.findViewById(R.id.tvnamecat);
        }
    }

    /**
     * Nothing happens unless the Google flag is "1". With the control flag "1", every click shows
     * the ad if isLoaded is true. Otherwise clicks are counted and the ad is shown only when it is
     * loaded and the count is at least triggerClick. The next ad is asked for after the check, as a
     * new load drops the loaded ad.
     */
    public void Showgoogleads() {
        try {

            if (MyPreference.getGoogle().equals("1")) {


                if (MyPreference.getGoogleadscontroll().equals("1"))
                {


                    if (ad.isLoaded()) {


                        ad.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);
                }
                else
                {
                    // The count also rises on clicks where no ad is loaded. After three clicks,
                    // the first click that finds an ad loaded shows it and resets the count to 0.
                    clickCount++;

                    if (ad.isLoaded())
                    {

                        if (clickCount >= triggerClick)
                        {
                            ad.show();
                            clickCount=0;
                        }
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void Startshowads()
    {
        if (MyPreference.getStartapp().equals("1"))
        {
            StartAppAd.showAd(context);

        }
    }
}
