/*
 * Subclass that adds nothing, so it behaves exactly like ExerciseActivity.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

public class AndroidOExerciseActivity extends ExerciseActivity {
}
