/*
 * Loads shayari off the main thread: favourites when the starting activity's intent has
 * SHAYARI_TYPE 2, all shayari otherwise. It then passes the list to the listener on the main
 * thread, and its Boolean result is always null.
 */
package com.dorraro.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.dorraro.model.Shayari;

import java.util.List;

public class LoadShayariList extends AsyncTask<Void, Integer, Boolean> {
	private Activity context;
	private List<Shayari> items;
	private ILoadListener listener;

	public LoadShayariList(Activity _context, ILoadListener _listener) {
		context = _context;
		listener = _listener;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		// type 2 loads the favourites
		int type = 1;
		if (context.getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
			type = context.getIntent().getIntExtra(Utils.SHAYARI_TYPE,
					1);
		}

		if (type == 2) {
			items = Utils.getFavouriteShayari(context);
		} else
			items = Utils.getAllShayari(context);

		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// AsyncTask skips this method after cancel, so a cancelled load never reaches the
		// listener.
		listener.onLoadCompleted(items);
	}
}
