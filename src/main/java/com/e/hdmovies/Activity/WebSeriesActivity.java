package com.e.hdmovies.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Adapter.AdapterInsideWeb;
import com.e.hdmovies.Model.Iteminsidecat;
import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;

import java.util.ArrayList;

/**
 * The cards of the stored items in the category named by the "web" extra.
 */
public class WebSeriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AdapterInsideWeb(itemsIn(getIntent().getStringExtra("web")), this));
    }

    /**
     * The items that MyPreference.setShowList stored whose category is the given name.
     */
    static ArrayList<Iteminsidecat> itemsIn(String category) {
        ArrayList<Iteminsidecat> items = new ArrayList<>();
        for (Iteminsidecat item : MyPreference.getShowList()) {
            if (category.equals(item.getCategory())) {
                items.add(item);
            }
        }
        return items;
    }
}
