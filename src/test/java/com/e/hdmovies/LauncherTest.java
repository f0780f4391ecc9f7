/*
 * Runs MainActivity under Robolectric against a local HTTP server. TestServer answers the three
 * API paths with canned JSON, or answers nothing for paths left out of the map. Each test first
 * calls launch, which starts the server and the activity; stopServer depends on that. Because the
 * data arrives on a background thread, tests poll with TestServer.waitFor before checking
 * anything. The checks cover stored preferences, list contents, the activities that taps start,
 * and the messages logged under the "Ads" tag, which stand as the record of ad attempts.
 */
package com.e.hdmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Activity.MainActivity;
import com.e.hdmovies.Activity.WebSeriesActivity;
import com.e.hdmovies.Activity.YouTubePlayerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The launcher fed by a server on 127.0.0.1, and the lists it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LauncherTest {
    /**
     * Values are distinct per key, so storing one under another key's name would fail the
     * comparison in the first test.
     */
    private static final String ADS = "{\"google\": \"1\", \"fbg\": \"0\", \"start\": \"app-7\", "
            + "\"startapp\": \"1\", \"facecontroll\": \"0\", \"gcontroll\": \"0\"}";
    /**
     * Two categories, so the category list has button rows 0 and 1.
     */
    private static final String CATEGORIES = "[{\"name\": \"Series\", \"url1\": \"clipSeries1\"},"
            + " {\"name\": \"Toons\", \"url1\": \"clipToons01\"}]";
    /**
     * The second item's category is the first item's name, so an item can itself serve as a
     * category. Two names share "Dark Hills" for the search test.
     */
    private static final String ITEMS = "[{\"name\": \"Dark Hills\", \"image\": \"\", \"movie\": \"darkHills01\", \"category\": \"Series\"},"
            + " {\"name\": \"Dark Hills Ep 1\", \"image\": \"\", \"movie\": \"darkHills02\", \"category\": \"Dark Hills\"},"
            + " {\"name\": \"Sun Fox\", \"image\": \"\", \"movie\": \"sunFox00001\", \"category\": \"Toons\"}]";

    private HttpServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        // Zero means no grace period; server is null if a test never called launch.
        server.stop(0);
    }

    /**
     * Any path missing from the map is left unanswered, so its fetch fails in loadData.
     */
    private MainActivity launch(Map<String, String> jsonByPath) throws Exception {
        server = TestServer.serve(jsonByPath);
        // setup drives the activity through onCreate, which starts the loading thread.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private MainActivity launch() throws Exception {
        launch(Map.of("/api/ads_settings", ADS, "/api/categories", CATEGORIES, "/api/datas", ITEMS));
        // Movie rows appear only after show has run on the UI thread, so this waits out all three
        // fetches.
        TestServer.waitFor(() -> list(R.id.movie_list).getChildCount() > 0);
        return activity;
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLoadsAdSettingsCategoriesAndMoviesAndShowsTheBanner() throws Exception {
        launch();
        // stored under the API's own keys, which are MyPreference's keys
        Map<String, ?> stored = activity.getSharedPreferences("babaji", 0).getAll();
        // Compares each ADS entry with what was stored under the same key, six in all.
        new Gson().fromJson(ADS, JsonObject.class).entrySet().forEach(
                setting -> assertEquals(setting.getKey(), setting.getValue().getAsString(), stored.get(setting.getKey())));
        // Index 2 is the third item in ITEMS, so the stored list keeps the API's order.
        assertEquals("Sun Fox", MyPreference.getShowList().get(2).getName());
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0)).getText());
        assertEquals("Toons", ((TextView) list(R.id.category_list).getChildAt(1)).getText());
        // Three items give exactly three rows here, with no ad row among them.
        assertEquals(3, list(R.id.movie_list).getAdapter().getItemCount());
    }

    @Test
    public void failedFetchToastsAndKeepsTheScreen() throws Exception {
        // An empty map answers no path, so the first fetch, the ad settings, already fails.
        launch(Map.of());
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Null because loadData stopped before setShowList; it also shows that preferences start
        // empty in each test.
        assertNull(MyPreference.getShowList());
    }

    @Test
    public void categoryTapOpensWebSeriesThenTriesStartApp() throws Exception {
        launch();
        // Child 0 is the "Series" button, which the extra checked below must carry.
        list(R.id.category_list).getChildAt(0).performClick();
        Intent intent = next();
        assertEquals(WebSeriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Series", intent.getStringExtra("web"));
        // The tap logs exactly one "Ads" message after starting the next screen.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void movieTapOpensThePlayer() throws Exception {
        launch();
        // Child 1 is "Dark Hills Ep 1", whose video id is darkHills02.
        list(R.id.movie_list).getChildAt(1).performClick();
        Intent intent = next();
        assertEquals(YouTubePlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Dark Hills Ep 1", intent.getStringExtra("moviename"));
        assertEquals("darkHills02", intent.getStringExtra("youtubeid"));
    }

    @Test
    public void withoutNetworkATapToastsAndOpensNothing() throws Exception {
        launch();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the Wi-Fi and mobile entries leaves the connectivity check with no
        // network, so the tap must toast instead of starting an activity.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        list(R.id.movie_list).getChildAt(0).performClick();
        assertNull(next());
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleInterstitialShowsOnEveryThirdClickElseOnEveryClick() throws Exception {
        launch();
        RecyclerView movies = list(R.id.movie_list);
        // With gcontroll "0", the Google interstitial is logged on the 3rd and 6th clicks only, so
        // the running count is 0,0,1,1,1,2.
        int[] shownAfterClick = {0, 0, 1, 1, 1, 2};
        for (int shown : shownAfterClick) {
            movies.getChildAt(0).performClick();
            // Runs the posted main-thread work after each click, so the log is complete before
            // counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, ShadowLog.getLogsForTag("Ads").stream()
                    .filter(log -> log.msg.startsWith("Google")).count());
        }
        // With gcontroll "1", each of the next two clicks logs one more, taking the count from 2
        // to 4.
        MyPreference.setGoogleadscontroll("1");
        movies.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        movies.getChildAt(0).performClick();
        assertEquals(4, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("Google")).count());
    }

    @Test
    public void searchListsTheMatchingMoviesAndATapOpensThePlayer() throws Exception {
        launch();
        ((EditText) activity.findViewById(R.id.search)).setText("DARK H");
        TestServer.waitFor(() -> list(R.id.search_list).getChildCount() == 2);
        RecyclerView search = list(R.id.search_list);
        assertEquals(2, search.getAdapter().getItemCount());
        // Row 1 of the results is "Dark Hills Ep 1", so the player gets darkHills02.
        search.getChildAt(1).performClick();
        assertEquals("darkHills02", next().getStringExtra("youtubeid"));
    }

    @Test
    public void cartoonRowsCueTheirCategoryClipsAtZero() throws Exception {
        launch();
        RecyclerView cartoons = list(R.id.cartoon_list);
        assertEquals(2, cartoons.getChildCount());
        for (int i = 0; i < 2; i++) {
            String shown = ((TextView) ((android.view.ViewGroup) cartoons.getChildAt(i)).getChildAt(0)).getText().toString();
            // Either order is accepted, since the clip adapter shuffles its copy of the
            // categories.
            assertTrue(shown, shown.matches("Cued (clipSeries1|clipToons01) at 0 s"));
        }
    }

    @Test
    public void adRowsGoBetweenTheMoviesAndClipsAndKeepTheirAdsOnRebind() throws Exception {
        // Builds nine categories, C0 to C8, and six items, M0 to M5, so the lists grow long enough
        // to get ad rows.
        StringBuilder categories = new StringBuilder("[{\"name\": \"C0\", \"url1\": \"clip0\"}");
        StringBuilder items = new StringBuilder("[{\"name\": \"M0\", \"image\": \"\", \"movie\": \"movie0\", \"category\": \"C0\"}");
        for (int i = 1; i < 9; i++) {
            categories.append(", {\"name\": \"C" + i + "\", \"url1\": \"clip" + i + "\"}");
            if (i < 6) items.append(", {\"name\": \"M" + i + "\", \"image\": \"\", \"movie\": \"movie" + i + "\", \"category\": \"C0\"}");
        }
        launch(Map.of("/api/ads_settings", ADS, "/api/categories", categories + "]", "/api/datas", items + "]"));
        TestServer.waitFor(() -> list(R.id.cartoon_list).getChildCount() > 0);

        RecyclerView movies = list(R.id.movie_list);
        // Six items plus one ad row at position 4 make 7 rows; items from M4 on move down by one.
        assertEquals(7, movies.getAdapter().getItemCount());
        assertTrue(row(movies, 4) instanceof UnifiedfbHolder);
        row(movies, 5).itemView.performClick();
        assertEquals("movie4", next().getStringExtra("youtubeid"));
        row(movies, 6).itemView.performClick();
        assertEquals("movie5", next().getStringExtra("youtubeid"));

        RecyclerView cartoons = list(R.id.cartoon_list);
        // Nine clips plus two ad rows make 11.
        assertEquals(11, cartoons.getAdapter().getItemCount());
        String shown = cartoonRows(cartoons);
        // The clips are shuffled, so this loop checks only that each of the nine appears.
        for (int i = 0; i < 9; i++) assertTrue(shown, shown.contains("Cued clip" + i + " "));
        // The pattern fixes the ad slots: four clips, then Ad 1, three clips, Ad 2, two clips.
        assertTrue(shown, shown.matches("(Cued clip. at 0 s,){4}Ad 1,(Cued clip. at 0 s,){3}Ad 2,(Cued clip. at 0 s,){2}"));
        cartoons.getAdapter().notifyDataSetChanged();
        // After a full rebind, the same ads and the same clip order come back.
        assertEquals(shown, cartoonRows(cartoons));
    }

    /** The row at the position, scrolled into view. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // A row only gets a view holder once it is laid out, so scroll to it and wait until it
        // exists.
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The player's or the ad's title in each row of the clip list, in order. */
    private static String cartoonRows(RecyclerView cartoons) throws InterruptedException {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < cartoons.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(cartoons, i);
            // Ad rows report their ad title; player rows report the first child's text, such as
            // "Cued clip3 at 0 s".
            rows.append(row instanceof UnifiedfbHolder ? ((UnifiedfbHolder) row).tvAdTitle.getText()
                    : ((TextView) ((android.view.ViewGroup) row.itemView).getChildAt(0)).getText()).append(',');
        }
        return rows.toString();
    }
}
