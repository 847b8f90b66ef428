package home.banner;

import android.content.Intent;

import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.foundactivity.ActiveDetailActivity;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.common.base.BaseActivity;

import app.util2.CommonUtils;

/**
 * Opens what a tapped banner points to, as the home carousel does: type 1 the activity detail (when
 * it has a detail id), types 3 and 5 the banner URL in a web view; other types do nothing.
 */
public class BannerClickHandler {

    public BaseActivity activity;

    public BannerClickHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void handleBanner(Banners banner) {
        switch (banner.getType()) {
            case 1:
                if (CommonUtils.isNotEmptyStr(banner.getBanner_detail_id())) {
                    Intent intent = new Intent(activity, ActiveDetailActivity.class);
                    intent.putExtra("activityId", banner.getBanner_detail_id());
                    activity.startActivity(intent);
                }
                break;
            case 3:
            case 5:
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", banner.getBanner_url());
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
