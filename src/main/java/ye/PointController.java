package ye;

import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;

import loader.DataLoader;

/** Builds the pages of the special-effects point-read step (as DataLoader does for point-read). */
public class PointController {

    private final SpecialEffectsPointReadActivity activity;

    public PointController(SpecialEffectsPointReadActivity activity) {
        this.activity = activity;
    }

    public void loadPointItems() {
        DataLoader.buildPages(activity.answer.getRlt_data(), activity.stringItems, activity.stringPlayItems, false);
    }
}
