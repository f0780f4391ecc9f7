/*
 * Lists each Iteminsidecat as a card with an image and a name. Tapping a card while Wi-Fi or
 * mobile data is connected opens WebdataActivity with the name as the "moviename" extra, then
 * tries the Facebook or StartApp interstitial and then the Google one. Each new holder rebuilds
 * the shared ad fields, and every click handler reads those fields. The Google click counter lives
 * on the adapter, so taps on all cards add to the same count.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.e.hdmovies.Activity.WebdataActivity;
import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class AdapterInsideWeb extends RecyclerView.Adapter<AdapterInsideWeb.CategoryViewHolder> {

    ArrayList<Iteminsidecat> iteminsidecats;
    Context context;
    com.facebook.ads.InterstitialAd interstitialAd;
    InterstitialAd ad;

    /**
     * Used by Showgoogleads only when the first Google flag is "1" and the second is not.
     */
    int triggerClick = 3;
    int clickCount = 0;

    public AdapterInsideWeb(ArrayList<Iteminsidecat> iteminsidecats, Context context) {
        this.iteminsidecats = iteminsidecats;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Runs for every holder created, so StartApp is set up again each time with the splash and
        // automatic interstitials turned off.
        try {

            if (MyPreference.getStartapp().equals("1")) {
                StartAppSDK.init(context, MyPreference.getStartupid(), false);
                StartAppAd.disableSplash();
                StartAppAd.disableAutoInterstitial();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        View view = LayoutInflater.from(context).inflate(R.layout.movie_cat_item, parent, false);
        //facebook ads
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

        return new CategoryViewHolder(view);
    }

    /**
     * With both Facebook flags "1", a load is requested on every call. The ad is then shown only
     * if it already reports loaded and not invalidated. If either flag is not "1", the StartApp
     * path runs instead.
     */
    private void Showfacebookads() {

        try {
            if (MyPreference.getFacebook().equals("1")) {
                if (MyPreference.getFacebookadscontroll().equals("1")) {

                    interstitialAd.loadAd();
                    if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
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
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // No try block guards this line, so an exception here stops the bind before the click
        // listener is set.
        Glide.with(context).load(iteminsidecats.get(position).getImage()).into(holder.image);
        holder.tvnamecat.setText(iteminsidecats.get(position).getName());
        try {
            // Each bind sets a new listener that keeps the position from that bind.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wi-Fi is checked first and mobile data second, and both branches do the same
                    // thing. With neither connected, only a toast appears and no ad is tried.
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo datac = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (wifi != null && wifi.isConnected()) {
                        Intent intent = new Intent(context, WebdataActivity.class);
                        intent.putExtra("moviename", iteminsidecats.get(position).getName());
                        // The activity starts before the ads are tried. An exception from either
                        // ad call is printed and does not undo the navigation.
                        context.startActivity(intent);
                        try {
                            Showfacebookads();
                            Showgoogleads();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (datac != null && datac.isConnected()) {
                        Intent intent = new Intent(context, WebdataActivity.class);
                        intent.putExtra("moviename", iteminsidecats.get(position).getName());
                        context.startActivity(intent);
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
    }

    @Override
    public int getItemCount() {
        // One row per item, with no ad rows.
        return iteminsidecats.size();
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView tvnamecat;
        CardView card;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivcat);
            card = itemView.findViewById(R.id.cardname);
            tvnamecat = itemView.findViewById(R.id.tvnamecat);
        }
    }

    /**
     * Does nothing when the Google flag is not "1", and the count is left unchanged. With both
     * flags "1", a new request is sent and the ad shows if it reports loaded. With only the first
     * flag "1", each call adds one to the count. Example: calls 1 and 2 show nothing. Call 3 shows
     * the ad if it is loaded and resets the count to 0. If the ad is not loaded, the count goes on
     * to 4, so call 4 can show it.
     */
    public void Showgoogleads() {
        try {
            if (MyPreference.getGoogle().equals("1")) {
                if (MyPreference.getGoogleadscontroll().equals("1")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);
                    if (ad.isLoaded()) {
                        ad.show();
                    }

                } else {
                    clickCount = clickCount + 1;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);
                    if (ad.isLoaded()) {

                        if (clickCount >= triggerClick) {
                            ad.show();
                            clickCount = 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a StartApp ad only when its flag is "1", using the SDK set up in onCreateViewHolder.
     */
    public void Startshowads() {
        if (MyPreference.getStartapp().equals("1")) {
            StartAppAd.showAd(context);
        }
    }


}
