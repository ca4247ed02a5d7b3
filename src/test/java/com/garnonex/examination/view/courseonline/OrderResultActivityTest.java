/*
 * Hosts PaySelectFragment inside a bare FragmentActivity and drives it through the bundle keys it
 * reads: "title" picks the payment kind and "data" carries an OrderPayBean. For bank transfer it
 * checks the hotline hint, the phone popup and the ACTION_CALL intent. For offline payment it
 * checks the campus shown, that the host finishes, that OrderResultActivity built from the started
 * intent shows where to pay, and that its button leads to MyOrderListActivity.
 */
package com.garnonex.examination.view.courseonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.OrderPayBean;
import com.garnonex.examination.view.courseonline.activity.OrderResultActivity;
import com.garnonex.examination.view.courseonline.fragment.PaySelectFragment;
import com.garnonex.examination.view.my.activity.MyOrderListActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing bank transfer or offline payment in PaySelectFragment and the order result. The order screen that
 * hosts the fragment is not in the code, so a plain activity hosts it here, with the arguments the fragment reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderResultActivityTest {

    /**
     * commitNow runs the transaction synchronously, so the fragment's views can be found through
     * the host straight after. android.R.id.content is used as the container, so no layout is
     * needed.
     */
    private static FragmentActivity host(Bundle args) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaySelectFragment fragment = new PaySelectFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void bankTransferDialsTheHotlineItNames() {
        Bundle args = new Bundle();
        // "title" alone chooses the bank-transfer layout; no "data" is needed for it.
        args.putString("title", "银行转账");
        FragmentActivity host = host(args);
        TextView hint = host.findViewById(R.id.tv_order_select_bottom);
        // Only the ending is fixed, so the assertion stays independent of the text in front of the
        // number.
        assertTrue(hint.getText().toString().endsWith("请拨打400-1234-567"));

        hint.performClick();
        // Tapping the hint opens a PopupWindow; the application shadow hands back the latest one
        // shown.
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("400-1234-567", ((TextView) popup.findViewById(R.id.tv_pop_tel)).getText().toString());
        // The permission is granted before the tap so that tapping tv_cancel starts the call
        // directly. That tv_cancel starts it is what the next assertions prove.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        popup.findViewById(R.id.tv_cancel).performClick();
        // nextStarted passes over runtime-permission request intents and returns the call itself.
        Intent call = AppTestSupport.nextStarted(host);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-1234-567", call.getDataString());
    }

    @Test
    public void offlinePaymentShowsWhereToPayAndLeadsToMyOrders() {
        Bundle args = new Bundle();
        args.putString("title", "线下付款");
        // OrderPayBean is parsed from JSON with the campus name, address and phone list. It is put
        // into the bundle as a Serializable, which is how the fragment receives it.
        args.putSerializable("data", new Gson().fromJson("{\"campus_name\":\"示例语言中心\",\"campus_address\":"
                + "\"海淀区中关村大街1号\",\"campus_phones\":[\"010-12345678\"]}", OrderPayBean.class));
        FragmentActivity host = host(args);
        assertEquals("示例语言中心", ((TextView) host.findViewById(R.id.tv_school_adress)).getText().toString());

        // btn_item both finishes the host and starts OrderResultActivity.
        host.findViewById(R.id.btn_item).performClick();
        assertTrue(host.isFinishing());
        Intent intent = AppTestSupport.nextStarted(host);
        // The started intent is replayed into a new OrderResultActivity, so the result screen sees
        // exactly the extras the fragment put.
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, intent).setup().get();
        assertEquals("您选择了线下付款", ((TextView) result.findViewById(R.id.tv_pay_type_title)).getText().toString());
        // The detail joins campus name and address with a newline, both taken from the bean set
        // above.
        assertEquals("请到示例语言中心付款\n地址：海淀区中关村大街1号",
                ((TextView) result.findViewById(R.id.tv_pay_type_detail)).getText().toString());

        result.findViewById(R.id.btn_my_order).performClick();
        // Idling runs anything the click posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyOrderListActivity.class.getName(),
                AppTestSupport.nextStarted(result).getComponent().getClassName());
    }
}
