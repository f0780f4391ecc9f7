package com.e.hdmovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of the README's start command, not a test: launches the launcher activity that
 * the manifest names, with Api pointed at -Dapi, waits for its data, prints what the screen shows
 * and saves target/screenshot.png. Then, as a user would: -Dsearch=text types the text into the
 * search field; -Dtap=a,b,... taps, one after another, the view showing each text (or presses back
 * for "back"), opens the screen that a tap starts, and prints each screen and toast, saving
 * target/screenshot-1.png and so on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() throws Exception {
        TestServer.pointApiAt(System.getProperty("api"));
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // the data, then the posters, arrive off the main thread
        Activity launcher = activity;
        TestServer.waitFor(() -> ((RecyclerView) launcher.findViewById(R.id.movie_list)).getChildCount() > 0);
        show(activity, "");
        String search = System.getProperty("search");
        if (search != null) {
            System.out.println("\n== typing \"" + search + "\" into the search field");
            ((EditText) activity.findViewById(R.id.search)).setText(search);
            show(activity, "");
        }
        Deque<Activity> screens = new ArrayDeque<>(List.of(activity));
        String[] taps = System.getProperty("tap", "").split(",");
        for (int i = 0; i < taps.length && !taps[i].isEmpty(); i++) {
            System.out.println("\n== tap \"" + taps[i] + "\"");
            activity = screens.peek();
            if (taps[i].equals("back")) {
                activity.onBackPressed();
            } else {
                View view = find(activity.getWindow().getDecorView(), taps[i]);
                while (!view.hasOnClickListeners()) view = (View) view.getParent();
                view.performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) screens.push(open(next));
            TestServer.waitFor(() -> false, 300);
            if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            if (screens.peek().isFinishing()) {
                System.out.println("the screen closed");
                screens.pop();
            }
            System.out.println("screen " + screens.peek().getLocalClassName() + ":");
            show(screens.peek(), "-" + (i + 1));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Prints the screen once its posters are in, and saves target/screenshot{suffix}.png. */
    private static void show(Activity activity, String suffix) throws Exception {
        TestServer.waitFor(() -> false, 1500);
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot" + suffix + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot" + suffix + ".png");
    }

    /** The first shown view whose text is the given text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints each shown text, one line per list row, indented by list. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + "list " + view.getResources().getResourceEntryName(view.getId()) + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                System.out.println(indent + "  row " + i + ":" + row);
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println(indent + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void texts(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            row.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof android.widget.ImageView) {
            row.append(((android.widget.ImageView) view).getDrawable() != null ? " (poster)" : " (no poster)");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
