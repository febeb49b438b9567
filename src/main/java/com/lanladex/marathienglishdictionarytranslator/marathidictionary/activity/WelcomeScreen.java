/*
 * Runs a four-page introduction that appears only while the stored first-launch flag is set.
 * Otherwise the activity hands over to StartAppActivity at once. The pager shows fragments from
 * ScreenSlideAdapter, and a row of four circles marks the current page. Selecting a page updates
 * the circles and swaps Skip/Next for Done on the last page. Skip and Done both go through
 * endTutorial, which clears the flag so later launches bypass this screen.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanladex.marathienglishdictionarytranslator.R;

public class WelcomeScreen extends FragmentActivity {
    public ViewPager pager;
    public PagerAdapter pagerAdapter;
    public TextView doneButton, skipButton, nextButton;
    public LinearLayout circles;
    public PreferenceManager preferences;

    /**
     * Clears the flag before leaving, so the tutorial is not shown again. It then finishes this
     * activity, so Back from StartAppActivity does not return here.
     */
    private void endTutorial() {
        preferences.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeScreen.this, StartAppActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back on the first page leaves as usual; on any later page it only steps back one page,
        // for example from page 2 to page 1.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);

        preferences = new PreferenceManager(this);

        // Checks if the app is opened first time
        if (!preferences.FirstLaunch()) {
            // Returning users are sent straight on; finish does not end this method, so the view
            // setup below still runs.
            endTutorial();
            finish();
        }

        // Skip button
        skipButton = (TextView) findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTutorial();
            }
        });

        // Next button
        nextButton = (TextView) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward with animation; the button is hidden on the last page.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });

        // Done button
        doneButton = (TextView) findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTutorial();
            }
        });

        // The pager is assigned after the button listeners, which is fine because they only read
        // it when clicked.
        pager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = new ScreenSlideAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Change the color of the circles
                setIndicator(i);

                // If you have reached last tutorial screen, hides the next button
                // and skip button, and shows the done button
                if (i == 3) {
                    // Index 3 is the last of the four pages counted by ScreenSlideAdapter.
                    skipButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Builds the circles after the pager is wired, so setIndicator has four children to
        // colour.
        buildCircles();
    }

    private void buildCircles() {

        circles = (LinearLayout) findViewById(R.id.circles);

        float scale = getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels, rounding to the nearest whole pixel; at density 2.0, 5 × 2.0 +
        // 0.5 = 10.5, which truncates to 10 px.
        int padding = (int) (5 * scale + 0.5f);

        // Four circles, one per page; setIndicator reads children 0 to 3 by index, so the circles
        // layout must start empty.
        for (int i = 0; i < 4; i++) {
            ImageView circle = new ImageView(this);
            circle.setImageResource(R.drawable.ic_checkbox_blank_circle_white_18dp);
            circle.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, 0, padding, 0);
            circles.addView(circle);
        }

        setIndicator(0);
    }

    private void setIndicator(int index) {
        // Indexes of 4 or more are ignored; otherwise the matching circle gets colorPrimary and
        // every other circle gets the inactive colour.
        if (index < 4) {
            for (int i = 0; i < 4; i++) {
                ImageView circle = (ImageView) circles.getChildAt(i);
                if (i == index) {
                    circle.setColorFilter(getResources().getColor(R.color.colorPrimary));
                } else {
                    circle.setColorFilter(getResources().getColor(R.color.inactive));
                }
            }
        }
    }

    /**
     * Maps positions 0 to 3 to fragments that each inflate their own screen layout; pages the
     * pager drops can be rebuilt later through getItem.
     */
    public class ScreenSlideAdapter extends FragmentStatePagerAdapter {
        public ScreenSlideAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return WelcomeScreenFragment.newInstance(R.layout.fragment_screen1);
                case 1:
                    return WelcomeScreenFragment.newInstance(R.layout.fragment_screen2);
                case 2:
                    return WelcomeScreenFragment.newInstance(R.layout.fragment_screen3);
                case 3:
                    return WelcomeScreenFragment.newInstance(R.layout.fragment_screen4);
                default:
            }
            return null;

        }

        @Override
        public int getCount() {
            // Must stay in step with the four circles and the last-page check on index 3.
            return 4;
        }
    }
}
