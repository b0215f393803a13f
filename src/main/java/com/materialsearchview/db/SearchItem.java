/*
 * Holds suggestion data. toString gives the hint, which the list adapter shows as the row text,
 * and the four ids identify the item's place.
 */
package com.materialsearchview.db;

/** A search suggestion: a video's title and where it stands (drawer group, entry in that group's list). */
public class SearchItem {
    public int drawerId;
    public int entryId;
    public int pageId;
    public int pageSectionId;
    public String hint;
    public String imageUrl;

    @Override
    public String toString() {
        return hint;
    }
}
