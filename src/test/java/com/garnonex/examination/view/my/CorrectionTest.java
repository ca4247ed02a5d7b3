package com.garnonex.examination.view.my;

import static com.garnonex.examination.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.my.activity.SuggestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 纠错: SuggestionActivity with flags 7, as a test page's "纠错" opens it (GaokaoPaperTest checks that tap). */
@RunWith(RobolectricTestRunner.class)
public class CorrectionTest {
    private StudyTestSupport support;
    private SuggestionActivity form;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        support = new StudyTestSupport();
        form = Robolectric.buildActivity(SuggestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestionActivity.class).setFlags(7)).setup().get();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void anEmptyCorrectionIsNotSent() throws Exception {
        tap(form.findViewById(R.id.bt_contact_commit));
        assertEquals("请输入你的反馈", ShadowToast.getTextOfLatestToast());
        assertNull(support.lastQuery("mine/feedback"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCorrectionIsSentWithTheDevice() throws Exception {
        assertEquals("纠错", form.getTitleView().getText().toString());
        ((EditText) form.findViewById(R.id.input)).setText("第2题的答案应该是B");
        tap(form.findViewById(R.id.bt_contact_commit));
        String query = support.awaitQuery("mine/feedback");
        assertTrue(query, query.startsWith("types=7&conts=第2题的答案应该是B&dev_type=手机厂商："));
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
