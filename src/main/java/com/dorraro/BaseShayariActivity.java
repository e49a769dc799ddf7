/*
 * Detail screen that loads entries in the background and then shows them one per page in a
 * ViewPager, opening at the position the list passed. The favourite icon follows the page on
 * screen: it is redrawn after the load, on each page change and after a toggle. A toggle writes
 * the flipped flag to the database first and changes the in-memory entry only when that write
 * touched a row.
 */
package com.dorraro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.model.Shayari;
import com.dorraro.util.DepthPageTransformer;
import com.dorraro.util.ILoadListener;
import com.dorraro.util.LoadShayariList;
import com.dorraro.util.Utils;

import java.util.List;

/**
 * Detail screen: pages through the same list as the screen that opened it, starting at
 * Utils.KEY_POSITION. Toggling a favourite sets RESULT_OK so that the list reloads.
 */
public class BaseShayariActivity extends BaseActivity {

    /**
     * Null until the load completes; the adapter, the icon and the click handler all index into it
     * by pager position.
     */
    private List<Shayari> items;
    private ViewPager pager;
    private ImageView imgFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the action bar's own title so only the toolbar's title view, filled next, shows
        // text.
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitleBar(getString(R.string.app_name));

        pager = findViewById(R.id.pager);
        pager.setPageTransformer(true, new DepthPageTransformer());
        imgFav = findViewById(R.id.imgFav);

        // LoadShayariList reads Utils.SHAYARI_TYPE from this screen's intent, as the list does.
        new LoadShayariList(this, new ILoadListener() {

            @Override
            public void onLoadCompleted(List<Shayari> newitems) {
                items = newitems;
                pager.setAdapter(new ShayariPagerAdapter());
                // Set after the adapter so the index falls within the list; without the extra the
                // first page, 0, opens.
                pager.setCurrentItem(getIntent().getIntExtra(Utils.KEY_POSITION, 0));
                showFavourite();
            }
        }).execute();

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                showFavourite();
            }
        });

        imgFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Shayari item = items.get(pager.getCurrentItem());
                if (Utils.addToFavourite(item, BaseShayariActivity.this)) {
                    // Flipped only after the update succeeds, because addToFavourite derives the
                    // stored value from the old flag; flipping first would write the flag
                    // unchanged.
                    item.isFavourite = !item.isFavourite;
                    showFavourite();
                    // Stays RESULT_OK even if a second tap restores the original flag, so the list
                    // reloads either way.
                    setResult(RESULT_OK);
                }
            }
        });
    }

    /**
     * Shows the favourite icon of the entry on screen, as the list draws it.
     */
    private void showFavourite() {
        imgFav.setImageResource(items.get(pager.getCurrentItem()).isFavourite ? R.drawable.liked
                : R.drawable.like);
    }

    private class ShayariPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView text = new TextView(BaseShayariActivity.this);
            text.setText(items.get(position).sayari);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(22);
            container.addView(text);
            return text;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
