/*
 * Runs the app's main screen: a navigation drawer of video groups read from the local SQLite
 * database, a VideoListFragment showing the selected group, a shared search view, and banner and
 * interstitial ads. onCreate seeds the run-status row, imports groups and videos from the bundled
 * data.json when table_subgroup is empty, and can start chained YouTube Data API requests that
 * fetch each configured playlist and then each collected video. onResume starts LoadDrawerTask
 * once per instance; it reads groups off the UI thread, fills the search table on first run,
 * orders drawerGroups, then selects and opens the first group. Drawer closes, search-result clicks
 * and the task's completion all open content through openGalleryFragment, which reads
 * selectedGroup, so a group must be selected before any of them runs.
 */
package com.base.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.ads.manager.AdListener;
import base.ads.manager.AdManager;
import base.ads.manager.AdManagerFactory;

import com.adapter.DrawerAdapter;
import com.base.common.AppConfig;
import com.base.common.CommonUtils;
import com.base.common.StorageManager;
import com.base.components.StatusReceiver;
import com.base.dialog.GpAdDialog;
import com.base.dialog.NavigationHelper;
import com.base.dialog.NotificationDialog;
import com.base.dialog.TextSizeDialog;
import com.base.util.AppDirectory;
import com.base.util.CryptoUtil;
import com.base.util.DebugLog;
import com.base.util.NetworkUtil;
import com.base.util.RateHelper;
import com.base.util.ToastHelper;
import com.drawer.events.DrawerCallbacks;
import com.drawer.events.DrawerStateListener;
import com.extended.publish.PublishChecker;
import com.extended.retrofit.api.ApiCallback;
import com.extended.retrofit.api.ApiClient;
import com.extended.retrofit.data.DatabaseHelper;
import com.extended.retrofit.data.Group;
import com.extended.retrofit.data.Video;
import com.extended.retrofit.scraper.PlaylistCallback;
import com.extended.retrofit.scraper.PlaylistScraper;
import com.extended.retrofit.scraper.VideoCallback;
import com.extended.retrofit.scraper.VideoScraper;
import com.fragment.FragmentCallbacks;
import com.fragment.VideoListFragment;
import com.materialsearchview.MaterialSearchView;
import com.materialsearchview.SearchQueryListener;
import com.materialsearchview.SearchResultListener;
import com.materialsearchview.SearchStateListener;
import com.materialsearchview.SearchViewManager;
import com.materialsearchview.SuggestionClickListener;
import com.materialsearchview.SuggestionLongClickListener;
import com.materialsearchview.VoiceSearchListener;
import com.materialsearchview.db.SearchItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ssa.hsong.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements AdListener,
        DrawerCallbacks, FragmentCallbacks, SearchResultListener {

    /**
     * Loaded in onCreate from the bundled font asset; being static, it is shared by every instance
     * and keeps the last loaded value.
     */
    public static Typeface typeface;
    public static boolean isAdEnabled = true;
    /**
     * Process-wide singleton; onCreate initialises it before the profile image is displayed
     * through it.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once in the static block below and used for every image this class loads.
     */
    public static DisplayImageOptions displayOptions;
    /**
     * Set in onCreate from the package scan in isYoutubeInstalled().
     */
    public boolean isYoutubeInstalled;
    public Toolbar toolbar;
    /**
     * Group whose videos the fragment shows; null until LoadDrawerTask selects the first group,
     * and openGalleryFragment dereferences it.
     */
    public Group selectedGroup;
    /**
     * Replaced by a new instance on each openGalleryFragment call.
     */
    VideoListFragment videoFragment;
    public boolean searchActive;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    DrawerStateListener drawerListener;
    DrawerAdapter drawerAdapter;
    DatabaseHelper dbHelper;
    TextSizeDialog textSizeDialog;
    ImageView profileImage;
    LinearLayout searchViewContainer;
    /**
     * Fixed-size list produced by Arrays.asList in onCreate; scrapePlaylist indexes it with
     * playlistIndex.
     */
    List<String> playlistIds;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ArrayList<Group> drawerGroups;
    private AdManager adManager;
    /**
     * Keeps onResume from starting a second LoadDrawerTask while the adapter is still empty, for
     * example when the activity resumes again before the first load finishes.
     */
    private boolean drawerLoadStarted = false;
    /**
     * Current fragment seen as a NavigationHelper; the text-size menu hands it to the dialog, and
     * it is null until a fragment has been opened.
     */
    NavigationHelper textSize;
    SearchViewManager searchViewManager;
    /**
     * Position in playlistIds of the playlist request in flight; scrapePlaylist reads this field,
     * not its own argument, to choose the id.
     */
    int playlistIndex;
    /**
     * Count of finished video requests, whether they succeeded or failed; it also selects the next
     * id in PlaylistScraper.videoIds.
     */
    int scrapeindex = 0;

    static {
        // Shared load settings: cache in memory and on disk, clear the view before loading, and
        // show the profile drawable for an empty URI, on failure and while loading.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.resetViewBeforeLoading(true);
        builder.showImageForEmptyUri(R.drawable.ic_profile);
        builder.showImageOnFail(R.drawable.ic_profile);
        builder.showImageOnLoading(R.drawable.ic_profile);
        displayOptions = builder.build();
    }

    // Encrypts the text with the asset password; returns null on failure.
    private static String encryptText(String text, Context context) {
        String encrypted = null;
        try {
            // The key text comes from a string resource; only GeneralSecurityException is caught,
            // so other runtime errors from CryptoUtil propagate to the caller.
            encrypted = CryptoUtil.encrypt(context.getResources().getString(R.string.asset_password), text);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    // Encrypts every "data" file below the folder in place and returns the paths of those files.
    private List<String> encryptDataFiles(String folder, MainActivity activity) {
        List<String> filesList = new ArrayList<String>();
        File file = new File(folder);
        // A path that does not exist or is a plain file gives an empty list without touching
        // anything.
        if (!file.isDirectory()) {
            return filesList;
        }
        for (File child : file.listFiles()) {
            String text = null;
            // Only the name prefix is tested, after lower-casing, so both "Data.json" and
            // "database" match, while a directory whose name starts with "data" also takes this
            // branch and is not walked.
            if (child.getName().toLowerCase().startsWith("data")) {
                // The plain text is read before the file is truncated; readFileText returns "" if
                // reading fails, so the step still goes ahead.
                text = readFileText(child);
                PrintWriter writer = null;
                try {
                    // Opening a PrintWriter on the file truncates it; if it cannot be opened, the
                    // file is left as it was and is not added to the list.
                    writer = new PrintWriter(child);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }

                // Printing nothing and closing leaves the file empty before the encrypted text is
                // written.
                writer.print("");

                writer.close();

                text = encryptText(text, activity);
                try {
                    // Any error while writing the encrypted text is swallowed, and the file is
                    // still added to the returned list.
                    FileOutputStream stream = new FileOutputStream(child);
                    OutputStreamWriter streamWriter = new OutputStreamWriter(stream);
                    streamWriter.append(text);
                    streamWriter.close();
                    stream.close();

                } catch (Exception e) {

                }
                // The recorded path joins folder and name with no separator added; recursive calls
                // pass a folder that already ends in '/'.
                filesList.add(folder + child.getName());
            } else {
                if (child.isDirectory()) {
                    // Nested folders are walked depth-first, and their results are appended after
                    // the entries found so far.
                    filesList.addAll(encryptDataFiles(folder + '/' + child.getName() + '/', activity));
                }
            }
        }
        return filesList;
    }

    /**
     * Builds a new fragment for selectedGroup, passes optional arguments, and replaces whatever is
     * in container_body, tagged by the fragment's class name.
     */
    private void openGalleryFragment(Bundle arguments) {

        videoFragment = new VideoListFragment();
        videoFragment.group = selectedGroup;
        // Points the text-size dialog at the new fragment so later size changes reach the visible
        // list.
        textSize = videoFragment;
        // Concatenating "" turns a null name into the text "null" instead of failing.
        videoFragment.title = selectedGroup.name + "";
        if (arguments != null) {
            videoFragment.setArguments(arguments);
        }
        // commitAllowingStateLoss lets the replace happen even after state has been saved, for
        // example when LoadDrawerTask finishes while the activity is in the background.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.container_body, videoFragment, videoFragment.getClass().getName())
                .commitAllowingStateLoss();
        // Requests storage-write and network-state permissions with request code 1 each time
        // content is opened; this class has no handler for the result.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NETWORK_STATE}, 1);
    }

    // Recreates the scrap folder, removes duplicate video ids and starts scraping the first video.
    private void startVideoScraping() {
        File file = new File(StorageManager.getInstance(this).getRootPath() + File.separator
                + getString(R.string.youtube_data_scrap_folder));
        // Deleting the old folder first means mkdir creates an empty one, so output from earlier
        // runs is cleared.
        if (file.exists()) {
            doDeleteDir(file);
        }
        file.mkdir();
        if (PlaylistScraper.videoIds != null && PlaylistScraper.videoIds.size() > 0) {
            // The HashSet drops repeats but does not keep order; for ids [a, b, a], two ids
            // remain, in the set's iteration order.
            Set<String> uniqueIds = new HashSet<>();
            uniqueIds.addAll(PlaylistScraper.videoIds);
            PlaylistScraper.videoIds.clear();
            PlaylistScraper.videoIds.addAll(uniqueIds);
            // Only the first request starts here; scrapeVideo's callbacks chain the rest one at a
            // time.
            scrapeVideo(PlaylistScraper.videoIds.get(0));
        }
    }

    /**
     * Sends one video request; its callback advances scrapeindex and sends the next, so requests
     * run one after another.
     */
    private void scrapeVideo(String videoId) {
        VideoScraper scraper = VideoScraper.getInstance(this);
        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onSuccess(Object string) {
                // Success and failure take the same path, so a failed video does not stop the
                // chain; with three ids, requests go to ids[0], ids[1] and ids[2], then the toast
                // appears.
                scrapeindex++;
                if (scrapeindex < PlaylistScraper.videoIds.size()) {
                    scrapeVideo(PlaylistScraper.videoIds.get(scrapeindex));
                } else {
                    ToastHelper.show(MainActivity.this, "Data Scraping successful");
                }
            }

            @Override
            public final void onFailure() {
                scrapeindex++;
                if (scrapeindex < PlaylistScraper.videoIds.size()) {
                    scrapeVideo(PlaylistScraper.videoIds.get(scrapeindex));
                } else {
                    // This message is shown at the end even when every request failed.
                    ToastHelper.show(MainActivity.this, "Data Scraping successful");
                }

            }
        };
        // Request values: the video id, the parts to fetch, and the API key from a string
        // resource.
        String[] params = new String[3];
        params[0] = videoId;
        params[1] = "snippet,contentDetails,status";
        params[2] = getString(R.string.youtube_api);
        // VideoCallback receives the scraper and this callback; the callback decides whether
        // another request follows.
        ApiClient.create("https://www.googleapis.com/youtube/v3").
                getVideo(params[0], params[1], params[2], new VideoCallback(scraper, callback));
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be removed, leaving the
     * remaining entries in place.
     */
    private static boolean doDeleteDir(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = doDeleteDir(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file, or a directory already emptied, this delete gives the result.
        return file.delete();
    }

    /**
     * Reads the file as UTF-8 lines and ends each one with "\n", so "\r\n" endings become "\n" and
     * a final newline is added even if the file lacked one.
     */
    private static String readFileText(File file) {
        String result = "";
        try {
            FileInputStream stream = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            stream.close();

            // The result is assigned only after the whole file has been read, so any exception
            // returns "" instead of partial text.
            result = sb.toString();

        } catch (FileNotFoundException e) {

        } catch (UnsupportedEncodingException e) {

        } catch (IOException e) {

        }

        return result;
    }

    /**
     * Requests one playlist; on success it requests the next playlist, and after the last one it
     * starts video scraping.
     */
    private void scrapePlaylist(final int index) {
        PlaylistScraper scraper = PlaylistScraper.getInstance();
        final ApiCallback callback = new ApiCallback() {

            @Override
            public final void onSuccess(Object obj) {
                // index is used only in this log line; the request itself is chosen by the
                // playlistIndex field.
                DebugLog.log(this, "Success on api called end" + index);
                playlistIndex++;
                if (playlistIndex < playlistIds.size()) {
                    scrapePlaylist(playlistIndex);
                    DebugLog.log(this, "Success on api called end recall");
                } else {
                    startVideoScraping();
                    ToastHelper.show(MainActivity.this, "Data Scraping started");
                }
            }

            @Override
            public final void onFailure() {
                // A failure ends the chain here: later playlists are not requested and video
                // scraping never starts.
                ToastHelper.show(MainActivity.this, "1.Check your internet connection or\n 2.wrong playlist Id or \n 3.wrong api key ");
            }
        };
        // Request values: part "snippet", the value "50", the current playlist id, and the API
        // key; the same array is also passed to PlaylistCallback.
        String[] params = new String[4];
        params[0] = "snippet";
        params[1] = "50";
        params[2] = playlistIds.get(playlistIndex);
        params[3] = getString(R.string.youtube_api);
        ApiClient.create("https://www.googleapis.com/youtube/v3").
                getPlaylist(params[0], params[1], params[2], params[3], new PlaylistCallback(scraper, callback, params));

    }

    /**
     * Scans every installed application, including those flagged as uninstalled but still holding
     * data, for the official YouTube package name.
     */
    private boolean isYoutubeInstalled() {
        PackageManager pm = getPackageManager();

        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA
                | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_UNINSTALLED_PACKAGES);
        boolean youtubeInstalled = false;
        // The loop does not stop at a match; the result is the same either way.
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.google.android.youtube")) {
                youtubeInstalled = true;
            }
        }

        return youtubeInstalled;
    }

    private void backPressedMethod() {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments on the back stack are popped before any drawer or exit handling.
        if (fm.getBackStackEntryCount() > 0) {
            Log.i("MainActivity", "popping backstack");
            fm.popBackStack();
        } else {
            // When ad checking on exit is enabled and the database has stored ads, back opens the
            // ad dialog even if the drawer is open.
            if (AppConfig.checkGpAdOnExit) {
                DatabaseHelper helper = new DatabaseHelper(this);
                // getGpAdCount is queried twice, once for the log and once for the decision.
                DebugLog.log(this, "getGpAddCount():" + helper.getGpAdCount());
                if (helper.getGpAdCount() > 0) {
                    new GpAdDialog(this).show();
                } else if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                } else {
                    showExitDialog();
                }
            } else {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                } else {
                    showExitDialog();
                }
            }
        }
    }

    /**
     * Called from onCreate and again from onAdReady; when offline, the banner is hidden instead of
     * loaded.
     */
    private void setupAdBanner() {
        if (NetworkUtil.isOnline(this)) {
            adManager.showBanner((LinearLayout) findViewById(R.id.llAdView));
            setAdVisibility(View.VISIBLE);
        } else {
            setAdVisibility(View.GONE);
        }

    }

    private void showExitDialog() {

        // The dialog is not cancelable, so back or an outside tap does nothing; only "Yes"
        // finishes the activity.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppCompact_Dialog_Alert);
        alertDialog.setTitle("Confirm Exit");
        alertDialog
                .setMessage("Do you really want to exit")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
        alertDialog.create().show();
    }

    /**
     * Expects {"groups":[{"name":...,"books":[{"youtube_id","title","duration"}]}]}; each group's
     * array index becomes its id and its "group"+index key, and its videos point to that same
     * index.
     */
    private void importGroupsFromJson() {
        try {
            String jsonData = readAssetJson();
            if (jsonData == null) {
                return;
            }
            JSONObject jsonRootObject = new JSONObject(jsonData);
            JSONArray groups = jsonRootObject.getJSONArray("groups");
            DebugLog.log(this, "start ");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                String nameGroup = group.getString("name");
                DebugLog.log(this, "nameGroup start " + nameGroup);
                // For example, the second group in the file gets id 1 and key "group1", and its
                // books are inserted as videos of group 1.
                dbHelper.insertGroup(new Group(i, nameGroup, "group" + i));
                DebugLog.log(this, "Group insert " + nameGroup);
                JSONArray books = group.getJSONArray("books");
                DebugLog.log(this, nameGroup + books.length());
                for (int j = 0; j < books.length(); j++) {
                    JSONObject book = books.getJSONObject(j);

                    String idVideo = book.getString("youtube_id");
                    String bookTitle = book.getString("title");
                    String bookDuration = book.getString("duration");
                    // The thumbnail is the YouTube high-quality still for the video id.
                    String thumnail = "https://img.youtube.com/vi/" + idVideo + "/hqdefault.jpg";
                    dbHelper.insertVideo(new Video(i, bookTitle.trim(), idVideo.trim(),
                            bookDuration.trim(), thumnail));
                    DebugLog.log(this, "name of sub " + bookTitle);
                }

                DebugLog.log(this, "name of group " + nameGroup);

            }

            DebugLog.log(this, "Asset creation complete");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads data.json from assets into a buffer sized by available(), filling it with a single
     * read call.
     */
    private String readAssetJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("data.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();


            json = new String(buffer, "UTF-8");
            // When the asset is configured as encrypted, the whole text is decrypted with the
            // password from resources.
            if (AppConfig.assetEncrypted) {
                json = CryptoUtil.decrypt(getResources().getString(R.string.asset_password), json);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public final void setAdVisibility(int visibility) {
        adManager.setBannerVisibility(visibility);
    }

    /**
     * drawerId is the group's position in table order, which is its id; the drawer may be reversed,
     * so the group is looked up by id. The old group is deselected before the new one is selected,
     * so only one stays flagged.
     */
    @Override
    public final void onSearchResultClick(SearchItem searchResult) {
        Bundle args = new Bundle();
        // These arguments tell the new fragment that it was opened from search, and which group,
        // entry, page and section to show.
        args.putBoolean(VideoListFragment.ARG_FROM_SEARCH, true);
        args.putInt("drawer_id", searchResult.drawerId);

        args.putInt("entry_id", searchResult.entryId);
        args.putInt("page_id", searchResult.pageId);
        args.putInt("page_section_id", searchResult.pageSectionId);
        searchActive = false;
        selectedGroup.selected = false;
        // If no group has the result's id, selectedGroup stays the old group and is flagged again
        // below.
        for (Group group : drawerGroups) {
            if (group.id == searchResult.drawerId) {
                selectedGroup = group;
            }
        }
        selectedGroup.selected = true;
        // Redraws the drawer so the highlight follows the newly selected group.
        drawerAdapter.notifyDataSetChanged();
        openGalleryFragment(args);
    }

    /**
     * Ad-manager callback; repeats the banner setup once an ad is ready.
     */
    @Override
    public final void onAdReady() {
        setupAdBanner();
    }

    @Override
    public final void onStatusUpdate() {

        // Each call registers a new receiver instance on the application context and then
        // schedules it.
        StatusReceiver statusReceiver = new StatusReceiver();
        statusReceiver.register(getApplicationContext());
        StatusReceiver.schedule(getApplicationContext());

    }

    @Override
    public final void onShowInterstitial() {
        // The interstitial is requested only while a network connection is available.
        DebugLog.log(this, "Show In add");
        if (NetworkUtil.isOnline(this)) {
            adManager.showInterstitial();
        }
    }


    @Override
    public final void onDrawerItemClick() {
        DebugLog.log(this, "OnDrawerItemClickListener itemId: ");
        // The fragment for the new selection is opened in onDrawerClosed, not here.
        drawerLayout.closeDrawers(false);
    }

    @Override
    public final void onDrawerClosed() {
        DebugLog.log(this, "OnDrawerClosedListener itemId: ");
        openGalleryFragment(null);
    }

    /**
     * Reached from the profile image tap and from the gallery menu item.
     */
    public final void openGallery() {
        Intent intent = new Intent(MainActivity.this, ImageSliderActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 42 is the voice search request code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && requestCode == 42 && resultCode == RESULT_OK) {
            // Only the first recognition result is used; it is placed in the search box with the
            // caret at the end and also stored as the current query.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    MaterialSearchView searchView = searchViewManager.searchView;
                    searchView.searchEditText.setText(searchWrd);
                    if (searchWrd != null) {
                        searchView.searchEditText.setSelection(searchView.searchEditText.length());
                        searchView.currentQuery = searchWrd;
                    }
                }
            }
        } else {
            // Every other result, including a cancelled voice search, goes to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // An open search view takes the back press first; below API 14 there is no search
            // view, so back goes straight to the normal handling.
            if (searchViewManager.searchView.isOpen) {
                searchViewManager.searchView.closeSearch();
            } else {
                backPressedMethod();
            }
        } else {
            backPressedMethod();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the theme's up indicator unless a custom one is set, then syncs the toggle.
        ActionBarDrawerToggle toggle = this.drawerToggle;
        if (!toggle.hasCustomUpIndicator) {
            toggle.homeAsUpIndicator = toggle.getThemeUpIndicator();
        }
        toggle.syncState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Constructed before any AppConfig flag is read below.
        new AppConfig(this);

        if (AppConfig.passwordProtectionMode) {
            AppDirectory.create(getApplicationContext(), getResources().getString(R.string.app_name));
        }

        dbHelper = new DatabaseHelper(this);
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // Ensures table_run_status has one row, with id 0, all flags 0 and notification time "0";
        // an insert failure is only logged.
        Cursor cursor = readableDatabase.rawQuery("select * from table_run_status", null);
        cursor.moveToFirst();
        if (cursor.getCount() <= 0) {
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", Integer.valueOf(0));
            contentValues.put("app_first_run", Integer.valueOf(0));
            contentValues.put("gp_ad_frist_time_download", Integer.valueOf(0));
            contentValues.put("last_notification_time", "0");
            contentValues.put("is_published", Integer.valueOf(0));
            try {
                writableDatabase.insertOrThrow("table_run_status", null, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        // While the published flag is 0, the publish check runs on every launch.
        if (this.dbHelper.getRunStatus("is_published") == 0) {
            PublishChecker publishChecker = new PublishChecker(this);
            getResources().getString(R.string.end_point);
            publishChecker.check(null);
        }
        textSizeDialog = new TextSizeDialog(this);
        searchViewContainer = (LinearLayout) findViewById(R.id.searchViewContainer);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The manager is a static singleton, so its search view outlives this activity and is
            // built and wired only the first time.
            if (SearchViewManager.instance == null) {
                SearchViewManager.instance = new SearchViewManager(this);
            }
            searchViewManager = SearchViewManager.instance;
            SearchViewManager searchManager = this.searchViewManager;
            if (searchManager.searchView == null) {
                searchManager.searchView = new MaterialSearchView(searchManager.context);
                searchManager.searchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                final Context context = searchManager.context;
                searchManager.searchView.setOnQueryTextListener(new SearchQueryListener(searchManager));
                searchManager.searchView.setSearchViewListener(new SearchStateListener(searchManager));
                searchManager.searchView.setOnItemClickListener(new SuggestionClickListener(searchManager));
                MaterialSearchView searchView = searchManager.searchView;
                Drawable background = searchView.searchBar.getBackground();
                // Only a plain colour background can be adjusted; any other drawable is left as it
                // is.
                if (background instanceof ColorDrawable) {
                    int color = MaterialSearchView.adjustColor(((ColorDrawable) background).getColor());
                    searchView.searchBar.setBackgroundColor(color);
                }
                searchManager.searchView.setHintTextColor(ContextCompat.getColor(context, R.color.text1_40_percent_inverse));
                searchManager.searchView.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbarColor));
                searchManager.searchView.setTextColor(ContextCompat.getColor(context, R.color.text1_95_percent_inverse));
                searchManager.searchView.setOnItemLongClickListener(new SuggestionLongClickListener(searchManager, context));
                searchManager.searchView.setOnVoiceClickedListener(new VoiceSearchListener(searchManager, context));
                // History is off; suggestions come from the database rows loaded just below.
                searchManager.searchView.setShouldKeepHistory(false);
                List<SearchItem> items = new DatabaseHelper(context).getSearchItems();
                searchManager.searchView.addSuggestions(items);
            }
            // Places the shared view in this layout; onPause removes it and onResume attaches it
            // again.
            searchViewManager.attachTo((ViewGroup) findViewById(R.id.searchViewContainer));
        } else {
            searchViewContainer.setVisibility(View.GONE);
        }
        StorageManager.getInstance(this).setEnabled(false);
        // Initialised before the profile image below is displayed.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        typeface = Typeface.createFromAsset(getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");
        recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        // This activity is passed both as the context and as the AdListener that receives
        // onAdReady and the other ad callbacks.
        adManager = AdManagerFactory.getInstance(this).create(this, this, getString(R.string.ad_banner_unit_id), getString(R.string.ad_inter_unit_id), AppConfig.adTestMode);
        profileImage = (ImageView) findViewById(R.id.ivProfile);
        if (AppConfig.showProfileImage) {
            // The profile image is shown once the app is marked published, or right away when the
            // config does not require waiting for publication.
            if (dbHelper.getRunStatus("is_published") == 1 || !AppConfig.profileImageAfterPublish) {
                imageLoader.displayImage(AppConfig.profileImageUrl, profileImage, displayOptions);
                if (AppConfig.profileImageUrl != null && AppConfig.profileImageUrl.length() > 0) {
                    // A non-empty profile URL is also stored as an image row with id 0.
                    dbHelper.insertImage("image gallery", AppConfig.profileImageUrl, 0L, null);
                }

            }
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    openGallery();
                }
            });

        } else {
            profileImage.setVisibility(View.GONE);
        }

        // Starts empty; LoadDrawerTask replaces this list and the adapter's groups when it
        // finishes.
        drawerGroups = new ArrayList<>();
        drawerListener = new DrawerStateListener(this);
        drawerAdapter = new DrawerAdapter(this, drawerGroups, drawerListener);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(getResources().getColor(R.color.toolbarColor));

        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon; onPostCreate and
        // onConfigurationChanged keep its state in step.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        // A transparent scrim leaves the content fully visible while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        searchViewManager.searchView.addSuggestions(dbHelper.getSearchItems());
        // Rating thresholds for install days and launch count come from AppConfig; the launch is
        // recorded before the dialog check.
        RateHelper.init(new RateHelper.Config(AppConfig.rateInstallDays, AppConfig.rateLaunchTimes));
        RateHelper.onStart(this);
        RateHelper.showRateDialogIfNeeded(this);

        if (AppConfig.passwordProtectionMode) {
            // Runs on every create while password-protection mode is on, re-encrypting whatever
            // "data" files are in the asset folder.
            new ProtectFilesTask(this).execute();
        }
        isYoutubeInstalled = isYoutubeInstalled();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_subgroup", null);
        c.moveToFirst();
        // data.json is imported only when table_subgroup has no rows, so later launches reuse the
        // stored data.
        if (c.getCount() <= 0) {
            importGroupsFromJson();
        }
        c.close();
        setupAdBanner();
        if (AppConfig.scrapeYoutubeData && AppConfig.playlistIds != null && AppConfig.playlistIds.length() > 0) {
            String ids = AppConfig.playlistIds;
            List<String> emptyList = new ArrayList<>();
            // The ids are split on commas and the spaces after them. Arrays.asList returns a
            // fixed-size list.
            playlistIds = ids != null && ids.length() > 0 ? Arrays.asList(ids.split(",\\s*")) : emptyList;
            if (playlistIds.size() > 0) {
                playlistIndex = 0;
                // Starts the playlist chain at the first id; each success callback moves on to the
                // next.
                scrapePlaylist(playlistIndex);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Releases the shared search view before the ad manager is destroyed and the activity
            // is torn down.
            searchViewManager.searchView.release();
        }
        adManager.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every case falls through to the super call, so the returned value comes from the default
        // handling.
        switch (menuItem.getItemId()) {
            case R.id.action_five_star:
                CommonUtils.rateApp(this);
                break;
            case R.id.action_more_app:
                CommonUtils.showMoreApps(getString(R.string.app_developer_name), this);
                break;
            case R.id.action_notification:
                new NotificationDialog(this).show();
                break;


            case R.id.action_open_gallery:
                openGallery();
                break;
            case R.id.action_search:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Drawers close first so the search view opens over the content.
                    drawerLayout.closeDrawers(false);
                    MaterialSearchView searchView = searchViewManager.searchView;
                    if (!searchView.isOpen) {
                        // Opening clears the previous text and focuses the field; an already open
                        // view is left as it is.
                        searchView.searchEditText.setText("");
                        searchView.searchEditText.requestFocus();
                        if (searchView.animateOpen) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                searchView.searchLayout.setVisibility(View.VISIBLE);
                                View revealView = searchView.revealView;
                                int width = revealView.getWidth();
                                int centerY = revealView.getHeight() / 2;
                                // The reveal starts at the right edge, halfway down; for a
                                // 1080×112 view, the centre is (1080, 56) and the end radius is
                                // hypot(1080, 56) ≈ 1081.5.
                                Animator animator = ViewAnimationUtils.createCircularReveal(revealView, width, centerY, 0.0F,
                                        (float) Math.hypot(width, centerY));
                                animator.setDuration(250L);
                                revealView.setVisibility(View.VISIBLE);
                                animator.start();
                            } else {
                                View searchLayout = searchView.searchLayout;
                                searchLayout.setVisibility(View.VISIBLE);
                                searchLayout.setAlpha(0.0F);
                                // Before Lollipop, a 150 ms fade-in replaces the circular reveal.
                                ViewCompat.animate(searchLayout).alpha(1.0F).setDuration(150L).setListener(null);
                            }
                        } else {
                            searchView.searchLayout.setVisibility(View.VISIBLE);
                        }
                        // The open flag is set here, after the layout change, not by the search
                        // view itself.
                        searchView.isOpen = true;
                    }
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                break;
            case R.id.action_textSize:
                // A new dialog is built for each tap and pointed at the current fragment; textSize
                // is null if no fragment has been opened yet.
                textSizeDialog = new TextSizeDialog(this);
                textSizeDialog.navigationHelper = textSize;
                textSizeDialog.show();

                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SearchViewManager searchManager = searchViewManager;
            // Detaches the shared search view so it is not left in this activity's view tree while
            // paused.
            if (searchManager.searchView.getParent() != null) {
                ((ViewGroup) searchManager.searchView.getParent()).removeView(searchManager.searchView);
            }
        }
        adManager.pause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon with the drawer state restored during creation.
        drawerToggle.syncState();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The search item is hidden below API 14, where no search view is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            menu.findItem(R.id.action_search).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            searchViewManager.attachTo(searchViewContainer);
            // This activity receives search-result clicks while it is resumed.
            searchViewManager.resultListener = this;
            searchViewManager.searchView.refresh();
        }
        // Loading starts only while the drawer is empty and no load has started in this instance.
        if (drawerAdapter.getItemCount() == 0) {
            if (!drawerLoadStarted) {
                drawerLoadStarted = true;
                new LoadDrawerTask(this).execute();
            }
        }
        adManager.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads groups on a background thread and publishes them to the drawer on the UI thread,
     * behind a non-cancelable spinner.
     */
    final class LoadDrawerTask extends
            AsyncTask<Void, Integer, String> {

        ProgressDialog progressDialog;

        MainActivity activity;

        ArrayList<Group> groups;

        public LoadDrawerTask(MainActivity activity) {
            // Runs on the UI thread when the task is created, resetting the shared list before the
            // background work fills it.
            drawerGroups = new ArrayList<>();
            this.activity = activity;
            groups = new ArrayList<>();
        }

        // Reads the groups; on first run also fills the search table and video data, then orders the drawer.
        private String loadGroups() {
            int i = 0;
            // A value of 0 marks the first run; only then are search rows, video counts and
            // thumbnails written.
            int appFirstRun = dbHelper.getRunStatus("app_first_run");
            ArrayList<Group> groupList = new ArrayList<>();
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from table_group", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Group group = new Group();
                group.id = cursor.getInt(cursor.getColumnIndex(DatabaseHelper.GROUP_ID_COLUMN));
                group.name = cursor.getString(cursor.getColumnIndex(DatabaseHelper.GROUP_NAME_COLUMN));
                groupList.add(group);
                cursor.moveToNext();
            }
            cursor.close();
            // Search rows use each group's position in this list and each video's position in its
            // group, not their database ids.
            for (int groupIndex = 0; groupIndex < groupList.size(); groupIndex++) {
                ArrayList<Video> videos = dbHelper.getVideos(groupList.get(groupIndex).id);
                for (int videoIndex = 0; videoIndex < videos.size(); videoIndex++) {
                    if (appFirstRun == 0) {
                        SearchItem searchItem = new SearchItem();
                        searchItem.drawerId = groupIndex;
                        searchItem.entryId = videoIndex;
                        searchItem.pageSectionId = 99999;
                        searchItem.hint = videos.get(videoIndex).title;
                        searchItem.imageUrl = videos.get(videoIndex).thumbnailUrl;
                        MaterialSearchView searchView = searchViewManager.searchView;
                        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                        // Looks for an existing row with the same ids so repeat runs do not add
                        // the same suggestion twice.
                        Cursor searchCursor = readableDatabase.rawQuery("select * from table_search where drawer_id = " + searchItem.drawerId
                                + " AND entry_id = " + searchItem.entryId + " AND page_section_id = " + searchItem.pageSectionId
                                + " AND page_id = " + searchItem.pageId, null);
                        searchCursor.moveToFirst();
                        if (searchCursor.getCount() <= 0) {
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("drawer_id", Integer.valueOf(searchItem.drawerId));
                            contentValues.put("entry_id", Integer.valueOf(searchItem.entryId));
                            contentValues.put("page_section_id", Integer.valueOf(searchItem.pageSectionId));
                            contentValues.put("hint", searchItem.hint);
                            contentValues.put("page_id", Integer.valueOf(searchItem.pageId));
                            contentValues.put("image_url", searchItem.imageUrl);
                            try {
                                // A row that clashes on a unique key replaces the old one.
                                writableDatabase.insertWithOnConflict("table_search", null, contentValues,
                                        SQLiteDatabase.CONFLICT_REPLACE);
                                searchView.addSuggestion(searchItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        searchCursor.close();
                        // Two values from CommonUtils.randomNumber are stored as the counts for
                        // each video on first run.
                        int firstRandom = CommonUtils.randomNumber();
                        int secondRandom = CommonUtils.randomNumber();
                        dbHelper.setVideoCounts(videos.get(videoIndex).id, firstRandom, secondRandom);
                        String thumbnailUrl = "https://img.youtube.com/vi/" + videos.get(videoIndex).youtubeId + "/hqdefault.jpg";
                        if (thumbnailUrl != null && thumbnailUrl.length() > 0) {
                            // The thumbnail is stored as an image row tagged with the video's
                            // title and id.
                            dbHelper.insertImage(videos.get(videoIndex).title, thumbnailUrl, videos.get(videoIndex).id, null);
                        }
                    }
                }
                // Every group is kept for the drawer, whether or not this is the first run.
                groups.add(groupList.get(groupIndex));
            }
            if (appFirstRun == 0) {
                // The flag is set only after the loop, so a first run cut short before this point
                // is repeated on the next launch.
                dbHelper.setRunStatus("app_first_run", 1);
            }
            if (AppConfig.reverseGroupOrder) {
                // Plain reversal: [A, B, C] becomes [C, B, A].
                int source = groups.size() - 1;
                for (int remaining = groups.size() - 1; remaining >= 0; remaining--) {
                    drawerGroups.add(groups.get(source));
                    source--;
                }
            } else if (AppConfig.splitReverseGroupOrder) {
                // Each half is reversed in place: with five groups, half is 2, so the first loop
                // adds indexes 1, 0 and the second adds 4, 3, 2, giving [B, A, E, D, C].
                int size = groups.size();
                int half = size / 2;
                int firstSource = half - 1;
                for (int remaining = half - 1; remaining >= 0; remaining--) {
                    drawerGroups.add(groups.get(firstSource));
                    firstSource--;
                }
                int secondSource = size - 1;
                for (int remaining = size - 1; remaining > half - 1; remaining--) {
                    drawerGroups.add(groups.get(secondSource));
                    secondSource--;
                }
            } else {
                // Default order keeps the database order; i starts at 0 from its declaration.
                for (; i < groups.size(); i++) {
                    drawerGroups.add(groups.get(i));
                }
            }
            return "asset password protection completed!! Do not run project again!!!";
        }

        @Override
        protected String doInBackground(Void... params) {
            // The database work happens here, off the UI thread.
            return loadGroups();
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            DebugLog.log(this, "drawer size: " + drawerGroups.size());
            // The adapter, layout manager and drawer listener are installed only now, so
            // drawer-close events cannot open content before groups exist.
            drawerAdapter.groups = drawerGroups;
            drawerAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(drawerAdapter);
            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            drawerLayout.addDrawerListener(drawerListener);
            // The first group in drawer order is selected, so the reversed orders change which
            // group opens first.
            if (drawerGroups.size() > 0) {
                selectedGroup = drawerGroups.get(0);
                selectedGroup.selected = true;
            }

            // The drawer opens on the left and the spinner closes; content opens only if a group
            // was found.
            drawerLayout.openDrawer(Gravity.LEFT);
            progressDialog.dismiss();
            if (selectedGroup != null) {
                openGalleryFragment(null);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A non-cancelable spinner blocks input until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading.....wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // The task never publishes progress, so this does nothing beyond the default.
            super.onProgressUpdate(values);

        }
    }

    /**
     * Runs encryptDataFiles on a background thread, with a blocking spinner shown on the UI thread. The
     * returned path list is not used.
     */
    final class ProtectFilesTask extends
            AsyncTask<Void, Integer, String> {


        ProgressDialog progressDialog;
        MainActivity activity;

        public ProtectFilesTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(Void... params) {
            // The folder walked is the storage root joined with the asset folder name from
            // resources.
            encryptDataFiles(StorageManager.getInstance(MainActivity.this).getRootPath() + "/" + getResources().getString(R.string.asset_folder_name_in_sd_card), activity);
            return "asset password protection completed!! Do not run project again!!!";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The spinner is dismissed, and the fixed completion message is shown as a toast.
            progressDialog.dismiss();
            ToastHelper.show(MainActivity.this, result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, so the user cannot interact while files are rewritten.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Password protection running.....wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // No progress is published, so this only calls the default.
            super.onProgressUpdate(values);

        }
    }
}
