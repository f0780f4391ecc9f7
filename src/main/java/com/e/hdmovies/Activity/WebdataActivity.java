/*
 * Lists, in one vertical list with native ad rows, the stored items whose category equals the
 * "moviename" extra. It reads what MainActivity.loadData stored through MyPreference.setShowList,
 * so that list must already be stored.
 */
package com.e.hdmovies.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.hdmovies.Adapter.AdapterWebdata;
import com.e.hdmovies.R;

/**
 * The stored items in the category named by the "moviename" extra, with native ad rows.
 */
public class WebdataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Gets its own NativeAdsManager, so this screen's ads load separately from the launcher's.
        list.setAdapter(new AdapterWebdata(WebSeriesActivity.itemsIn(getIntent().getStringExtra("moviename")),
                getLifecycle(), this, MainActivity.nativeAdsManager(this)));
    }
}
