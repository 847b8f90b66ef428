/*
 * Handles the end of a card's flip-in. It swaps the card's picture for the bean's picture for the
 * new question and resets the flip-in transform. It then starts a flip-out lasting
 * page.flipDuration, whose end is handled by CardHideCallback. The page, card, bean and last flag
 * are kept as public final fields because CardHideCallback reads them from this object.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup1Bean;

import app.util2.CommonUtils;

import com.daimajia.androidanimations.library.flippers.FlipInYAnimator;
import com.daimajia.androidanimations.library.flippers.FlipOutYAnimator;

public class CardRevealCallback implements YoYo.AnimatorCallback {
    public CardRevealCallback(CyroVikCardPage page, CyroVikItemLayout card, CyroVikGroup1Bean bean,
                       FlipInYAnimator animator, boolean last) {
        this.page = page;
        this.card = card;
        this.bean = bean;
        this.animator = animator;
        this.last = last;
    }

    @Override
    public void call(Animator animator) {
        CommonUtils.loadImageWithSizes(page.activity, card.pictureImage, bean.randomimg, -1);


        this.animator.reset(card.containerLayout);

        FlipOutYAnimator flipOut = new FlipOutYAnimator();
        YoYo.with(flipOut).duration(page.flipDuration).onEnd(new CardHideCallback(this, flipOut)).playOn(card.containerLayout);
    }

    public final CyroVikCardPage page;
    public final CyroVikItemLayout card;
    public final CyroVikGroup1Bean bean;
    public final FlipInYAnimator animator;
    public final boolean last;
}
