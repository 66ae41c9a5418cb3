/*
 * Builds the welcome screen in code: a centred vertical column with a progress spinner on top, a
 * large app title, three feature lines and a hidden OK button. A 1.5-second value animator starts
 * with an IntroAnimationListener that receives all those views. The static onViewClick asks the
 * IntroActivity for the next screen.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import projekt.launcher.R;
import projekt.launcher.activities.IntroActivity;

/**
 * First intro screen: a short progress, then the title and what the launcher offers fade in;
 * IntroAnimationListener moves on to the next screen, or the shown next button does.
 */
public class WelcomeFragment extends Fragment {

    /**
     * The host must be attached to an IntroActivity, or the cast or the call fails.
     */
    public static void onViewClick(WelcomeFragment host, View view) {
        ((IntroActivity) host.getActivity()).launchNextScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        ProgressBar progressView = new ProgressBar(getContext());
        TextView titleView = addText(root, R.string.app_name);
        titleView.setTextSize(28f);
        // Index 0 puts the spinner above the title, although the title was added first.
        root.addView(progressView, 0);
        TextView firstButton = addText(root, R.string.home_category_theme_subcategory_iconography);
        TextView secondButton = addText(root, R.string.home_category_behaviour_subcategory_gestures);
        TextView thirdButton = addText(root, R.string.home_category_backup_reset_subcategory_backup_reset);
        Button nextView = new Button(getContext());
        nextView.setText(android.R.string.ok);
        // The button, like every text line from addText, starts GONE and takes no space until
        // shown.
        nextView.setVisibility(View.GONE);
        root.addView(nextView);

        // Only a listener is attached, so the animator acts as a 1.5-second timer whose start and
        // end events go to IntroAnimationListener.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500L);
        animator.addListener(new IntroAnimationListener(this, progressView, titleView, nextView,
                firstButton, secondButton, thirdButton));
        animator.start();
        return root;
    }

    private TextView addText(LinearLayout root, int textRes) {
        TextView view = new TextView(getContext());
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        root.addView(view);
        return view;
    }
}
