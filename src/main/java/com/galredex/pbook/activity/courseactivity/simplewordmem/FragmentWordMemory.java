/*
 * Shows one page of the word memory pager. onCreateView reads the page bean from the arguments,
 * inflates the page layout and hands the page to at most one presenter: CyroVikPageView when group
 * one is present, otherwise CyroVikCardPage when group two is present. The activity's audio
 * callbacks reach onAudioStarted and onAudioStopped, which forward to whichever presenter exists,
 * and becoming visible starts that presenter's intro or fade-in. The presenters read the activity,
 * page bean, layout and visibility back through the host methods.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;

/**
 * 单词记忆的Fragment
 *
 */
public class FragmentWordMemory extends Fragment implements IGxtConstants, CyroVikPageView.CyroVikPageHost, CyroVikCardPage.Host
{
    public CyroVikPageBean pageBean;

    public View rootView;

    public RelativeLayout bgLayout;
    /**
     * 当前Fragment是否可见
     */
    public boolean visibleToUser;

    /**
     * The bean travels in the arguments bundle under the same key onCreateView reads, so it comes
     * back when the fragment is recreated.
     */
    public static Fragment newInstance(int position, CyroVikPageBean pageBean)
    {
        Fragment fragment = new FragmentWordMemory();

        Bundle bundle = new Bundle();
        bundle.putSerializable("GEC_INTENT_KEY", pageBean);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Bundle bundle = this.getArguments();

        try
        {
            // Any failure here, including a missing bundle, is caught and logged; if it happens
            // before inflation, rootView stays null and null is returned.
            pageBean = (CyroVikPageBean) bundle.getSerializable("GEC_INTENT_KEY");

            rootView = inflater.inflate(R.layout.fragment_cyrovik_layout, container, false);
            bgLayout = rootView.findViewById(R.id.bglay);

            // Group one wins when both beans are set; with neither, the page shows only the
            // inflated layout.
            if (pageBean.group1Bean != null)
            {
                group1Presenter = new CyroVikPageView(this);
                group1Presenter.setupPage();
            }
            else if (pageBean.group2Bean != null)
            {
                group2Presenter = new CyroVikCardPage(this);
                group2Presenter.buildView();
            }

        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }

        return rootView;
    }

    /**
     * 分组一的Presenter
     */
    public CyroVikPageView group1Presenter;

    /**
     * 分组二的Presenter
     */
    public CyroVikCardPage group2Presenter;

    /**
     * 音源播放的回调
     */
    public void onAudioStarted()
    {
        if (this.group1Presenter != null)
        {
            group1Presenter.flipImage();
        }

        if (this.group2Presenter != null)
        {
            group2Presenter.animateSpeaker();
        }

    }

    /**
     * 音源播放的回调
     */
    public void onAudioStopped()
    {
        if (this.group1Presenter != null)
        {
            group1Presenter.resetImage();
        }

        if (this.group2Presenter != null)
        {
            group2Presenter.resetFrame();
        }

    }

    /**
     * 当前Fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // This can arrive before onCreateView while both presenters are null, in which case only
        // the flag is recorded and nothing starts.
        super.setUserVisibleHint(isVisibleToUser);

        visibleToUser = isVisibleToUser;

        if (visibleToUser)
        {
            if (group2Presenter != null)
            {
                group2Presenter.playIntro();
            }

        }

        if (visibleToUser)
        {
            if (group1Presenter != null)
            {
                group1Presenter.scheduleFadeIn();
            }

        }

    }

    @Override
    public SimpleCyroVikActivity getActivity2()
    {
        // Throws ClassCastException if the fragment is hosted by any other activity, and returns
        // null before attachment.
        return (SimpleCyroVikActivity) getActivity();
    }

    @Override
    public CyroVikPageBean getPageBean()
    {
        return pageBean;
    }

    @Override
    public RelativeLayout getPageLayout()
    {
        return bgLayout;
    }

    @Override
    public boolean isPageReady()
    {
        // Presenters treat the page as ready exactly when it was last reported visible.
        return this.visibleToUser;
    }
}
