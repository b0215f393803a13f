/*
 * Drawer group record: id, name and key map to table_group, while selected is screen state only.
 */
package com.extended.retrofit.data;

public class Group {
    public int id;
    public String name;
    public String key;
    public boolean selected;

    public Group() {
    }

    public Group(int id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }
}
