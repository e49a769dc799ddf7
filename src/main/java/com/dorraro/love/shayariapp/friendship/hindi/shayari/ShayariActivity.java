/*
 * Concrete detail screen; all of its behaviour is inherited from BaseShayariActivity.
 */
package com.dorraro.love.shayariapp.friendship.hindi.shayari;

import com.dorraro.BaseShayariActivity;

public class ShayariActivity extends BaseShayariActivity {
}
