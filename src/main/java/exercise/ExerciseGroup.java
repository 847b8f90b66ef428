package exercise;

import java.util.List;

/**
 * A named group of exercise bundles. The fields are public, so the accessors add no checks.
 */
public class ExerciseGroup {

    public String id;
    public String name;
    public List<ExerciseBundle> items;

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
}
