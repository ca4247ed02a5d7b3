/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout; not on Maven Central, Debian or npm
 * in a form reachable here). Small: keeps only the members the app calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Text header above the content; SmartRefreshLayout sets its text as the pull state changes. */
public class ClassicsHeader extends TextView {
    /**
     * Text only. The library also shows an arrow and a progress icon.
     */
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(14);
        setHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("下拉可以刷新");
    }
}
