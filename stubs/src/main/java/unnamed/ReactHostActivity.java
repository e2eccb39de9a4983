package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.dorsania.MainApplication;
import com.facebook.react.ReactHost;

// Stand-in for React Native's activity base: shows the app's React host and handles back.
public class ReactHostActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ReactHost) ((MainApplication) getApplication()).host.getValue()).show(this);
    }

    @Override
    public void onBackPressed() {
        onDefaultBack();
    }

    public void onDefaultBack() {
        finish();
    }
}
