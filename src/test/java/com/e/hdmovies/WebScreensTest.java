/*
 * Checks the two web screens against items saved through MyPreference before each test.
 * WebSeriesActivity must list only the items whose category matches its "web" extra, and a tap
 * must start WebdataActivity with the tapped name as "moviename". WebdataActivity must list the
 * items whose category equals that "moviename", with ad rows mixed in, and a tap must start
 * YouTubePlayerActivity with the item's name and movie id.
 */
package com.e.hdmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Activity.WebSeriesActivity;
import com.e.hdmovies.Activity.WebdataActivity;
import com.e.hdmovies.Activity.YouTubePlayerActivity;
import com.e.hdmovies.Model.Iteminsidecat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The web-series and web-data screens over the stored items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class WebScreensTest {

    @Before
    public void storeItems() {
        // The first item's name "Blue Sea" is also the category of the ten episodes added below,
        // so opening it from the series screen leads to those episodes.
        StringBuilder json = new StringBuilder("[{\"name\": \"Blue Sea\", \"image\": \"\", \"movie\": \"blueSea0000\", \"category\": \"Series\"},"
                + " {\"name\": \"Red Sky\", \"image\": \"\", \"movie\": \"redSky00000\", \"category\": \"Series\"},"
                + " {\"name\": \"Space Cat\", \"image\": \"\", \"movie\": \"spaceCat000\", \"category\": \"Toons\"}");
        for (int i = 0; i < 10; i++) {
            json.append(", {\"name\": \"Blue Sea " + i + "\", \"image\": \"\", \"movie\": \"blueSea000" + i + "\", \"category\": \"Blue Sea\"}");
        }
        // Gson maps each JSON object onto an Iteminsidecat by key, and setShowList stores the list
        // that both screens read when they are set up.
        ArrayList<Iteminsidecat> items = new Gson().fromJson(json + "]", new TypeToken<ArrayList<Iteminsidecat>>(){}.getType());
        MyPreference.setShowList(items);
    }

    private static RecyclerView list(AppCompatActivity activity) {
        return activity.findViewById(R.id.list);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out; the 2000dp-tall
     * qualifier keeps all twelve rows on screen, so these lookups work.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvnamecat)).getText().toString();
    }

    @Test
    public void webSeriesShowsTheItemsOfItsCategoryAndOpensWebData() {
        WebSeriesActivity activity = Robolectric.buildActivity(WebSeriesActivity.class,
                new Intent().putExtra("web", "Series")).setup().get();
        RecyclerView list = list(activity);
        // Only "Blue Sea" and "Red Sky" have category "Series"; the "Toons" item and the episodes
        // are left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Red Sky", name(list, 1));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebdataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Blue Sea", next.getStringExtra("moviename"));
    }

    @Test
    public void webDataShowsItsItemsWithAdRowsBetweenAndOpensThePlayer() {
        WebdataActivity activity = Robolectric.buildActivity(WebdataActivity.class,
                new Intent().putExtra("moviename", "Blue Sea")).setup().get();
        RecyclerView list = list(activity);
        // Ten episodes plus ad rows at positions 4 and 8 make 12 rows. Positions 0–3 are episodes
        // 0–3, 5–7 are episodes 4–6 and 9–11 are episodes 7–9, which gives the names expected
        // below.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Blue Sea 0", name(list, 0));
        assertEquals("Blue Sea 4", name(list, 5));
        assertEquals("Blue Sea 9", name(list, 11));
        for (int position : new int[]{4, 8}) {
            assertTrue(list.findViewHolderForAdapterPosition(position) instanceof UnifiedfbHolder);
        }
        assertEquals("Sponsored", ((UnifiedfbHolder) list.findViewHolderForAdapterPosition(8)).tvAdSponsoredLabel.getText());
        // Position 9 is the first row after the second ad, so the tap opens episode 7.
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Blue Sea 7", next.getStringExtra("moviename"));
        assertEquals("blueSea0007", next.getStringExtra("youtubeid"));
    }
}
