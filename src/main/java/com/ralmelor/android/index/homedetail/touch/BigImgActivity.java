/*
 * Reads the picture URLs and the start index from the intent, hands the list to a ViewPager
 * through the inner BigImgAdapter and keeps the "n/total" counter in step with a page-change
 * listener. imgData is shared by the adapter and the counter, so it is set, and never null, before
 * the adapter is attached. Each page is a new ImageView filled by Glide and removed again when the
 * pager drops it.
 */
package com.ralmelor.android.index.homedetail.touch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a goods banner: extra imgData (the picture URLs) and clickPosition
 * (the picture tapped, shown first). Swipe between them; a tap closes the screen.
 */
public class BigImgActivity extends BaseFullScreenActivity {

    private List<String> imgData;
    private TextView tvBigImgIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        imgData = getIntent().getStringArrayListExtra("imgData");
        // A missing extra becomes an empty list: the pager then has no pages and the counter reads
        // "1/0".
        if (imgData == null) {
            imgData = new ArrayList<>();
        }
        int clickPosition = getIntent().getIntExtra("clickPosition", 0);
        tvBigImgIndex = findViewById(R.id.tv_big_img_index);
        ViewPager vpBigImg = findViewById(R.id.vp_big_img);
        vpBigImg.setAdapter(new BigImgAdapter());
        vpBigImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpBigImg.setCurrentItem(clickPosition, false);
        // The counter is written here directly rather than left to the listener, so it is filled
        // from the start whatever clickPosition is.
        showIndex(clickPosition);
    }

    /**
     * "2/5" for the second of five pictures.
     */
    private void showIndex(int position) {
        tvBigImgIndex.setText((position + 1) + "/" + imgData.size());
    }

    private class BigImgAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the very ImageView it added as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigImgActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any picture closes the whole screen.
                    finish();
                }
            });
            Glide.with(BigImgActivity.this).load(imgData.get(position)).into(imageView);
            // Adding the view to the container before returning it is part of the PagerAdapter
            // contract; the pager would show nothing otherwise.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
