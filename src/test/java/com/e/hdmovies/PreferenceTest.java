/*
 * Checks that MyPreference, set up by Robolectric as the manifest's Application, stores and reads
 * back every flag, string and list. Robolectric builds a fresh application with empty preferences
 * for each test, so the defaults test sees nothing left over from the others. Each value set is
 * distinct from the rest, so two accessors sharing one key, or reading each other's key, would
 * show up as a mismatch.
 */
package com.e.hdmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.Model.KapilList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** MyPreference, as the Application that the manifest names sets it up. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    /**
     * Sets all six flags to true and all eight strings to distinct values before reading anything
     * back.
     */
    @Test
    public void everyGetterReadsBackWhatItsSetterStored() {
        MyPreference.setAgree(true);
        MyPreference.setIndia(true);
        MyPreference.setEnglish(true);
        MyPreference.setFrench(true);
        MyPreference.setSpanish(true);
        MyPreference.setKorean(true);
        MyPreference.setGoogle("g");
        MyPreference.setFacebook("f");
        MyPreference.setStartupid("s");
        MyPreference.setStartapp("a");
        MyPreference.setFacebookadscontroll("fc");
        MyPreference.setGoogleadscontroll("gc");
        MyPreference.setName("n");
        MyPreference.setImage("i");
        assertTrue(MyPreference.getAgree() && MyPreference.getIndia() && MyPreference.getEnglish()
                && MyPreference.getFrench() && MyPreference.getSpanish() && MyPreference.getKorean());
        // The expected list follows the setters' order, so a value stored under the wrong key
        // breaks that position.
        assertEquals(List.of("g", "f", "s", "a", "fc", "gc", "n", "i"), List.of(MyPreference.getGoogle(),
                MyPreference.getFacebook(), MyPreference.getStartupid(), MyPreference.getStartapp(),
                MyPreference.getFacebookadscontroll(), MyPreference.getGoogleadscontroll(),
                MyPreference.getName(), MyPreference.getImage()));
    }

    @Test
    public void gettersGiveFalseOrNullBeforeAnySet() {
        assertFalse(MyPreference.getAgree() || MyPreference.getIndia() || MyPreference.getEnglish()
                || MyPreference.getFrench() || MyPreference.getSpanish() || MyPreference.getKorean());
        for (String value : new String[]{MyPreference.getGoogle(), MyPreference.getFacebook(),
                MyPreference.getStartupid(), MyPreference.getStartapp(), MyPreference.getFacebookadscontroll(),
                MyPreference.getGoogleadscontroll(), MyPreference.getName(), MyPreference.getImage()}) {
            assertNull(value);
        }
        assertNull(MyPreference.getShowList());
        assertNull(MyPreference.getKapillist());
    }

    @Test
    public void listsAreStoredAsJsonAndReadBack() {
        // The item is parsed from JSON shaped like the API's data, so all four fields are set.
        ArrayList<Iteminsidecat> items = new Gson().fromJson("[{\"name\": \"Dune\", \"image\": \"http://x/d.png\","
                + " \"movie\": \"dune0000001\", \"category\": \"Films\"}]", new TypeToken<ArrayList<Iteminsidecat>>(){}.getType());
        MyPreference.setShowList(items);
        // KapilList has no fields, so only the element count survives storage; two empty objects
        // read back as size 2.
        MyPreference.setKapillist(new ArrayList<>(List.of(new KapilList(), new KapilList())));
        Iteminsidecat read = MyPreference.getShowList().get(0);
        // All four fields survive the JSON round trip, in getter order.
        assertEquals(List.of("Dune", "http://x/d.png", "dune0000001", "Films"),
                List.of(read.getName(), read.getImage(), read.getMovie(), read.getCategory()));
        assertEquals(2, MyPreference.getKapillist().size());
    }
}
