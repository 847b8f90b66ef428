/*
 * Shows one word-memory page and hands the page's bean, root layout and hosting activity to
 * whichever page controller matches the bean. The controller is chosen in onCreateView. The
 * activity then forwards audio start and stop events through onSoundStarted and onSoundStopped.
 * Pager visibility hints trigger each controller's opening behaviour, and isReady reports that
 * same visibility back to the controllers.
 */
package com.galredex.pbook.activity.courseactivity.cyrovik;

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

public class FragmentWordMemory extends Fragment implements IGxtConstants,
        CyroVikPageController.CyroVikPageHost,CyroVikPageController2.CyroVikHost
{
    public RelativeLayout bgLayout;
    public CyroVikPageBean pageBean;
    public View rootView;
    public CyroVikPageController groupOneController;
    public CyroVikPageController2 groupTwoController;


    public static Fragment newInstance(int position, CyroVikPageBean pageBean)
    {
        Fragment mFra = new FragmentWordMemory();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GEC_INTENT_KEY", pageBean);  //向fragment中传入参数
        mFra.setArguments(bundle);
        return mFra;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();

        try
        {
            // Any failure here, such as missing arguments or a bad inflate, is only logged, and
            // the method then returns whatever rootView holds.
            pageBean = (CyroVikPageBean) bundle.getSerializable("GEC_INTENT_KEY");
            rootView = inflater.inflate(R.layout.fragment_cyrovik_layout,container,false);
            bgLayout = rootView.findViewById(R.id.bglay);

            // At most one controller is created, and group1Bean wins when both groups are set. If
            // neither is set, no controller exists and the sound and visibility callbacks do
            // nothing.
            if(pageBean.group1Bean!=null)
            {
                groupOneController = new CyroVikPageController(this);
                groupOneController.bindListeners();
            }
            else if(pageBean.group2Bean!=null)
            {
                groupTwoController = new CyroVikPageController2(this);
                groupTwoController.initView();
            }
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }

        return rootView;
    }

    @Override
    public WordMemoryActivity getActivity3()
    {
        return (WordMemoryActivity) getActivity();
    }

    @Override
    public CyroVikPageBean getPageBean()
    {
        return pageBean;
    }

    @Override
    public RelativeLayout getRootLayout()
    {
        return bgLayout;
    }



    /**
     * Called by the activity when a Program tagged with this page starts playing. Each controller
     * is null-checked because only one of them is ever created.
     */
    public void onSoundStarted()
    {
        if(groupOneController!=null)
        {
            groupOneController.cycleFrame();
        }

        if(groupTwoController!=null)
        {
            groupTwoController.startSpeakerAnim();
        }
    }

    public void onSoundStopped()
    {
        if(groupOneController!=null)
        {
            groupOneController.resetFrame();
        }

        if(groupTwoController!=null)
        {
            groupTwoController.stopSpeakerAnim();
        }
    }

    /**
     * Holds the latest pager visibility hint and is returned by isReady.
     */
    public boolean userVisible ;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser ;
        // If the hint arrives before onCreateView has made a controller, nothing is started,
        // because both calls are guarded by null checks.
        if(userVisible)
        {
            if(groupTwoController!=null)
                groupTwoController.playIntroAnim();
        }

        if(userVisible)
        {
            if(groupOneController!=null)
                groupOneController.saveAndScheduleFrame();
        }
    }

    @Override
    public boolean isReady()
    {
        return userVisible;
    }

}
