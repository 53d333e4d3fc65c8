// Stand-in for the Fragmentation library (not served): an AppCompatActivity that hosts fragments
// by class-name tag and sends back presses to the visible fragment first. See README.
package com.seltevel.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first, so callbacks that pages register later are asked before this one.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!FragmentUtils.dispatchBackPressed(getSupportFragmentManager())) {
                    onBackPressedSupport();
                }
            }
        });
    }

    /** No fragment consumed the press: pop a started fragment, or leave. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) fragment, FragmentUtils.tag(fragment))
                .commitAllowingStateLoss();
    }

    public <T extends Fragment> T findFragment(Class<T> cls) {
        return FragmentUtils.findFragment(getSupportFragmentManager(), cls);
    }
}
