/*
 * Launch screen: after the base setup it makes sure the bundled shayari database is copied to the
 * device, and it returns ShayariListActivity as the list target.
 */
package com.dorraro.love.shayariapp.friendship.hindi.shayari;

import android.content.Intent;
import android.os.Bundle;

import com.dorraro.BaseMainActivity;
import com.dorraro.util.DatabaseShayariHelper;

public class MainActivity extends BaseMainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DatabaseShayariHelper helper = new DatabaseShayariHelper(this);
        helper.createDataBase();
    }

    @Override
    public Intent getListIntent() {
        return new Intent(this, ShayariListActivity.class);
    }
}
