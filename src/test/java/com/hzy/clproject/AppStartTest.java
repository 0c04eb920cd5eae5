/*
 * Checks the launch path under Robolectric: the consent dialog on the splash screen, home filled
 * from the backend, and switching between the bottom tabs. Consent is remembered across launches
 * in the same Host, so a later launch skips the dialog.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start from the launcher: the privacy consent, the splash ad, home and its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void agreeingOpensHomeWithTheBackendsBannersAndProducts() {
        Host host = new Host().launch();
        // The launcher starts at the splash screen, which holds the consent dialog.
        assertTrue(host.current() instanceof SplashActivityAdv);
        host.tap("同意");

        HomeActivity home = host.current(HomeActivity.class);
        // The product list fills asynchronously, so the test waits until the adapter exists and
        // has items.
        host.waitFor(() -> home.findViewById(R.id.homeRy) != null
                && ((RecyclerView) home.findViewById(R.id.homeRy)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.homeRy)).getAdapter().getItemCount() > 0);
        assertTrue(host.shows("热卖"));
        assertTrue(host.texts().contains("红富士苹果 5斤装"));
        // The banner view's first child is the RecyclerView that holds the pages; two banners come
        // from the backend.
        RecyclerView banner = (RecyclerView) ((android.view.ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getItemCount());
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainUntilConsent() {
        Host host = new Host().launch();
        host.tap("不同意");
        // Refusing consent finishes every activity, so the stack is empty.
        assertTrue(host.stack.isEmpty());

        host.launch();
        assertTrue(host.shows("不同意"));
        host.tap("同意");
        assertTrue(host.current() instanceof HomeActivity);

        // The third launch goes straight to home, because the consent given above persists.
        host.launch();
        assertTrue(host.current() instanceof HomeActivity);
        assertFalse(host.shows("不同意"));
    }

    @Test
    public void bottomTabsSwitchPages() {
        Host host = new Host().launch().tap("同意");
        ViewPager pager = host.current().findViewById(R.id.viewPager);
        host.tap(R.id.user_menu);
        // The tabs map to pager pages: user 3, find 2, circle 1, home 0.
        assertEquals(3, pager.getCurrentItem());
        host.tap(R.id.find_menu);
        assertEquals(2, pager.getCurrentItem());
        host.tap(R.id.circle_menu);
        assertEquals(1, pager.getCurrentItem());
        host.tap(R.id.home_menu);
        assertEquals(0, pager.getCurrentItem());
    }
}
