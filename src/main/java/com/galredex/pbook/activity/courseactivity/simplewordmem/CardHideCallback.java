/*
 * Handles the end of a card's flip-out. The card container's transform is reset. If the page
 * marked this card as last, the current word's audio program is handed to the page again, so it
 * starts after the final card's flip-out.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

import com.daimajia.androidanimations.library.flippers.FlipOutYAnimator;

public class CardHideCallback implements YoYo.AnimatorCallback {

    public CardHideCallback(CardRevealCallback reveal, FlipOutYAnimator animator) {
        this.reveal = reveal;
        this.flipOut = animator;
    }

    public final CardRevealCallback reveal;
    public final FlipOutYAnimator flipOut;

    @Override
    public void call(Animator animator) {
        flipOut.reset(reveal.card.containerLayout);

        if (reveal.last) {
            reveal.page.playProgram(reveal.page.activity.createProgram(reveal.page.wordGroup.itemList.get(reveal.page.questionIndex).url));
        }
    }


}
