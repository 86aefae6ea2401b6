/*
 * Shows the saints' names in a list that is loaded once in onCreate. It opens the database, copies
 * every row and closes it again. Tapping a row starts DataActivity with the tapped position and
 * that saint's name as extras.
 */
package com.norvirel.saint_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvirel.saint_info.Database.DatabaseAccess;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DatabaseAccess db = DatabaseAccess.getInstance(this);
        db.open();
        // Final so the anonymous click listener below can read it; the rows stay in memory after
        // the database closes.
        final ArrayList<Data> saints = db.getdata();
        db.close();

        ListView list = (ListView) findViewById(R.id.list);
        // The adapter renders each Data with toString, so rows show names.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, saints));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, DataActivity.class);
                // The adapter is backed by this same list, so position indexes both the list row
                // and saints.
                i.putExtra("position", position);
                i.putExtra("name", saints.get(position).name);
                startActivity(i);
            }
        });
    }
}
