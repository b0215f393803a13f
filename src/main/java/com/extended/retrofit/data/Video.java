/*
 * One stored video row. The constructor leaves id and both counts at 0, and getVideos fills them
 * from table_subgroup.
 */
package com.extended.retrofit.data;

public class Video {
    public int id;
    public int groupId;
    public String title;
    public String youtubeId;
    public String duration;
    public String thumbnailUrl;
    public int viewCount;
    public int likeCount;

    public Video(int groupId, String title, String youtubeId, String duration, String thumbnailUrl) {
        this.groupId = groupId;
        this.title = title;
        this.youtubeId = youtubeId;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
    }
}
