/*
 * Binds one BannerModel to a banner page by loading its cover image, prefixed with
 * Config.ImageUrl, into banner_iv with 16-pixel rounded corners. initView supplies that ImageView
 * before updateUI uses it.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.common.Config;
import com.talrinex.data.model.BannerModel;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.R;

public class BannerHolder extends Holder<BannerModel> {

    private ImageView mIv;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mIv = itemView.findViewById(R.id.banner_iv);
    }

    @Override
    public void updateUI(BannerModel data) {
        // With a null cover nothing is loaded, so the ImageView keeps whatever it showed before.
        if (data.getCover() != null) {
            Glide.with(itemView.getContext())
                    .load(Config.ImageUrl + data.getCover())
                    .transform(new RoundedCorners(16))
                    .into(mIv);
        }
    }
}
