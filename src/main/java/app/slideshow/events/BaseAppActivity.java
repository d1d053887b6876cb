/*
 * Activity base that adds nothing of its own: attachBaseContext only forwards the context to
 * BaseActivity.
 */
package app.slideshow.events;

import android.content.Context;

import base.BaseActivity;

public class BaseAppActivity extends BaseActivity {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}
