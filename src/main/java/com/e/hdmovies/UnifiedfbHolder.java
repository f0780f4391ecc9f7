/*
 * RecyclerView row holder for a Facebook native ad that caches its child views, so binding code
 * does not search the layout again. The constructor takes the NativeAdLayout as the row's root and
 * looks up each child once by id inside it.
 */
package com.e.hdmovies;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public class UnifiedfbHolder extends RecyclerView.ViewHolder {

    public NativeAdLayout nativeAdLayout;
    public MediaView mvAdMedia;
    public TextView tvAdTitle;
    public TextView tvAdBody;
    public TextView tvAdSocialContext;
    public TextView tvAdSponsoredLabel;
    public Button btnCallToAction;
    public MediaView ivAdIcon;
    public LinearLayout adChoicesContainer;

    public UnifiedfbHolder(NativeAdLayout itemView) {
        super(itemView);
        nativeAdLayout = itemView;
        // Each lookup yields null if the inflated layout lacks that id, so the layout must define
        // all eight ids.
        mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        tvAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        tvAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        btnCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
        ivAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);


    }
}
