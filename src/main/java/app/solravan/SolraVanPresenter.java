/*
 * Sets up a ViewPager of pages supplied by SolraVanView and wires its navigation buttons. init
 * creates the adapter and must run before bindView, which refreshes that adapter. With more than
 * one page, the first and last pages show only a toggle button that jumps between pages 0 and 1.
 * Middle pages show previous and next buttons instead, and a page change listener keeps this in
 * step.
 */
package app.solravan;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.SolraVanAdapter;
import com.galredex.pbook.bean.course.solravan.SolraVanBean;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

import toast.ToastUtil;
import java.util.List;

public class SolraVanPresenter extends BaseDoer
{
    public SolraVanView view;
    public SolraVanAdapter pagerAdapter;

    public SolraVanPresenter(SolraVanView view)
    {
        super(view);
        this.view = view;
    }

    @Override
    public void init()
    {
        // Keeps up to 8 pages on each side of the current one alive instead of recreating them
        // while swiping.
        view.getViewPager().setOffscreenPageLimit(8);
        pagerAdapter = new SolraVanAdapter(view.getPages(), view.getPageFragmentManager());
        view.getViewPager().setAdapter(pagerAdapter);
    }

    public void bindView()
    {
        // Does nothing when there are no pages, so an empty or null list leaves the pager and
        // buttons untouched.
        if (view.getPages() != null && view.getPages().size() > 0)
        {
            pagerAdapter.notifyDataSetChanged();
            if (view.getPages().size() > 1)
            {
                // This starting state matches page 0, where only the toggle is shown;
                // onPageSelected updates it as the user moves.
                view.getPrevButton().setVisibility(View.INVISIBLE);
                view.getNextButton().setVisibility(View.INVISIBLE);
                view.getToggleButton().setVisibility(View.VISIBLE);

                view.getPrevButton().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Stops at the first page and shows a toast instead of moving below index
                        // 0.
                        if (view.getViewPager().getCurrentItem() > 0)
                        {
                            view.getViewPager().setCurrentItem(view.getViewPager().getCurrentItem() - 1);
                        }
                        else
                        {
                            ToastUtil.show(jjBaseContext, "已是第一页");
                        }
                    }
                });
                view.getNextButton().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // With 5 pages the last index is 4, so from index 4 the toast appears
                        // instead of a move.
                        if (view.getViewPager().getCurrentItem() < view.getPages().size() - 1)
                        {
                            view.getViewPager().setCurrentItem(view.getViewPager().getCurrentItem() + 1);
                        }
                        else
                        {
                            ToastUtil.show(jjBaseContext, "已是最后一页");
                        }
                    }
                });
                view.getToggleButton().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view1)
                    {
                        // Inside this listener, view still means the presenter's field, since the
                        // click parameter is named view1. From page 1 it returns to page 0. From
                        // any other page, including the last, it jumps to page 1, so with 2 pages
                        // it flips between them.
                        if (view.getViewPager().getCurrentItem() == 1)
                        {
                            view.getToggleButton().setImageResource(R.drawable.fc_next);
                            view.getViewPager().setCurrentItem(0);
                        }
                        else
                        {
                            view.getToggleButton().setImageResource(R.drawable.fc_preview);
                            view.getViewPager().setCurrentItem(1);
                        }
                    }
                });
            }

            // The listener is attached whenever there is at least one page, but it only changes
            // buttons when there are two or more.
            view.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int i, float v, int i2)
                {
                }

                @Override
                public void onPageSelected(int i)
                {
                    if (view.getPages().size() > 1)
                    {
                        // On the two ends only the toggle shows, with fc_next on the first page
                        // and fc_preview on the last. For 5 pages, indexes 1 to 3 show previous
                        // and next and hide the toggle.
                        if (i == 0)
                        {
                            view.getToggleButton().setVisibility(View.VISIBLE);
                            view.getPrevButton().setVisibility(View.INVISIBLE);
                            view.getNextButton().setVisibility(View.INVISIBLE);
                            view.getToggleButton().setImageResource(R.drawable.fc_next);
                        }
                        else if (i == view.getPages().size() - 1)
                        {
                            view.getToggleButton().setVisibility(View.VISIBLE);
                            view.getPrevButton().setVisibility(View.INVISIBLE);
                            view.getNextButton().setVisibility(View.INVISIBLE);
                            view.getToggleButton().setImageResource(R.drawable.fc_preview);
                        }
                        else
                        {
                            view.getToggleButton().setVisibility(View.INVISIBLE);
                            view.getPrevButton().setVisibility(View.VISIBLE);
                            view.getNextButton().setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i)
                {
                }
            });
        }
    }

    public interface SolraVanView extends IBaseListener
    {
        FragmentManager getPageFragmentManager();

        List<SolraVanBean> getPages();

        ViewPager getViewPager();

        ImageView getPrevButton();

        ImageView getNextButton();

        ImageView getToggleButton();
    }

}
