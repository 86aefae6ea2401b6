/*
 * Shows the database records as swipeable pages with a cube transition, opening at the page index
 * passed in the intent. Left and right buttons step through the pages and hide at either end, and
 * a counter shows the current page number. The toolbar shows the selected record's name. The field
 * val holds the page index, shared by the scroll listener, which resets it, and the click handler,
 * which steps it.
 */
package com.norvirel.saint_info;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvirel.saint_info.Database.DatabaseAccess;

import java.util.ArrayList;

public class DataActivity extends Activity implements View.OnClickListener {

    Button btn_left,btn_right;
    TextView page_count;
    int val, pos;
    int position;
    String title;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    DatabaseAccess db = DatabaseAccess.getInstance(this);
    Toolbar toolbar;
    TextView toolbar_title;
    TextView txt_desc;
    ArrayList<Data> descList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        position = getIntent().getIntExtra("position", 0);
        title = getIntent().getStringExtra("name");
        System.out.println("title:"+title);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_text);
        toolbar_title.setText(title);

        // pos keeps its default of 0, so val starts at 0 until onPageScrolled sets it from the
        // pager.
        val = pos;

        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        page_count = (TextView) findViewById(R.id.page_cnt);

        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The whole list is loaded before the adapter is built, and the connection is closed right
        // after, so the pages work only from this in-memory list.
        db.open();
        descList = db.getdata();
        db.close();

         viewPagerAdapter = new ViewPagerAdapter(this, descList);

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(true, new CubeOutTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                val=position;
                if (val > 0) {
                    btn_left.setVisibility(View.VISIBLE);
                }
                if (val == 0) {
                    btn_left.setVisibility(View.INVISIBLE);

                }
                if (val == viewPagerAdapter.getCount() - 1) {
                    btn_right.setVisibility(View.INVISIBLE);
                }
                if (val < viewPagerAdapter.getCount() - 1) {
                    btn_right.setVisibility(View.VISIBLE);
                }

                page_count.setText((val + 1) + "/" + viewPagerAdapter.getCount());
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same list the adapter was given, so the indices match the pages.
                toolbar_title.setText(descList.get(position).name);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_left) {
            // Steps from val, the last index reported by onPageScrolled; at index 0 the left
            // button is removed from layout with GONE rather than INVISIBLE.
            --val;
            if (val == 0) {
                btn_left.setVisibility(View.GONE);
            }
            btn_right.setVisibility(View.VISIBLE);

            viewPager.setCurrentItem(val);

        } else {
            if (v.getId() == R.id.btn_right) {
                ++val;

                // With 5 pages, the right button goes away when val reaches 4; setCurrentItem then
                // fires scroll callbacks that recompute both buttons.
                if (val == (viewPagerAdapter.getCount() - 1)) {
                    btn_right.setVisibility(View.GONE);
                }
                btn_left.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(val);
            }
        }

    }
}
