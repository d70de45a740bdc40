/*
 * Hosts three fragments (scanner, generator, history) behind three tab views and passes the
 * activity's resume, pause and result callbacks to whichever fragment is shown. fragments and tabs
 * are parallel arrays: the tab whose id sits at index i shows fragment i. onCreate must show a
 * fragment before onResume, onPause or onActivityResult run, since they call current without a
 * null check.
 */
package app.qrscanner.barcodereader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.generator.GeneratorFragment;
import app.history.HistoryFragment;
import base.BaseActivity;
import scan.result.ScannerFragment;

/**
 * The launcher screen: three tabs, the scanner, the generator and the history, one fragment each.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public final Fragment[] fragments = {new ScannerFragment(), new GeneratorFragment(), new HistoryFragment()};
    public final int[] tabs = {R.id.tabScan, R.id.tabGenerate, R.id.tabHistory};
    /**
     * Null until the first show, which is why show checks it before pausing the old fragment.
     */
    public Fragment current;
    /**
     * Lets show resume a fragment only while the activity itself is resumed; before onResume the
     * fragment is resumed by onResume instead.
     */
    public boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        // Runs before onResume, so resumed is still false and the scanner is resumed by onResume,
        // not twice.
        show(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view.getId()) {
                show(i);
            }
        }
    }

    /** Shows tab i: the shown fragment is paused and destroyed, the new one started (and resumed). */
    public void show(int i) {
        // Tapping the tab already shown keeps its fragment running instead of restarting it.
        if (current == fragments[i]) {
            return;
        }
        if (current != null) {
            current.onPause();
            current.onDestroy();
        }
        ViewGroup container = findViewById(R.id.fragment_container);
        // Clears the old fragment's view so only one fragment view is ever in the container.
        container.removeAllViews();
        current = fragments[i];
        // start may return no view; the container then stays empty.
        View view = current.start(this, container);
        if (view != null) {
            container.addView(view);
        }
        if (resumed) {
            current.onResume();
        }
        // Only the tab at i is marked selected, the rest are cleared.
        for (int k = 0; k < tabs.length; k++) {
            findViewById(tabs[k]).setSelected(k == i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        current.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        current.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        current.onActivityResult(requestCode, resultCode, data);
    }
}
