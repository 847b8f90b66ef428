package exercise;

/**
 * Plain holder; nothing here checks index against total.
 */
public class ExerciseItem {

    public String title;
    public int index;
    public int total;
    public boolean done;
}
