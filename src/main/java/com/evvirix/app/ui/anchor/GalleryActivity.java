/*
 * Shows a list of image URLs as swipeable pages, each page being a GalleryImageFragment, and opens
 * at a chosen index. newIntent packs the list and the start index into extras. initView reads them
 * back, builds the adapter and attaches it to the pager.
 */
package com.evvirix.app.ui.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    GalleryAdapter adapter;
    private List<String> images;
    private int position;

    /**
     * The list is cast to ArrayList so it can be stored as a string array list extra, so the
     * caller must pass an ArrayList.
     */
    public static Intent newIntent(Context context, List<String> list, int position) {
        Intent intent = new Intent();
        intent.setClass(context, GalleryActivity.class);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        images = getIntent().getStringArrayListExtra("list");
        // Falls back to the first page when no position extra was given.
        position = getIntent().getIntExtra("position", 0);
        adapter = new GalleryAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Called after setAdapter so the index is checked against the adapter's page count.
        pager.setCurrentItem(position);
    }

    /**
     * Reads the enclosing activity's images list. The page count equals the list size, and each
     * page gets a new fragment built from the URL at that index.
     */
    private class GalleryAdapter extends FragmentPagerAdapter {
        public GalleryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Fragment getItem(int position) {
            return GalleryImageFragment.newInstance(images.get(position));
        }
    }
}
