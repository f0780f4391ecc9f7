/*
 * Builds the launcher screen and fills it from three JSON endpoints. onCreate sets up four lists:
 * category buttons and movie posters scroll horizontally, and clips and search results scroll
 * vertically. It also wires the search field to filter and starts a background thread running
 * loadData. loadData stores the ad settings and the item list in MyPreference, then hands
 * categories and items to show on the UI thread. show installs the adapters and reapplies the
 * current search text. The first failing fetch ends loading with a toast.
 */
package com.e.hdmovies.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Adapter.AdapterInsideMovies;
import com.e.hdmovies.Adapter.AdapterSearch;
import com.e.hdmovies.Adapter.CartoonInsideAdapter;
import com.e.hdmovies.Adapter.HorizontalButtonAdapter;
import com.e.hdmovies.Api;
import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.Model.TikTok;
import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;
import com.facebook.ads.NativeAdsManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

/**
 * The launcher: the banner, the search field, the category buttons, the movie posters and the
 * category clips, fed from the three Api URLs off the main thread.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Starts empty, so searches typed before the data arrives list nothing; show replaces it on
     * the UI thread.
     */
    ArrayList<Iteminsidecat> iteminsidecats = new ArrayList<>();
    /**
     * Made once in onCreate; each filter call pushes its whole result into it.
     */
    AdapterSearch adapterSearch;
    RecyclerView categoryList, movieList, cartoonList;
    EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ((MyPreference) getApplication()).loadAd(findViewById(R.id.banner_container));

        categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        movieList = findViewById(R.id.movie_list);
        movieList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cartoonList = findViewById(R.id.cartoon_list);
        // Default orientation is vertical, so the clip rows stack down the screen.
        cartoonList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView searchList = findViewById(R.id.search_list);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; the first real content comes from filter.
        adapterSearch = new AdapterSearch(new ArrayList<>(), this);
        searchList.setAdapter(adapterSearch);

        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters the full item list from scratch, on the UI thread.
                filter(s.toString());
            }
        });

        // HTTP must stay off the main thread; Android throws NetworkOnMainThreadException there,
        // and the UI work is posted back by loadData.
        new Thread(this::loadData).start();
    }

    /**
     * Lists the items whose name holds the text, ignoring case; an empty text lists them all.
     */
    void filter(String text) {
        ArrayList<Iteminsidecat> filteredList = new ArrayList<>();
        for (Iteminsidecat item : iteminsidecats) {
            // Both sides are lowercased, so "DARK H" becomes "dark h" and matches "Dark Hills" and
            // "Dark Hills Ep 1" but not "Sun Fox"; an empty text is contained in every name.
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapterSearch.filteredList(filteredList);
    }

    private void loadData() {
        try {
            // The ad settings are fetched first. A key missing from the response gives null, and
            // that null is passed on to its setter.
            Map<String, String> ads = fetch(Api.AdLoad, new TypeToken<Map<String, String>>(){}.getType());
            MyPreference.setGoogle(ads.get("google"));
            MyPreference.setFacebook(ads.get("fbg"));
            MyPreference.setStartupid(ads.get("start"));
            MyPreference.setStartapp(ads.get("startapp"));
            MyPreference.setFacebookadscontroll(ads.get("facecontroll"));
            MyPreference.setGoogleadscontroll(ads.get("gcontroll"));

            // The fetches run one after another; an exception in any one skips the rest, but ad
            // settings already stored stay stored.
            ArrayList<TikTok> categories = fetch(Api.Category, new TypeToken<ArrayList<TikTok>>(){}.getType());
            ArrayList<Iteminsidecat> items = fetch(Api.AllData, new TypeToken<ArrayList<Iteminsidecat>>(){}.getType());
            // Stored before the UI update, so the list screens that read MyPreference.getShowList
            // see the same items.
            MyPreference.setShowList(items);
            // Views may only be touched on the UI thread, so adapter setup is posted there.
            runOnUiThread(() -> show(categories, items));
        } catch (Exception e) {
            // Catches network, HTTP status and JSON errors alike, so the screen stays open with
            // empty lists.
            e.printStackTrace();
            // Toasts also need the UI thread.
            runOnUiThread(() -> Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show());
        }
    }

    private void show(ArrayList<TikTok> categories, ArrayList<Iteminsidecat> items) {
        // Assigned before the filter call below, so the reapplied search runs on the new data.
        iteminsidecats = items;
        categoryList.setAdapter(new HorizontalButtonAdapter(categories, this));
        // CartoonInsideAdapter shuffles its list, so it gets its own copy.
        cartoonList.setAdapter(new CartoonInsideAdapter(new ArrayList<>(categories), getLifecycle(), this, nativeAdsManager(this)));
        // The adapter gets the same list object that iteminsidecats now refers to.
        movieList.setAdapter(new AdapterInsideMovies(items, getLifecycle(), this, nativeAdsManager(this)));
        // Reapplies any text typed while loading; an empty field lists every item.
        filter(search.getText().toString());
    }

    /** A loaded NativeAdsManager for an adapter's native ad rows. */
    static NativeAdsManager nativeAdsManager(Context context) {
        // Each call makes a separate manager requesting 5 ads, so the clip list and the movie list
        // never share one.
        NativeAdsManager nativeAdsManager = new NativeAdsManager(context, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID", 5);
        nativeAdsManager.loadAds();
        return nativeAdsManager;
    }

    private static <T> T fetch(String url, Type type) throws Exception {
        // The connection is only opened by getInputStream below; for a 4xx or 5xx status that call
        // throws IOException, which loadData turns into the toast.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The Type carries the generic element type, which a plain Class can't; an empty body
            // makes Gson return null.
            return new Gson().fromJson(reader, type);
        } finally {
            // Runs after the reader is closed, whether parsing succeeded or threw.
            connection.disconnect();
        }
    }
}
