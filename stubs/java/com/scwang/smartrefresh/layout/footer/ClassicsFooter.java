/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout; not on Maven Central, Debian or npm
 * in a form reachable here). Small: keeps only the members the app calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Text footer below the content; SmartRefreshLayout sets its text as the load state changes. */
public class ClassicsFooter extends TextView {
    /**
     * Text only. The library also shows an arrow and a progress icon.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(14);
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setText("上拉加载更多");
    }
}
