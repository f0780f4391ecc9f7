/*
 * Shows one button per entry, labelled with its name. A tap opens WebSeriesActivity with the name
 * in the "web" extra, then asks StartApp for an ad when its flag is "1". The StartApp SDK is
 * started in onCreateViewHolder under that same flag, before any button exists.
 */
package com.e.hdmovies.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Activity.WebSeriesActivity;
import com.e.hdmovies.Model.TikTok;
import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class HorizontalButtonAdapter extends RecyclerView.Adapter<HorizontalButtonAdapter.ButtonViewHolder> {

    ArrayList<TikTok>lists;
    Context context;

    public HorizontalButtonAdapter(ArrayList<TikTok> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @NonNull
    @Override
    public ButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Runs for each holder created; any exception, such as a null flag, is printed and the row
        // is still inflated.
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

        View view= LayoutInflater.from(context).inflate(R.layout.horizontal_cat_item,parent,false);
        return new ButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalButtonAdapter.ButtonViewHolder holder, int position) {



        holder.btnhc.setText(lists.get(position).getName());
        // The listener keeps this bind's position and reads lists at click time.
        holder.btnhc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,WebSeriesActivity.class);
                intent.putExtra("web",lists.get(position).getName());
                context.startActivity(intent);

                // Called after the activity is started; an exception is printed so the navigation
                // is not affected.
                try {
                    Startshowads();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    public class ButtonViewHolder extends RecyclerView.ViewHolder
    {
        Button btnhc;

        public ButtonViewHolder(@NonNull View itemView) {
            super(itemView);

            btnhc=itemView.findViewById(R.id.btnhc);
        }
    }

    /**
     * Does nothing unless the StartApp flag is "1".
     */
    public void Startshowads()
    {
        if (MyPreference.getStartapp().equals("1"))
        {
            StartAppAd.showAd(context);

        }
    }
}
