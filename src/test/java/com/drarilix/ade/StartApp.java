/*
 * Runs the whole app once, from first launch to each main-screen page, and prints the visible text
 * of every screen so a person can follow the start in the console. It drives AppDriver as the
 * tests do. It launches, runs the icon service and launches again, answers the notification prompt
 * and the country dialog, then follows into MainActivity and steps through the view pager. The
 * finally block stops the driver even when a wait times out.
 */
package com.drarilix.ade;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.drarilix.ade.features.launch.RootActivity;
import com.drarilix.ade.features.main.MainActivity;

import app.ui.binding.MainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app from its launcher entry as a user would, with the
 * API stand-in on a loopback port, and prints what each screen shows on the way to the main
 * screen. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private AppDriver driver;

    @Test
    public void start() throws Exception {
        driver = new AppDriver();
        System.out.println("API stand-in: " + driver.api.getBaseUrl());
        try {
            // The first launch only switches the launcher icon; running the service it started
            // lets the next launch show the splash.
            Activity first = driver.launch().get();
            System.out.println("First start: launcher icon switched, RootActivity finished = " + first.isFinishing());
            driver.runStartedServices();

            RootActivity root = driver.launch().get();
            driver.idleUntil("the notification prompt", () -> driver.dialogShowing("Allow"));
            print("Splash, notification prompt", driver.latestDialog());
            driver.tap(driver.latestDialog().getWindow().getDecorView(), "Allow");
            driver.grantPermission(root, Manifest.permission.POST_NOTIFICATIONS);

            driver.idleUntil("the country dialog", () -> driver.dialogShowing("Next"));
            print("Splash, country dialog", driver.latestDialog());
            View countryDialog = driver.latestDialog().getWindow().getDecorView();
            driver.tap(countryDialog, "Egypt");
            driver.tap(countryDialog, "Next");
            print("Splash", root.getWindow().getDecorView());

            driver.idleUntil("the main screen", () -> root.isFinishing());
            MainActivity main = driver.follow(root, MainActivity.class).get();
            ViewPager2 pager = ((MainBinding) main.requireBinding()).mainViewPager;
            driver.idleUntil("the latest price", () -> AppDriver.texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Updated at")));
            print("Main screen, navigation", ((MainBinding) main.requireBinding()).navLayout);
            // The names only label the output by pager position.
            String[] pages = {"Price", "Currencies", "Gold", "Converter", "Fuel"};
            for (int i = 0; i < pages.length; i++) {
                // Without smooth scrolling the page changes at once, and idling lets its fragment
                // attach before it is read.
                pager.setCurrentItem(i, false);
                driver.idle();
                // FragmentStateAdapter tags each page fragment with f plus its item id, which by
                // default is the position, so the tag finds the page just shown.
                print("Main screen, " + pages[i] + " page", main.getSupportFragmentManager().findFragmentByTag("f" + i).requireView());
            }
        } finally {
            driver.stop();
        }
    }

    private void print(String screen, Dialog dialog) {
        print(screen, dialog.getWindow().getDecorView());
    }

    private void print(String screen, View view) {
        // Joins with bars the texts AppDriver finds under the view, one console line per screen.
        System.out.println("== " + screen + ": " + String.join(" | ", AppDriver.texts(view)));
    }
}
