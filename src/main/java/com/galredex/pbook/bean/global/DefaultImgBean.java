/*
 * Holds a pair of drawable ids, one for a placeholder and one for a failure image. It starts with
 * set 1 and can be switched to another set by a type code.
 */
package com.galredex.pbook.bean.global;

import com.galredex.pbook.R;

public class DefaultImgBean {
    public int defaultype = R.drawable.default_glide_load_1;
    public int failtype = R.drawable.fail_glide_load_1;

    public void switchType(int type) {
        // Type 1 picks set 2 and -1 picks set 3; any other value leaves the current pair
        // unchanged.
        switch (type) {
            case 1:
                defaultype = R.drawable.default_glide_load2;
                failtype = R.drawable.fail_glide_load_2;
                break;
            case -1:
                defaultype = R.drawable.default_glide_load3;
                failtype = R.drawable.fail_glide_load_3;
                break;
        }
    }

    /**
     * A call with a single int argument binds to the int overload, so this one runs for zero or
     * several arguments or an explicit array. Only an array of length one changes anything.
     */
    public void switchType(int... type) {
        if (type != null && type.length == 1) {
            switch (type[0]) {
                case 1:
                    defaultype = R.drawable.default_glide_load2;
                    failtype = R.drawable.fail_glide_load_2;
                    break;
                case -1:
                    defaultype = R.drawable.default_glide_load3;
                    failtype = R.drawable.fail_glide_load_3;
                    break;
            }
        }
    }

}
