/*
 * Turns a link description into navigation. handleLinkUrl parses a query-style string into a
 * Modelbean and hands it to dispatchLink, which the layouts also call directly with beans they
 * already hold. dispatchLink picks the target by link_type: it starts a web page or paper detail
 * activity itself, or passes course and column entry to the two helpers built in the constructor.
 * Both entry points catch and log every exception, so a bad link does nothing.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.specol.SpecolOrderEnterDoer;
import com.galredex.pbook.bean.newspaper.Modelbean;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;

/**
 * LINK分发执行
 */
public class LinkDoer implements IGxtConstants {
    public Context context;
    public SpecolOrderEnterDoer specolOrderEnterDoer;
    public CourseEnterDoer courseEnterDoer;

    /**
     * The context must be an Activity. The cast for CourseEnterDoer throws ClassCastException
     * otherwise, so any view that creates a LinkDoer needs an Activity context.
     */
    public LinkDoer(Context context) {
        this.context = context;
        specolOrderEnterDoer = new SpecolOrderEnterDoer(context);
        courseEnterDoer = new CourseEnterDoer((Activity) this.context);
    }

    /**
     * 处理LINK
     *
     * @param url 形如 link_type=..&link_detail_id=..&link_url=.. 的链接参数
     */
    public void handleLinkUrl(String url) {
        try {
            CommonUtils.showLongToast("链接URL " + url);
            // The limit of 3 keeps every '&' after the second one inside the last part. With fewer
            // than three parts, split[1] or split[2] is out of range; the exception is caught
            // below and nothing is dispatched. Example:
            // "link_type=4&link_detail_id=12&link_url=a=b" gives type "4", id "12" and url "a=b".
            String[] split = url.split("&", 3);
            String link_type = null, link_url = null, link_detail_id = null;
            // A part is used only if it splits into exactly two pieces. "link_detail_id=" splits
            // into one piece, so the field stays null. A type or detail id containing '=' or '&' is
            // dropped or cut short; the URL, read last, keeps its own '=' and '&'.
            if (split[0].split("=").length == 2)
                link_type = split[0].split("=")[1];
            if (split[1].split("=").length == 2)
                link_detail_id = split[1].split("=")[1];
            if (split[2].split("=", 2).length == 2)
                link_url = split[2].split("=", 2)[1];
            if (CommonUtils.isNotEmptyStr(link_type)) {
                Modelbean link = new Modelbean();
                link.setLink_type(link_type);
                link.setLink_detail_id(link_detail_id);
                link.setLink_url(link_url);
                dispatchLink(link);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 链接=0,
     * <p>
     * 期刊=4,
     * <p>
     * 课程=10,
     * <p>
     * 专栏=21
     */
    public void dispatchLink(Modelbean link) {
        try {
            // Switching on a null type throws NullPointerException, which is caught below. A type
            // other than the four cases does nothing. Type 0 uses only link_url, and the others
            // use only link_detail_id.
            switch (link.getLink_type()) {
                case "0":
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", link.getLink_url());
                    context.startActivity(intent);
                    break;
                case "4":
                    Intent intent2 = new Intent(context, PaperDetailsActivity.class);
                    intent2.putExtra("paperid", link.getLink_detail_id());
                    context.startActivity(intent2);
                    break;
                case "10":
                    courseEnterDoer.enterCourse(link.getLink_detail_id());
                    break;
                case "21":
                    specolOrderEnterDoer.enterCourse(link.getLink_detail_id(), null);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


}
