/*
 * Runs the first-start intro as a chain of fragments in one container: onCreate shows
 * WelcomeFragment, and each launchNextScreen call moves forward based on currentFragmentName.
 * Every transaction is added to the back stack under the fragment's simple class name. A back
 * stack listener copies the top entry's name back into currentFragmentName, so forward and back
 * navigation share that one field. On the last step pref_first_start is set to false and
 * IntroLaunchRunnable is posted after 200 ms, and permission results are passed on to the
 * PermissionsFragment being shown.
 */
package projekt.launcher.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.launcher3.Utilities;

import app.gesture.PermissionsFragment;
import androidx.fragment.app.FragmentTransaction;
import app.gesture.BaseActivity2;
import app.gesture.WelcomeFragment;
import app.gesture.IntroLaunchRunnable;

import projekt.launcher.App;
import projekt.launcher.R;

public class IntroActivity extends BaseActivity2 {

    /**
     * Simple class name of the step on top; launchNextScreen compares against it, so it must match
     * the back stack names used in showFragment and onCreate.
     */
    public String currentFragmentName;
    @SuppressLint("ApplySharedPref")
    public void launchNextScreen() {
        // Below API 23 there is no runtime permission step, so Welcome is the last screen there;
        // any name other than the two handled makes the call do nothing.
        if (currentFragmentName.equals(WelcomeFragment.class.getSimpleName())) {
            if (Utilities.ATLEAST_MARSHMALLOW) {
                showFragment(this, new PermissionsFragment());
            } else {
                // intro is done, no permissions to ask for
                App.getPrefs().edit().putBoolean("pref_first_start", false).apply();
                new Handler().postDelayed(new IntroLaunchRunnable(this), 200);
            }
        } else if (currentFragmentName.equals(PermissionsFragment.class.getSimpleName())) {
            // intro is done
            App.getPrefs().edit().putBoolean("pref_first_start", false).apply();
            new Handler().postDelayed(new IntroLaunchRunnable(this), 200);
        }
    }

    /**
     * The name is stored before committing, so a launchNextScreen call made right after already
     * sees the new step even though commit runs the transaction later.
     */
    public void showFragment(IntroActivity activity, Fragment fragment) {
        String fragmentName = fragment.getClass().getSimpleName();
        currentFragmentName = fragmentName;

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.animator.intro_fade_in, R.animator.intro_fade_out,
                R.animator.intro_fade_in, R.animator.intro_fade_out);
        ft.replace(R.id.container, fragment, fragmentName);
        ft.addToBackStack(fragmentName);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        Fragment introFragment = new WelcomeFragment();
        currentFragmentName = WelcomeFragment.class.getSimpleName();
        // Keeps the name in step with the top back stack entry when the user navigates back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager fm = getSupportFragmentManager();
                int count = fm.getBackStackEntryCount();
                // When the stack becomes empty the last stored name is kept.
                if (count > 0) {
                    currentFragmentName = fm.getBackStackEntryAt(count - 1).getName();
                }
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
        ft.replace(R.id.container, introFragment, WelcomeFragment.class.getSimpleName());
        ft.addToBackStack(WelcomeFragment.class.getSimpleName());
        ft.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        java.util.List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            // Matches the exact class name, so a subclass of PermissionsFragment would not get the
            // result; only the first match is called.
            if (fragment.getClass().getName().equals(PermissionsFragment.class.getName())) {
                PermissionsFragment permissionsFragment = (PermissionsFragment) fragment;
                permissionsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }
}
