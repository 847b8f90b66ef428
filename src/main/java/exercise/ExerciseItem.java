/*
 * Plain data record for one exercise entry, plus drag-card position fields.
 */
package exercise;

public class ExerciseItem {

    public String title;
    public int index;
    public int total;
    public boolean done;

    // drag-card position and target (DragCardFragment)
    public int x;
    public int y;
    public String target;
    public boolean placed;
}
