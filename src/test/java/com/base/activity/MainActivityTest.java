/*
 * Tests MainActivity end to end under Robolectric against the bundled sample data of three groups
 * and seven search items. Each test launches a fresh activity through Launch and acts through
 * options items, clicks, back presses and delivered results. It then checks the drawer, toolbar,
 * video rows, dialogs and started intents. Text checks compare text views in layout order, so a
 * row reads title then duration. Wherever the app finishes work off the main looper, the test
 * waits through waitFor.
 */
package com.base.activity;

import static com.base.activity.Launch.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.*;
import android.widget.*;
import com.base.common.AppConfig;
import com.base.util.*;
import com.extended.retrofit.data.DatabaseHelper;
import com.materialsearchview.MaterialSearchView;
import com.ssa.hsong.R;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> drawer(MainActivity activity) {
        return texts(activity.findViewById(R.id.RecyclerView));
    }

    private static List<String> rows(MainActivity activity) {
        return texts(activity.videoFragment.getView());
    }

    /**
     * Passes a fake item that carries only the id. The returned dialog is simply the latest one,
     * which is an older dialog if the item opens none.
     */
    private static AlertDialog menu(MainActivity activity, int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        return latest();
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The drawer list's parent is the view whose visibility the toggle changes.
     */
    private static int drawerVisibility(MainActivity activity) {
        return ((View) activity.findViewById(R.id.RecyclerView).getParent()).getVisibility();
    }

    private static MainActivity launchWith(Runnable configure) throws Exception {
        // configure runs after create and before start, so flags set there shape the rest of the
        // launch; postCreate gets no saved state.
        ActivityController<MainActivity> controller = controller().create();
        configure.run();
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        waitForList(activity);
        return activity;
    }

    @Test
    public void firstLaunchImportsOpensTheFirstGroupAndSeedsOnce() throws Exception {
        MainActivity activity = launch();
        assertEquals(Arrays.asList("Morning Songs", "Folk Songs", "Lullabies"), drawer(activity));
        assertEquals("Morning Songs", activity.toolbar.getTitle());
        assertEquals(Arrays.asList("Sunrise Melody", "3:42"), rows(activity).subList(0, 2));
        // The imported data gives group 2's second video a like count of 1000 or more.
        assertTrue(new DatabaseHelper(activity).getVideos(2).get(1).likeCount >= 1000);
        // A second launch over the same database must not seed again, so each of the three tables
        // still has 7 rows.
        launch();
        for (String table : new String[]{"table_search", "table_image", "table_subgroup"}) {
            assertEquals(7, DatabaseUtils.queryNumEntries(new DatabaseHelper(activity).getReadableDatabase(), table));
        }
    }

    @Test
    public void reversedDrawersStillOpenTheSearchedGroup() throws Exception {
        // The flag, set between create and start, reverses the drawer; search item 3 must still
        // open its own group, Folk Songs, whatever the drawer order.
        MainActivity activity = launchWith(() -> AppConfig.reverseGroupOrder = true);
        assertEquals(Arrays.asList("Lullabies", "Folk Songs", "Morning Songs"), drawer(activity));
        activity.onSearchResultClick(new DatabaseHelper(activity).getSearchItems().get(3));
        assertEquals("Folk Songs", activity.selectedGroup.name);
        // For these three groups, split reversal yields Morning, Lullabies, Folk, and item 6 still
        // opens Lullabies.
        activity = launchWith(() -> AppConfig.splitReverseGroupOrder = true);
        assertEquals(Arrays.asList("Morning Songs", "Lullabies", "Folk Songs"), drawer(activity));
        activity.onSearchResultClick(new DatabaseHelper(activity).getSearchItems().get(6));
        assertEquals("Lullabies", activity.selectedGroup.name);
    }

    @Test
    public void aFailedImportAndAnEmptyGroupTableOpenNoList() throws Exception {
        MainActivity activity = launch();
        new DatabaseHelper(activity).getWritableDatabase().delete("table_group", null, null);
        // The private import is called through reflection with the asset flag set, after the group
        // table has been emptied.
        AppConfig.assetEncrypted = true;
        Method importGroups = MainActivity.class.getDeclaredMethod("importGroupsFromJson");
        importGroups.setAccessible(true);
        importGroups.invoke(activity);
        // A new launch then finishes loading, with layoutManager set, yet opens no video list.
        MainActivity empty = controller().setup().get();
        waitFor(() -> empty.layoutManager != null);
        assertNull(empty.videoFragment);
    }

    @Test
    public void toolbarIconTogglesTheDrawerAndARowOpensItsGroup() throws Exception {
        MainActivity activity = launch();
        View navigation = null;
        // The navigation icon is the toolbar's ImageButton child; if there are several, the last
        // one found is used.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            navigation = activity.toolbar.getChildAt(i) instanceof ImageButton ? activity.toolbar.getChildAt(i) : navigation;
        }
        assertEquals(View.VISIBLE, drawerVisibility(activity));
        navigation.performClick();
        assertEquals(View.GONE, drawerVisibility(activity));
        // After two clicks the drawer is shown again; tapping its second row selects Folk Songs
        // and hides the drawer.
        navigation.performClick();
        ((ViewGroup) activity.findViewById(R.id.RecyclerView)).getChildAt(1).performClick();
        assertEquals(View.GONE, drawerVisibility(activity));
        waitFor(() -> rows(activity).contains("River Crossing"));
        assertEquals("Folk Songs", activity.toolbar.getTitle());
        // Only the tapped group is marked selected in the drawer adapter.
        assertTrue(activity.drawerAdapter.groups.get(1).selected && !activity.drawerAdapter.groups.get(0).selected);
    }

    @Test
    public void tappingAVideoShowsTheInterstitialAndOpensTheWatchPageOrTheApp() throws Exception {
        MainActivity activity = launch();
        ((ListView) activity.videoFragment.getView()).performItemClick(null, 1, 1);
        // Without the app, row 1 opens the https watch page, and the interstitial dialog with its
        // unit name shows first.
        assertEquals("https://www.youtube.com/watch?v=hs0000000a2", started(activity).getDataString());
        assertEquals("interstitial-unit", shadowOf(latest()).getMessage());
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(activity.getPackageManager()).installPackage(youtube);
        // A new launch is needed to see the installed package; row 0 then opens the app URI bound
        // to its package.
        activity = launch();
        ((ListView) activity.videoFragment.getView()).performItemClick(null, 0, 0);
        Intent intent = started(activity);
        assertEquals("vnd.youtube:hs0000000a1", intent.getDataString());
        assertEquals("com.google.android.youtube", intent.getPackage());
    }

    @Test
    public void textSizeDialogResizesTheOpenList() throws Exception {
        MainActivity activity = launch();
        TextView title = (TextView) activity.videoFragment.getView().findViewById(R.id.title);
        float before = title.getTextSize();
        // Clicks item 2 of the text size dialog. The title should grow by 22/18, for example from
        // 18 to 22, once the change reaches the rows through the looper.
        shadowOf(menu(activity, R.id.action_textSize)).clickOnItem(2);
        waitFor(() -> title.getTextSize() == before * 22 / 18);
    }

    @Test
    public void searchListsMatchesAndOpensTheResultsGroup() throws Exception {
        MainActivity activity = launch();
        MaterialSearchView search = activity.searchViewManager.searchView;
        menu(activity, R.id.action_search);
        assertTrue(search.isOpen && search.searchLayout.getVisibility() == View.VISIBLE);
        // Typing refilters through the text watcher, and only one hint contains "harvest".
        search.searchEditText.setText("harvest");
        ListView suggestions = (ListView) search.findViewById(R.id.searchSuggestions);
        assertEquals(1, suggestions.getCount());
        // Tapping the match closes the search and opens Folk Songs scrolled to entry 1.
        suggestions.performItemClick(null, 0, 0);
        assertFalse(search.isOpen);
        waitFor(() -> rows(activity).contains("Harvest Dance"));
        assertEquals("Folk Songs", activity.selectedGroup.name);
        assertEquals(1, activity.videoFragment.getArguments().getInt("entry_id"));
        // Back with the search open closes the search and leaves the activity running.
        menu(activity, R.id.action_search);
        activity.onBackPressed();
        assertFalse(search.isOpen || activity.isFinishing());
    }

    @Test
    public void voiceSearchPutsTheSpokenWordsInTheBar() throws Exception {
        MainActivity activity = launch();
        activity.searchViewManager.searchView.findViewById(R.id.searchVoice).performClick();
        Intent voice = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // Delivers the recogniser's result as if it came back with RESULT_OK; the first result
        // string fills the bar.
        shadowOf(activity).receiveResult(voice, MainActivity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("some words"))));
        assertEquals("some words", activity.searchViewManager.searchView.searchEditText.getText().toString());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() throws Exception {
        MainActivity activity = launch();
        // The first back only hides the drawer; the second asks to confirm exit.
        activity.onBackPressed();
        assertEquals(View.GONE, drawerVisibility(activity));
        activity.onBackPressed();
        assertEquals("Confirm Exit", shadowOf(latest()).getTitle());
        // Negative keeps the activity, and a third back followed by positive finishes it.
        click(latest(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithPromotedAppsShowsOneInstead() throws Exception {
        MainActivity activity = launch();
        // With a stored promoted app, back shows that app's dialog instead of the exit prompt.
        new DatabaseHelper(activity).setGpAds(Arrays.asList(new String[][]{{"com.example.tunes", "Tunes Player"}}));
        activity.onBackPressed();
        assertEquals("Tunes Player", shadowOf(latest()).getTitle());
        // Positive opens the app's store page, and negative on the latest dialog then finishes the
        // activity.
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tunes", started(activity).getDataString());
        click(latest(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndMoreAppsOpenStorePages() throws Exception {
        MainActivity activity = launch();
        // Rate opens this app's store page, and more apps opens the developer page.
        menu(activity, R.id.action_five_star);
        assertEquals("https://play.google.com/store/apps/details?id=com.ssa.hsong", started(activity).getDataString());
        menu(activity, R.id.action_more_app);
        assertEquals("https://play.google.com/store/apps/developer?id=SSA", started(activity).getDataString());
    }

    @Test
    public void galleryShowsTheStoredImagesWithNextAndPrevious() throws Exception {
        MainActivity activity = launch();
        // The profile image starts the slider, and its intent builds the slider activity directly.
        activity.profileImage.performClick();
        Intent gallery = started(activity);
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, gallery).setup().get();
        TextView caption = (TextView) slider.findViewById(R.id.sliderCaption);
        // The caption format is position / count, two spaces, then the title.
        assertEquals("1 / 7  Sunrise Melody", caption.getText().toString());
        slider.findViewById(R.id.sliderNext).performClick();
        assertEquals("2 / 7  Early Birds", caption.getText().toString());
        slider.findViewById(R.id.sliderPrevious).performClick();
        // Starting from 2, two steps back reach 1 and then wrap to 7.
        slider.findViewById(R.id.sliderPrevious).performClick();
        assertEquals("7 / 7  Quiet Night", caption.getText().toString());
        // The gallery menu item starts the same slider activity.
        menu(activity, R.id.action_open_gallery);
        assertEquals(ImageSliderActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void dailyAlarmPostsTheReminderOnlyWhileItIsOn() throws Exception {
        MainActivity activity = launch();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Gets the daily alarm the launch scheduled; sending its PendingIntent stands for the
        // alarm firing.
        PendingIntent alarm = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation;
        // Item 1 turns the reminder off, so a firing posts nothing; item 0 turns it back on.
        shadowOf(menu(activity, R.id.action_notification)).clickOnItem(1);
        alarm.send();
        idle();
        assertEquals(0, shadowOf(notifications).size());
        shadowOf(menu(activity, R.id.action_notification)).clickOnItem(0);
        alarm.send();
        waitFor(() -> shadowOf(notifications).size() == 1);
        // Posting also records last_notification_time in the run status.
        assertTrue(new DatabaseHelper(activity).getRunStatus("last_notification_time") > 0);
    }

    @Test
    public void bannerShowsOnlineAndHidesOffline() throws Exception {
        MainActivity activity = launch();
        // The banner's first child carries the ad text while online.
        TextView banner = (TextView) ((ViewGroup) activity.findViewById(R.id.llAdView)).getChildAt(0);
        assertEquals("Test ad: banner-unit", banner.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, the next onAdReady hides the banner.
        activity.onAdReady();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rateDialogOnlyAfterBothThresholdsAndOnlyOnce() throws Exception {
        MainActivity activity = launch();
        AlertDialog none = latest();
        // The thresholds are 2 and 2; the first check, after one start, shows nothing.
        RateHelper.init(new RateHelper.Config(2, 2));
        RateHelper.onStart(activity);
        RateHelper.showRateDialogIfNeeded(activity);
        // Backdating the install and setting the launch count to 1 is still not enough without
        // another start.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("rate_install_date", 0)
                .putInt("rate_launch_times", 1).apply();
        RateHelper.showRateDialogIfNeeded(activity);
        assertSame(none, latest());
        // One more start meets both thresholds, so the dialog appears; positive opens the store
        // page.
        RateHelper.onStart(activity);
        RateHelper.showRateDialogIfNeeded(activity);
        AlertDialog rate = latest();
        click(rate, AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.ssa.hsong", started(activity).getDataString());
        // After the positive answer, a further check opens no new dialog.
        RateHelper.showRateDialogIfNeeded(activity);
        assertSame(rate, latest());
    }

    @Test
    public void protectionEncryptsOnlyTheDataFiles() throws Exception {
        MainActivity activity = launch();
        // A first run on a fresh folder; get waits for the task to finish.
        activity.new ProtectFilesTask(activity).execute().get();
        File folder = AppDirectory.create(activity, activity.getString(R.string.app_name));
        new File(folder, "sub").mkdir();
        new File(folder, "database").mkdir();
        // data.txt and sub/DataX count as data files, one of them in a subfolder; notes.txt does
        // not.
        Files.writeString(new File(folder, "data.txt").toPath(), "first secret\nsecond secret\n");
        Files.writeString(new File(folder, "sub/DataX").toPath(), "third secret\n");
        Files.writeString(new File(folder, "notes.txt").toPath(), "plain notes\n");
        activity.new ProtectFilesTask(activity).execute().get();
        // Other files stay unchanged, while data files end non-empty with no plaintext left.
        assertEquals("plain notes\n", Files.readString(new File(folder, "notes.txt").toPath()));
        for (String name : new String[]{"data.txt", "sub/DataX"}) {
            String text = Files.readString(new File(folder, name).toPath());
            assertFalse(text.isEmpty() || text.contains("secret"));
        }
    }
}
