/*
 * Runs HttpRequester's two encrypted post methods against the test server that HomeTestSupport
 * starts once for the class. Each request is aimed at a page outside the API path, so the reply is
 * not JSON. Each test stores what its listener receives in an array captured by the lambda. It
 * then polls with waitFor until an error has arrived and checks that no parsed result came with
 * it.
 */
package app.net;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.response.NewspaperListResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A reply that is not JSON (here the server's privacy page, beside the API path) still ends in the listener's error branch. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpRequesterTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void postEncryptedJsonTellsListenerOfReplyThatIsNotJson() throws Exception {
        NewspaperListRequest request = new NewspaperListRequest();
        // The relative path ../privacy.html leaves the API directory, so the server answers with
        // an HTML page instead of JSON.
        request.initNetConfig(NewspaperListRequest.class, NewspaperListResponse.class, "../privacy.html");
        // Slot 0 takes the error and slot 1 the result; an array is used because the lambda can
        // only capture effectively final locals.
        Object[] heard = new Object[2];
        new HttpRequester().postEncryptedJson(request, (url, result, error, attach) -> {
            heard[0] = error;
            heard[1] = result;
        }, null);
        assertTrue(waitFor(() -> heard[0] != null));
        assertNull(heard[1]);
    }

    @Test
    public void postEncryptedStringTellsListenerOfReplyThatIsNotJson() throws Exception {
        NetErrorBean[] heard = new NetErrorBean[1];
        Response[] result = new Response[1];
        new HttpRequester().postEncryptedString("../privacy.html", "{}", NewspaperListResponse.class, (url, r, error, attach) -> {
            heard[0] = error;
            result[0] = r;
        });
        assertTrue(waitFor(() -> heard[0] != null));
        assertNull(result[0]);
        assertNotNull(heard[0]);
    }
}
