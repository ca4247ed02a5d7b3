/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout; not on Maven Central, Debian or npm
 * in a form reachable here). Small: keeps only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh container as passed to the listeners. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
