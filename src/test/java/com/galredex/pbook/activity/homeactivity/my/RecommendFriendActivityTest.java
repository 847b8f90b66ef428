package com.galredex.pbook.activity.homeactivity.my;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import android.graphics.Bitmap;
import java.io.File;
import java.util.Collections;
import org.robolectric.shadows.ShadowToast;
import android.graphics.drawable.BitmapDrawable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.activity.recommendfriend.Ans4CustomerRecommendBean;
import com.galredex.pbook.bean.activity.recommendfriend.CustomerRecommendRltDataBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import app.config.AppConfig;
import app.util2.CommonUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The invite poster shows the user's invite card and a QR code of the invite page, its code naming the invite course and package and the user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecommendFriendActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void posterShowsTheInviteCard() throws Exception {
        HomeTestSupport.logIn("10001");
        RecommendFriendActivity a = Robolectric.buildActivity(RecommendFriendActivity.class).setup().get();
        // The reply is bound off the main thread: its last view, the invite count, says when it is done.
        assertTrue(waitFor(() -> asked("user/customerrecommend.json", "customer_id", "10001") && a.displayText.getText().length() > 0));
        CustomerRecommendRltDataBean card = StepTestSupport.reply(Ans4CustomerRecommendBean.class,
                "user/customerrecommend.json", "customer_id", "10001").getRlt_data();
        assertEquals("我是Lily", a.posterNameText.getText().toString());
        assertEquals("已经在绘分享学习" + card.getMonth(), a.posterMonthText.getText().toString());
        // Lily's scholarship came from one friend (Tom).
        assertEquals("已邀请1位好友", a.displayText.getText().toString());
        Bitmap qr = ((BitmapDrawable) a.qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Read as the plain code image it is: without the hint, about one server port in a hundred gives a link whose
        // code the reader's finder search misses.
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code is the app's encoding of the seed's invite course and package (001001, 101) and the user.
        String code = CommonUtils.fileHelper.encodeIds("001001", "101", "10001");
        assertFalse(code.isEmpty());
        assertEquals(AppConfig.mobileBaseUrl + "/mobile/experience/customerrecommend.do?code=" + code, link);
        // The poster's save button saves the poster as a picture.
        assertTrue(HomeTestSupport.shows(a.findViewById(R.id.lay10), "保存图片"));
        HomeTestSupport.tap(a.findViewById(R.id.lay10));
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("成功保存图片到"));
        assertTrue(new File(saved.substring("成功保存图片到".length())).length() > 0);
        // The two share buttons say where they share to (Moments, a WeChat chat); without WeChat the app says so.
        assertTrue(HomeTestSupport.shows(a.findViewById(R.id.lay8), "朋友圈"));
        assertTrue(HomeTestSupport.shows(a.findViewById(R.id.lay9), "微信"));
        HomeTestSupport.tap(a.findViewById(R.id.lay8));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
