/*
 * Application subclass that, at process start, loads one AdMob banner, starts OneSignal push
 * handling and opens the "babaji" preferences file. The file and its single editor are kept in
 * static fields, so the static accessors below work only after onCreate has run. Each setter
 * writes one key and commits at once. Getters fall back to false for flags and to null for strings
 * and lists. The two lists are stored as Gson JSON strings and rebuilt as new objects on every
 * read.
 */
package com.e.hdmovies;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.Model.KapilList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyPreference  extends Application {
    /**
     * Null until onCreate assigns them, so an accessor called earlier throws NullPointerException.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;


    /**
     * One banner for the whole process, loaded once in onCreate and moved between screens by
     * loadAd.
     */
    AdView adView;
    com.facebook.ads.AdView view;
    @Override
    public void onCreate() {
        super.onCreate();

        adView =new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request starts before any container exists; later loadAd calls show this same banner
        // without making a new request.
        adView.loadAd(adRequest);

        // Verbose logcat output, but no on-screen alert dialogs for SDK messages.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // Notifications that arrive while the app is open are still shown as system notifications,
        // and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // Renaming this file or any key below leaves previously stored values unreachable.
        sharedPreferences = getSharedPreferences("babaji", MODE_PRIVATE);
        // Every setter shares this editor and calls commit(), which writes to disk on the calling
        // thread; its boolean result is ignored.
        editor = sharedPreferences.edit();
    }

    /**
     * Must be called on the Application instance; the banner is appended after the container's
     * existing children and leaves whichever container held it before.
     */
    public void loadAd(LinearLayout bannerContainer) {
        // A view can only have one parent, so detach the shared banner first
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        bannerContainer.addView(adView);


    }
    public static void setAgree(boolean b)
    {
        // Kept under the "login" key; reads as false until first set.
        editor.putBoolean("login",b).commit();
    }
    public static boolean getAgree()
    {
        return  sharedPreferences.getBoolean("login",false);
    }

    public static void setGoogle(String ad_data)
    {
        editor.putString("google",ad_data).commit();
    }
    /**
     * Each string getter returns null when its key has never been written, so callers must check
     * before use.
     */
    public static String getGoogle()
    {
        return sharedPreferences.getString("google",null);
    }
    public static void setFacebook(String fbg)
    {
        editor.putString("fbg",fbg).commit();
    }
    public static String getFacebook()
    {
        return sharedPreferences.getString("fbg",null);
    }

    public static void setStartupid(String id)
    {
        editor.putString("start",id).commit();
    }
    public static String getStartupid()
    {
        return sharedPreferences.getString("start",null);
    }

    public static void setStartapp(String id)
    {
        editor.putString("startapp",id).commit();
    }
    public static String getStartapp()
    {
        return sharedPreferences.getString("startapp",null);
    }

    public static void setFacebookadscontroll(String s)
    {
        editor.putString("facecontroll",s).commit();
    }

    public static String getFacebookadscontroll()
    {
        return sharedPreferences.getString("facecontroll",null);
    }

    public static void setGoogleadscontroll(String s)
    {
        editor.putString("gcontroll",s).commit();
    }
    public static String getGoogleadscontroll()
    {
        return sharedPreferences.getString("gcontroll",null);
    }



    /**
     * Each language flag is a separate key, so any combination of them may be true at once.
     */
    public static void setIndia(boolean b)
    {
        editor.putBoolean("india",b).commit();
    }
    public static boolean getIndia()
    {
        return sharedPreferences.getBoolean("india",false);
    }

    public static void setEnglish(boolean b)
    {
        editor.putBoolean("english",b).commit();
    }
    public static boolean getEnglish()
    {
        return sharedPreferences.getBoolean("english",false);
    }

    public static void setFrench(boolean b)
    {
        editor.putBoolean("french",b).commit();
    }
    public static boolean getFrench()
    {
        return sharedPreferences.getBoolean("french",false);
    }

    public static void setSpanish(boolean b)
    {
        editor.putBoolean("spanish",b).commit();
    }
    public static boolean getSpanish()
    {
        return sharedPreferences.getBoolean("spanish",false);
    }

    public static void setKorean(boolean b)
    {
        editor.putBoolean("korean",b).commit();
    }
    public static boolean getKorean()
    {
        return sharedPreferences.getBoolean("korean",false);
    }
    public static void setName(String name)
    {
        editor.putString("ram",name).commit();
    }
    public static String getName()
    {
        return sharedPreferences.getString("ram",null);
    }

    public static void setImage(String image)
    {
        editor.putString("sita",image).commit();
    }
    public static String getImage()
    {
        return sharedPreferences.getString("sita",null);
    }

    public static void setShowList(ArrayList<Iteminsidecat> showList)
    {
        // The whole list replaces whatever was stored under this key before; nothing is merged.
        String json = new Gson().toJson(showList);
        editor.putString("gujaratilist",json).commit();
    }

    public static ArrayList<Iteminsidecat> getShowList()
    {
        // With no stored value json is null, and Gson then returns null rather than an empty list.
        String json = sharedPreferences.getString("gujaratilist",null);
        Type type = new TypeToken<List<Iteminsidecat>>(){}.getType();
        // Gson builds an ArrayList for a List type, which is what makes this return work.
        return new Gson().fromJson(json,type);
    }


    public static void setKapillist(ArrayList<KapilList> showlist)
    {
        String json = new Gson().toJson(showlist);
        editor.putString("kapilbhai",json).commit();
    }
    public static ArrayList<KapilList> getKapillist()
    {
        String json = sharedPreferences.getString("kapilbhai",null);
        Type type = new TypeToken<List<KapilList>>(){}.getType();
        // Each call builds new objects; editing the returned list changes nothing on disk until
        // setKapillist is called again.
        return new Gson().fromJson(json,type);
    }
}
