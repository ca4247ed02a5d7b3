/*
 * Opens MapWebViewActivity with a CampusEnvironmentBean in the data extra and checks what its web
 * view loads. A campus name it knows gives a titled map page, and the route button then loads a
 * navigation page; a campus it does not know loads nothing, even after the route tap. open builds
 * and sets up the activity for one campus name.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.view.home.activity.MapWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The campus map, opened with the campus a course detail's campus banner passes. */
@RunWith(RobolectricTestRunner.class)
public class MapWebViewActivityTest {

    private static MapWebViewActivity open(String campus) {
        CampusEnvironmentBean bean = new CampusEnvironmentBean();
        bean.setCampus_name(campus);
        // The address is the same in every test; only the campus name varies.
        bean.setCampus_address("海淀区");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapWebViewActivity.class).putExtra("data", bean);
        return Robolectric.buildActivity(MapWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void campusMapShowsItsRouteAndLeadsToCourses() throws Exception {
        MapWebViewActivity activity = open("望京校区");
        WebView web = activity.findViewById(R.id.base_webview);
        assertEquals("示例语言中心(望京校区)", ((TextView) activity.findViewById(R.id.tv_title_top)).getText().toString());
        assertEquals("https://m.amap.com/search/mapview/poiid=B0FFLMRRB6", shadowOf(web).getLastLoadedUrl());
        AppTestSupport.tap(activity.findViewById(R.id.tv_user_logo)); // 路线
        // Only the start of the route URL is pinned, up to the destination coordinates.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.amap.com/navigation/index/daddr=116.46829%2C40.002366"));
        AppTestSupport.tap(activity.findViewById(R.id.tv_look_course));
        // The course button finishes the map screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCampusLoadsNoMap() throws Exception {
        MapWebViewActivity activity = open("上海校区");
        AppTestSupport.tap(activity.findViewById(R.id.tv_user_logo));
        // No URL is loaded for this campus, neither when the screen opens nor after the route tap.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.base_webview)).getLastLoadedUrl());
    }
}
