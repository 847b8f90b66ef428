package advert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The version rule that the update prompt and the advert filter rest on: segments
 * compare as numbers, and only a higher version counts as newer.
 */
public class HomeAdvertPresenterTest {

    @Test
    public void onlyAHigherVersionIsNewer() {
        assertTrue(HomeAdvertPresenter.isNewerVersion("2.10.0", "2.9.5"));
        assertTrue(HomeAdvertPresenter.isNewerVersion("3.0.0", "2.99.99"));
        assertTrue(HomeAdvertPresenter.isNewerVersion("2.9.6", "2.9.5"));
        assertFalse(HomeAdvertPresenter.isNewerVersion("2.9.5", "2.9.5"));
        assertFalse(HomeAdvertPresenter.isNewerVersion("2.9.4", "2.9.5"));
        assertFalse(HomeAdvertPresenter.isNewerVersion("1.99.99", "2.0.0"));
    }
}
