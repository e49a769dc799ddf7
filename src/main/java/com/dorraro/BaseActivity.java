package com.dorraro;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the screens: each layout includes the toolbar, whose title TextView setTitleBar fills.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Needs a layout already set that holds R.id.toolbarTitle; otherwise findViewById gives null
     * here.
     */
    public void setTitleBar(String title) {
        ((TextView) findViewById(R.id.toolbarTitle)).setText(title);
    }

    /**
     * The toolbar's up arrow goes back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells AppCompat the up navigation was handled.
        finish();
        return true;
    }
}
