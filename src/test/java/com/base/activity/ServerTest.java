/*
 * Drives MainActivity under Robolectric against StandInServer on port 8089, which each test starts
 * and stops itself so no other test sees it. The first test reads the publish status and the
 * promoted-app count through DatabaseHelper before and after the server is up. The second calls
 * the private scrapePlaylist by reflection and polls the latest toast, because the scrape reports
 * its result later rather than on return.
 */
package com.base.activity;

import static com.base.activity.Launch.*;
import static org.junit.Assert.*;

import com.base.common.StorageManager;
import com.extended.retrofit.data.DatabaseHelper;
import com.extended.retrofit.scraper.PlaylistScraper;
import com.ssa.hsong.R;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** The jobs that talk to the servers, against the stand-in server of stubs/server on the end_point port. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Test
    public void launchStoresThePublishStatusAndThePromotedAppsAndAFailedCheckChangesNothing() throws Exception {
        // No server is listening yet, so the zeros asserted next are what a failed check leaves
        // behind.
        MainActivity activity = launch();
        DatabaseHelper helper = new DatabaseHelper(activity);
        assertEquals(0, helper.getRunStatus("is_published"));
        assertEquals(0, helper.getGpAdCount());
        HttpServer standIn = StandInServer.start(8089, "stubs/server/data.properties");
        try {
            // This second launch, with the server up, is what should store the status and the two
            // promoted apps.
            launch();
            assertEquals(1, helper.getRunStatus("is_published"));
            assertEquals(2, helper.getGpAdCount());
        } finally {
            // Stopped in finally so the port is free for the next test even when an assertion
            // fails.
            standIn.stop(0);
        }
    }

    @Test
    public void scrapingWritesEachDistinctVideoOnceAndAWrongPlaylistFails() throws Exception {
        HttpServer standIn = StandInServer.start(8089, "stubs/server/data.properties");
        System.setProperty("api.url", "http://localhost:8089");
        try {
            MainActivity activity = launch();
            Method scrapePlaylist = MainActivity.class.getDeclaredMethod("scrapePlaylist", int.class);
            scrapePlaylist.setAccessible(true);
            // The static list is emptied so ids from an earlier run do not carry into this scrape.
            PlaylistScraper.videoIds.clear();
            activity.playlistIds = Arrays.asList("PLmorning", "PLevening");
            scrapePlaylist.invoke(activity, 0);
            waitFor(() -> "Data Scraping successful".equals(ShadowToast.getTextOfLatestToast()));
            File folder = new File(StorageManager.getInstance(activity).getRootPath(), activity.getString(R.string.youtube_data_scrap_folder));
            // Three files are expected, one per distinct video id across both playlists, so a
            // video in both is written once.
            assertEquals(3, folder.list().length);
            String book = Files.readString(new File(folder, "hs0000000d3.json").toPath());
            assertTrue(book.contains("\"title\":\"City Lights\"") && book.contains("\"duration\":\"PT1H2M7S\""));
            activity.playlistIds = Collections.singletonList("PLnone");
            activity.playlistIndex = 0;
            scrapePlaylist.invoke(activity, 0);
            // The server answers 404 for a playlist id that is not in its data file, and that must
            // end in the error toast.
            waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("1.Check your internet"));
        } finally {
            System.clearProperty("api.url");
            standIn.stop(0);
        }
    }
}
