/*
 * Shows one image, loaded from a URL given in the fragment's arguments, and closes the hosting
 * activity when the image is tapped. newInstance stores the URL, onCreate reads it back, and
 * initView loads it into the bound image view.
 */
package com.evvirix.app.ui.anchor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.ui.base.BaseFragment;

public class GalleryImageFragment extends BaseFragment {
    public static GalleryImageFragment newInstance(String url) {
        GalleryImageFragment fragment = new GalleryImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String url;
    @BindView(R.id.iv_pic)
    public ImageView image;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_gallery_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only populated when the fragment was created through newInstance. A
        // fragment built any other way has no arguments here.
        url = getArguments().getString("url");
    }

    @Override
    protected void initView(View view) {
        ImageHelper.load(image, url);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity, so tapping any gallery page closes the
                // gallery.
                getActivity().finish();
            }
        });
    }
}
