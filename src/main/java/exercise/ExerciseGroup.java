/*
 * Plain bean for a named, identified group of ExerciseBundle items, with a video URL and a
 * timestamps string; its accessors mirror the public fields.
 */
package exercise;

import java.util.List;

public class ExerciseGroup {

    public String id;
    public String name;
    public List<ExerciseBundle> items;
    public String videoUrl;
    /**
     * Kept as one unparsed String; nothing here splits or validates it.
     */
    public String timestamps;

    public List<ExerciseBundle> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setItems(List<ExerciseBundle> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(String timestamps) {
        this.timestamps = timestamps;
    }
}
