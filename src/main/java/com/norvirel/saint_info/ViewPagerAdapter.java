/*
 * Feeds a ViewPager one page per Data entry, each an inflated page layout showing that entry's
 * description. The pager requests pages as it needs them and returns them to destroyItem. The view
 * returned from instantiateItem is its own key, which isViewFromObject matches by identity.
 */
package com.norvirel.saint_info;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<Data> descList;

    public ViewPagerAdapter(Context context, ArrayList<Data> descList) {
        this.context = context;
        this.descList = descList;
    }

    @Override
    public int getCount() {
        return descList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false gives back the page itself rather than the container,
        // and that page is added explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.page, container, false);
        ((TextView) view.findViewById(R.id.txt_desc)).setText(descList.get(position).description);
        // The pager shows only children added here; destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
