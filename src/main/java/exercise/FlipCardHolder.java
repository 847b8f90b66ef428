/*
 * Pairs an EasyFlipView with its list position and has no behavior of its own.
 */
package exercise;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlipCardHolder {

    public EasyFlipView flipView;

    public int position;
}
