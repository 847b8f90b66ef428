/*
 * Declares integer constants grouped by view kind, each group in its own numeric band: img 1–15
 * and 21–25, txt 101–126 and 131–135, lay 201–215, 221–225 and 231–235, clearEdit 301–303, view
 * 401–403, srlay 501–502, ryclist 601–605. No two constants share a value, so each one can serve
 * as a distinct key.
 */
package com.galredex.pbook.bean.global;

/**
 * app全局有关于所有UI唯一性id的管理
 *
 */
public interface UI {

    int img1 = 1;
    int img2 = 2;
    int img3 = 3;
    int img4 = 4;
    int img5 = 5;
    int img6 = 6;
    int img7 = 7;
    int img8 = 8;
    int img9 = 9;
    int img10 = 10;
    int img11 = 11;
    int img12 = 12;
    int img13 = 13;
    int img14 = 14;
    int img15 = 15;


    int txt1 = 101;
    int txt2 = 102;
    int txt3 = 103;
    int txt4 = 104;
    int txt5 = 105;
    int txt6 = 106;
    int txt7 = 107;
    int txt8 = 108;
    int txt9 = 109;
    int txt10 = 110;
    int txt11 = 111;
    int txt12 = 112;
    int txt13 = 113;
    int txt14 = 114;
    int txt15 = 115;
    int txt16 = 116;
    int txt17 = 117;
    int txt18 = 118;
    int txt19 = 119;
    int txt20 = 120;
    int txt21 = 121;
    int txt22 = 122;
    int txt23 = 123;
    int txt24 = 124;
    int txt25 = 125;
    int txt26 = 126;


    int lay1 = 201;
    int lay2 = 202;
    int lay3 = 203;
    int lay4 = 204;
    int lay5 = 205;
    int lay6 = 206;
    int lay7 = 207;
    int lay8 = 208;
    int lay9 = 209;
    int lay10 = 210;
    int lay11 = 211;
    int lay12 = 212;
    int lay13 = 213;
    int lay14 = 214;
    int lay15 = 215;


    int srlay1 = 501;
    int srlay2 = 502;

    int view1 = 401;
    int view2 = 402;
    int view3 = 403;

    int ryclist1 = 601;
    int ryclist2 = 602;
    int ryclist3 = 603;
    int ryclist4 = 604;
    int ryclist5 = 605;

    int clearEdit1 = 301; //专门处理
    int clearEdit2 = 302; //专门处理2
    int clearEdit3 = 303; //专门处理3

    /**
     * Continues lay in the 221 band, leaving 216–220 unused after lay15.
     */
    int lay21 = 221;
    int lay22 = 222;
    int lay23 = 223;
    int lay24 = 224;
    int lay25 = 225;


    int lay31 = 231;
    int lay32 = 232;
    int lay33 = 233;
    int lay34 = 234;
    int lay35 = 235;

    /**
     * The second img band starts at 21, clear of 1–15.
     */
    int img21 = 21;
    int img22 = 22;
    int img23 = 23;
    int img24 = 24;
    int img25 = 25;

    /**
     * txt31 takes 131, following txt26 at 126.
     */
    int txt31 = 131;
    int txt32 = 132;
    int txt33 = 133;
    int txt34 = 134;
    int txt35 = 135;
}
