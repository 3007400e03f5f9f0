/*
 * Feeds home banners to the banner widget: onCreateHolder builds one full-size, centre-cropped
 * ImageView per page, and onBindView loads that page's thumbnail into it through GlideHelper.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeBanner;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBanner, BannerImageHolder> {
    public ImageAdapter(List<HomeBanner> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT, so the image fills the banner page in both width and height;
        // CENTER_CROP then fills that area without distortion and crops whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBanner data, int position, int size) {
        // The same banner placeholder drawable is passed in both drawable slots.
        GlideHelper.getInstance().displaImage(data.getThumb(), holder.imageView, R.drawable.ic_placeholder_banner, R.drawable.ic_placeholder_banner);
    }
}
