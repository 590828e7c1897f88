// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat, not served here): a FragmentActivity whose
// support action bar is the framework's (setSupportActionBar hands the Toolbar to Activity.setActionBar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;
    private android.app.ActionBar wrapped;

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (bar != wrapped) {
            wrapped = bar;
            supportActionBar = new ActionBar(bar);
        }
        return supportActionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(getWindow());
    }
}
