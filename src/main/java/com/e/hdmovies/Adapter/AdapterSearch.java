/*
 * Shows a list of items as cards with an image and a name, and opens YouTubePlayerActivity for the
 * tapped item. onCreateViewHolder inflates each card, starts StartApp when its preference flag is
 * "1", and creates and loads a new interstitial that replaces the shared interstitialAd field. A
 * click checks for a connected Wi-Fi network, then a mobile one. Only then does it start the
 * player with the item's name and movie id and call Showfacebookads, which falls back to
 * Startshowads when the Facebook flag is not "1". filteredList swaps in a whole new list and
 * redraws every row.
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
import com.e.hdmovies.Activity.YouTubePlayerActivity;
import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;
import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.SearchViewHolder>
{
    /**
     * The rows shown. filteredList points this field at the list it is given, so getItemCount and
     * every later bind read that list.
     */
    ArrayList<Iteminsidecat>iteminsidecats;
    Context context;
    InterstitialAd interstitialAd;
    int triggerClick=2, clickCount=0;
    public AdapterSearch(ArrayList<Iteminsidecat> iteminsidecats, Context context) {
        this.iteminsidecats = iteminsidecats;
        this.context = context;
    }


    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any exception here, such as getStartapp returning null, is printed and the row is still
        // inflated.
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

        View view= LayoutInflater.from(context).inflate(R.layout.movie_cat_item,parent,false);
        // Runs for every holder created, so the field holds the interstitial made for the most
        // recent holder, and clicks on any row use that one.
        interstitialAd = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");

        interstitialAd.loadAd();

        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {



        Glide.with(context).load(iteminsidecats.get(position).getImage()).into(holder.image);
        holder.tvnamecat.setText(iteminsidecats.get(position).getName());

        try {

        // The listener keeps the position of this bind and reads iteminsidecats when clicked;
        // after filteredList, notifyDataSetChanged rebinds the rows with positions in the new
        // list.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager connMgr = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Devices without a Wi-Fi or mobile radio return null here
                if (networkInfo != null && networkInfo.isConnected()) {


                    // The Wi-Fi and mobile branches do the same work; with neither connected, only
                    // the toast is shown and nothing starts.
                    Intent intent=new Intent(context, YouTubePlayerActivity.class);
                    intent.putExtra("moviename",iteminsidecats.get(position).getName());
                    intent.putExtra("youtubeid",iteminsidecats.get(position).getMovie());
                    context.startActivity(intent);
                    try {
                        // The ad is tried after the player activity has been started; an exception
                        // from it is printed and does not undo the start.
                        Showfacebookads();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else
                if (mNetwork != null && mNetwork.isConnected())
                {


                    Intent intent=new Intent(context, YouTubePlayerActivity.class);
                    intent.putExtra("moviename",iteminsidecats.get(position).getName());
                    intent.putExtra("youtubeid",iteminsidecats.get(position).getMovie());
                    context.startActivity(intent);
                    try {
                        Showfacebookads();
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

    }

    @Override
    public int getItemCount() {
        return iteminsidecats.size();
    }



    /**
     * The given list is used as is, not copied; an empty list leaves zero rows.
     */
    public void filteredList(ArrayList<Iteminsidecat>filteredList)
    {
        iteminsidecats=filteredList;
        notifyDataSetChanged();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder
    {
        ImageView image;
        CardView card;
        TextView tvnamecat;
        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            image=itemView.findViewById(R.id.ivcat);
            card=itemView.findViewById(R.id.cardname);
            tvnamecat=itemView.findViewById(R.id.tvnamecat);


        }
    }


    /**
     * With the Facebook flag "1", a new load is asked for, and the ad is shown only if it reports
     * loaded and not invalidated at that moment; otherwise it returns without showing. Any other
     * flag value goes to Startshowads. Exceptions, such as a null flag, are printed.
     */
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

    /**
     * Shows a StartApp ad only when the StartApp flag is "1", the same flag under which
     * onCreateViewHolder starts the SDK.
     */
    public void Startshowads()
    {
        if (MyPreference.getStartapp().equals("1"))
        {
            StartAppAd.showAd(context);

        }
    }
}
