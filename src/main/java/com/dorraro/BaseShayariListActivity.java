/*
 * Shows a list of shayari, either all of them or the favourites when the intent carries
 * SHAYARI_TYPE 2, and opens a detail screen chosen by the subclass. onCreate starts a
 * LoadShayariList task, and its callback either fills the shared items list and the adapter or
 * shows the empty view. Tapping a row starts the detail screen for result 200 with the row
 * position and the same type. When that screen returns RESULT_OK, onActivityResult reloads the
 * data straight from Utils and pushes it into the adapter. The heart icon in each row toggles
 * favourites in place.
 */
package com.dorraro;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorraro.model.Shayari;
import com.dorraro.util.ILoadListener;
import com.dorraro.util.LoadShayariList;
import com.dorraro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShayariListActivity extends BaseActivity {

    private List<Shayari> items;
    private SayariAdapter adapter;
    private ListView listCategories;

    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private LoadShayariList _loadAsync;

    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask skips onPostExecute, so the callback never touches the views of a
        // destroyed screen.
        if (_loadAsync != null && _loadAsync.getStatus() != AsyncTask.Status.FINISHED) {
            _loadAsync.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        items = new ArrayList<Shayari>();

        listCategories = findViewById(R.id.listCategories);

        // type 2 is the favourites list
        int type = 1;
        if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
            type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
        }

        // Sets isFavouriteScreen before the load starts, because the adapter reads that flag when
        // it binds rows.
        if (type == 2) {
            setTitleBar("Favourites");
            isFavouriteScreen = true;
        } else {
            setTitleBar(getString(R.string.app_name));
        }

        _loadAsync = new LoadShayariList(this, new ILoadListener() {

            @Override
            public void onLoadCompleted(List<Shayari> newitems) {
                // The spinner is hidden whatever the outcome; a null or empty result reveals the
                // empty view instead of the list.
                findViewById(R.id.progress).setVisibility(View.GONE);

                if (newitems != null && newitems.size() > 0) {
                    listCategories.setVisibility(View.VISIBLE);
                    items.clear();
                    items.addAll(newitems);
                    // The adapter wraps this same items list, so later changes through setContent
                    // also change items.
                    adapter = new SayariAdapter(BaseShayariListActivity.this, R.layout.row_shayari_item, items);
                    listCategories.setAdapter(adapter);
                } else {
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                }
            }
        });

        _loadAsync.execute();

        listCategories.setFastScrollEnabled(false);
        listCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Every row reports itself disabled through isEnabled, and getView sets a click
                // listener on each row view that builds the same intent, so both paths send
                // identical extras.
                Intent listIntent = getShayariIntent();

                listIntent.putExtra(Utils.KEY_POSITION, position);

                if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
                    int shayari_type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
                    listIntent.putExtra(Utils.SHAYARI_TYPE, shayari_type);
                }

                // Request code 200 is the only one onActivityResult reacts to.
                startActivityForResult(listIntent, 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == RESULT_OK) {
            int shayariType = 1;
            if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
                shayariType = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
            }
            // Reloads on the main thread rather than through LoadShayariList, so the list reflects
            // favourite changes made on the detail screen.
            if (shayariType == 2)
                items = Utils.getFavouriteShayari(this);
            else
                items = Utils.getAllShayari(this);

            // The adapter is still null when the first load came back empty, so one is created
            // here.
            if (adapter != null)
                adapter.setContent(items);
            else {
                adapter = new SayariAdapter(this, R.layout.row_shayari_item, items);

                listCategories.setAdapter(adapter);
            }
        }
    }

    /**
     * Used when the last favourite is removed: hides the list and shows the empty message.
     */
    private void updateScreen() {
        findViewById(R.id.empty).setVisibility(View.VISIBLE);
        listCategories.setVisibility(View.INVISIBLE);
    }

    /**
     * Set only for type 2. On that screen every row shows a cross icon, and a tap removes the row
     * instead of flipping the flag.
     */
    private boolean isFavouriteScreen = false;

    /**
     * Keeps filteredData pointing at the list given to the constructor and overrides getCount to
     * its size, so all reads and removals go through that one list.
     */
    private class SayariAdapter extends ArrayAdapter<Shayari> {
        private final LayoutInflater inflater;
        private List<Shayari> filteredData;

        public SayariAdapter(Context context, int resourceId, List<Shayari> objects) {
            super(context, resourceId, objects);
            inflater = getLayoutInflater();
            filteredData = objects;
        }

        /**
         * Clears before copying, so the argument must be a different list than filteredData, or
         * the clear would empty it first; onActivityResult reassigns items beforehand for this
         * reason.
         */
        public void setContent(List<Shayari> items) {
            filteredData.clear();
            filteredData.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            ViewHolder holder = null;

            // Inflates only when there is no recycled view and keeps the looked-up child views in
            // the tag, so recycled rows skip findViewById.
            if (view == null) {
                view = inflater.inflate(R.layout.row_shayari_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // position and item are captured by the listeners below, and each notifyDataSetChanged
            // rebinds rows so the listeners get current positions.
            final Shayari item = filteredData.get(position);

            holder.tvTitle.setText(item.title);

            if (!isFavouriteScreen) {
                holder.imgFav
                        .setImageResource(filteredData.get(position).isFavourite ? R.drawable.liked
                                : R.drawable.like);
            } else {
                holder.imgFav
                        .setImageResource(R.drawable.crossed);
            }

            holder.imgFav.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The screen changes only when Utils.addToFavourite reports true.
                    if (Utils.addToFavourite(item, BaseShayariListActivity.this)) {
                        if (isFavouriteScreen) {
                            // For example, removing row 1 of 3 leaves 2 rows, and the rebind gives
                            // the former row 2 position 1.
                            filteredData.remove(position);
                            notifyDataSetChanged();

                            if (filteredData.size() == 0)
                                updateScreen();
                        } else {
                            // Flips the local flag so the icon updates without reloading from
                            // storage.
                            filteredData.get(position).isFavourite = !filteredData.get(position).isFavourite;
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent listIntent = getShayariIntent();

                    listIntent.putExtra(Utils.KEY_POSITION, position);

                    if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
                        int shayari_type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
                        listIntent.putExtra(Utils.SHAYARI_TYPE, shayari_type);
                    }

                    startActivityForResult(listIntent, 200);
                }
            });

            return view;
        }

        @Override
        public int getCount() {
            return filteredData.size();
        }

        private class ViewHolder {
            private final TextView tvTitle;
            private final ImageView imgFav;

            ViewHolder(View view) {
                tvTitle = view.findViewById(R.id.textSayari);
                imgFav = view.findViewById(R.id.imgFav);
            }
        }
    }

    /**
     * The subclass chooses the detail activity; the list adds KEY_POSITION and, when present,
     * SHAYARI_TYPE.
     */
    public abstract Intent getShayariIntent();
}
