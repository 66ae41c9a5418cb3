/*
 * Activity that finishes as soon as it is created; start launches it from any Context, so it
 * enters the activity stack only briefly.
 */
package projekt.launcher.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.gesture.BaseActivity2;

public class KustomAutoFinishActivity extends BaseActivity2 {
    static public void start(Context context) {
        Intent intent = new Intent(context, KustomAutoFinishActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
