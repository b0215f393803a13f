/*
 * A search bar over a suggestion list. Typing refilters the stored suggestions by a
 * case-insensitive substring of their hint, and the adapter always shows filter(currentQuery).
 * Keyboard submit, gaining focus, closing and the voice button report to three listeners set from
 * outside. The back button calls closeSearch, which hides the layout, clears the text unless
 * history is kept, hides the keyboard and then reports the close. Suggestions are added once per
 * place and kept until release. The listeners are used without a null check, so they must be set
 * before the user can focus, submit, close or tap voice.
 */
package com.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import com.materialsearchview.db.SearchItem;
import com.ssa.hsong.R;
import java.util.ArrayList;
import java.util.List;

/** A search bar (close, text, voice) with the suggestions whose text holds the query listed below it. */
public class MaterialSearchView extends FrameLayout {
    public EditText searchEditText;
    /**
     * Mirrors the text box, and refresh filters by it.
     */
    public String currentQuery = "";
    public boolean isOpen;
    public boolean animateOpen = true;
    public View searchLayout, revealView, searchBar;
    /**
     * Holds all known suggestions in insertion order; the adapter holds only the current matches.
     */
    private final List<SearchItem> suggestions = new ArrayList<>();
    private final ArrayAdapter<SearchItem> adapter;
    private final ListView suggestionList;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private OnVoiceClickedListener voiceClickedListener;
    private boolean shouldKeepHistory;

    public MaterialSearchView(Context context) {
        super(context);
        inflate(context, R.layout.search_view, this);
        searchLayout = findViewById(R.id.searchLayout);
        searchBar = findViewById(R.id.searchBar);
        revealView = searchBar;
        searchBar.setBackgroundColor(context.getColor(R.color.toolbarColor));
        searchEditText = (EditText) findViewById(R.id.searchEditText);
        suggestionList = (ListView) findViewById(R.id.searchSuggestions);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        suggestionList.setAdapter(adapter);
        findViewById(R.id.searchBack).setOnClickListener(view -> closeSearch());
        findViewById(R.id.searchVoice).setOnClickListener(view -> voiceClickedListener.onVoiceClicked());
        // Only gaining focus reports an open; losing focus reports nothing, so every close goes
        // through closeSearch.
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                searchViewListener.onSearchViewOpened();
            }
        });
        // Every editor action submits, whatever its actionId, and returning true stops the default
        // handling of that action.
        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            queryTextListener.onQueryTextSubmit(searchEditText.getText().toString());
            return true;
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // This also runs for setText, so clearing the text in closeSearch refreshes the
                // list too.
                currentQuery = text.toString();
                refresh();
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
    }

    /** A colour 10% darker, alpha kept. */
    public static int adjustColor(int color) {
        // Integer math truncates each channel: 200 becomes 180, 255 becomes 229, and 0 stays 0.
        return Color.argb(Color.alpha(color), Color.red(color) * 9 / 10, Color.green(color) * 9 / 10, Color.blue(color) * 9 / 10);
    }

    public void closeSearch() {
        searchLayout.setVisibility(GONE);
        isOpen = false;
        if (!shouldKeepHistory) {
            // With history kept, the old query and its matches stay for the next open.
            searchEditText.setText("");
        }
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        // Called last, after the state above is reset, so the listener already sees isOpen false.
        searchViewListener.onSearchViewClosed();
    }

    /**
     * Matches are a case-insensitive substring test on hint, in insertion order; for example
     * "harv" matches "Harvest Dance". Submit takes the first match.
     */
    public List<SearchItem> filter(String query) {
        List<SearchItem> matches = new ArrayList<>();
        for (SearchItem item : suggestions) {
            if (item.hint.toLowerCase().contains(query.toLowerCase())) {
                matches.add(item);
            }
        }
        return matches;
    }

    public void refresh() {
        adapter.clear();
        // Clearing first means no old matches remain, and each call rescans every suggestion.
        adapter.addAll(filter(currentQuery));
    }

    public void addSuggestions(List<SearchItem> items) {
        for (SearchItem item : items) {
            addSuggestion(item);
        }
    }

    /** Adds the suggestion unless one for the same place is there already. */
    public void addSuggestion(SearchItem item) {
        // Identity is the four place ids. Hint and imageUrl are ignored, so the first item added
        // for a place wins. Each add scans the whole list, so adding n items costs about n squared
        // comparisons.
        for (SearchItem known : suggestions) {
            if (known.drawerId == item.drawerId && known.entryId == item.entryId && known.pageId == item.pageId
                    && known.pageSectionId == item.pageSectionId) {
                return;
            }
        }
        suggestions.add(item);
    }

    /** Drops the suggestions; the next activity adds them again. */
    public void release() {
        // currentQuery is kept, so a later refresh filters the newly added suggestions by the same
        // text.
        suggestions.clear();
        adapter.clear();
    }

    public void setHintTextColor(int color) {
        searchEditText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        searchEditText.setTextColor(color);
    }

    public void setShouldKeepHistory(boolean keep) {
        shouldKeepHistory = keep;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setOnVoiceClickedListener(OnVoiceClickedListener listener) {
        voiceClickedListener = listener;
    }

    /**
     * The listener's position indexes the filtered adapter, not the full suggestion list.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        suggestionList.setOnItemLongClickListener(listener);
    }

    public interface OnQueryTextListener {
        void onQueryTextSubmit(String query);
    }

    public interface SearchViewListener {
        void onSearchViewOpened();

        void onSearchViewClosed();
    }

    public interface OnVoiceClickedListener {
        void onVoiceClicked();
    }
}
