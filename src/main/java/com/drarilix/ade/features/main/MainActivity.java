/*
 * Main screen that shows five tab fragments in a ViewPager2 above a row of nav buttons. onCreate
 * must bind MainBinding before setupNavigation, because every step there reads requireBinding.
 * setupNavigation sets the currency label from the session country, attaches the pager adapter,
 * keeps the nav highlight in step with scrolling and wires each button to showTab. An ad is
 * requested from AdsHelper both when a page is selected and on each tab tap.
 */
package com.drarilix.ade.features.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdsHelper;

import com.drarilix.ade.R;
import com.drarilix.ade.app.AppServiceLocator;
import app.ui.binding.MainBinding;

import app.currency.CurrencyFragment;

import app.currencies.CurrenciesFragment;

import fuel.FuelFragment;

import app.gold.GoldFragment;

import app.main.ui.MainFragment;

import java.util.Iterator;

public final class MainActivity extends MainBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews(MainBinding.inflate(getLayoutInflater()), false, null);
        setupNavigation();
    }

    /**
     * Positions here, the nav buttons in setupNavigation and the onPageScrolled switch all use the
     * same 0–4 order, so reordering tabs means changing all three.
     */
    private FragmentStateAdapter createPagerAdapter(MainActivity activity) {
        return new FragmentStateAdapter(activity) {
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new MainFragment();
                    case 1:
                        return new CurrenciesFragment();
                    case 2:
                        return new GoldFragment();
                    case 3:
                        return new CurrencyFragment();
                    case 4:
                        return new FuelFragment();
                    default:
                        return new MainFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Limits ViewPager2 to positions 0–4, so the pager itself never reaches the
                // default branch in createFragment.
                return 5;
            }
        };
    }


    /**
     * The label shows egypt_egp when the session reports Egypt and lebanon_lbp otherwise, so
     * AppServiceLocator.instance must already hold a session when this runs.
     */
    private void setupNavigation() {
        ((MainBinding) requireBinding()).mainBtnLabel.setText(getString(AppServiceLocator.instance.getSession().isEgypt()
                ? R.string.egypt_egp : R.string.lebanon_lbp));
        ((MainBinding) requireBinding()).mainViewPager.setAdapter(createPagerAdapter(this));

        // Keep all five pages in memory.
        ((MainBinding) requireBinding()).mainViewPager.setOffscreenPageLimit(5);

        ((MainBinding) requireBinding()).mainViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Called once per page change, so a swipe asks for one ad.
            @Override
            public void onPageSelected(int position) {
                AdsHelper.showAd(MainActivity.this);
            }

            // position is the first visible page. During a swipe from page 1 to page 2 it stays 1
            // until page 2 settles, and only then does the highlight move; swiping back from 2 to
            // 1 changes it as soon as page 1 comes into view.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Highlight the nav item of the current page
                // No default branch: a position outside 0–4 leaves the current highlight
                // unchanged.
                switch (position) {
                    // mainBtn through fuelBtn map to pages 0 to 4, the same order as in
                    // createFragment.
                    case 0:
                        highlightNavItem(MainActivity.this, ((MainBinding) requireBinding()).mainBtn);
                        break;
                    case 1:
                        highlightNavItem(MainActivity.this, ((MainBinding) requireBinding()).currenciesBtn);
                        break;
                    case 2:
                        highlightNavItem(MainActivity.this, ((MainBinding) requireBinding()).goldBtn);
                        break;
                    case 3:
                        highlightNavItem(MainActivity.this, ((MainBinding) requireBinding()).converterBtn);
                        break;
                    case 4:
                        highlightNavItem(MainActivity.this, ((MainBinding) requireBinding()).fuelBtn);
                        break;
                }
            }
        });

        ((MainBinding) requireBinding()).mainBtn.setOnClickListener(v -> showTab(MainActivity.this, 0));
        ((MainBinding) requireBinding()).currenciesBtn.setOnClickListener(v -> showTab(MainActivity.this, 1));
        ((MainBinding) requireBinding()).goldBtn.setOnClickListener(v -> showTab(MainActivity.this, 2));
        ((MainBinding) requireBinding()).converterBtn.setOnClickListener(v -> showTab(MainActivity.this, 3));
        ((MainBinding) requireBinding()).fuelBtn.setOnClickListener(v -> showTab(MainActivity.this, 4));
    }

    /**
     * Clears the selected state on every direct child of navLayout before marking selectedView, so
     * an earlier highlight never lingers; selecting first would let the loop wipe out the new
     * highlight.
     */
    private void highlightNavItem(MainActivity activity, ViewGroup selectedView) {
        LinearLayout navLayout = ((MainBinding) activity.requireBinding()).navLayout;
        Iterator<View> it = ViewGroupKt.getChildren(navLayout).iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        selectedView.setSelected(true);
    }

    /**
     * setCurrentItem selects a new page when the page changes, so onPageSelected also runs and
     * calls showAd again.
     */
    private void showTab(MainActivity activity, int index) {
        ((MainBinding) activity.requireBinding()).mainViewPager.setCurrentItem(index);
        // Show an ad on every navigation tab tap
        AdsHelper.showAd(activity);
    }
}
