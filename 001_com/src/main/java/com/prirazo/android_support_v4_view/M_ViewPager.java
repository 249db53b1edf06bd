/*
 * Subclass of ViewPager that adds no behaviour; each constructor passes its arguments straight to
 * the matching parent constructor.
 */
package com.prirazo.android_support_v4_view;

import android.content.Context;
import android.util.AttributeSet;

public class M_ViewPager extends ViewPager {


    public M_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public M_ViewPager(Context context) {
        super(context);
    }

}
