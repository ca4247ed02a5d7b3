/*
 * Sends HomePageLoader.getVerson through the real HTTP stack to a StubServer started fresh for
 * each test. requestVersion subscribes, stores whichever callback fires in one of two
 * AtomicReferences, and pumps the main looper until one is set. The three tests cover a normal
 * answer filling the bean, an answer with code 2 turned into a failure carrying the server's msg,
 * and an HTTP error versus an unreachable server.
 */
package com.garnonex.examination.net;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.VersionBean;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.http.SxlSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** A loader request through HttpManager and ObjectLoader, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    private StubServer server;
    private FragmentActivity activity;
    /**
     * Written by the subscriber and read by the wait condition. JUnit builds a new instance per
     * test, so each test starts with both null.
     */
    private final AtomicReference<BaseBean<VersionBean>> success = new AtomicReference<>();
    private final AtomicReference<ExceptionHandle.ResponeThrowable> failure = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // startServer also resets the static click guards left by earlier tests.
        server = AppTestSupport.startServer();
        // A bare FragmentActivity is enough to give the loader its context.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping frees StubServer.PORT so the next test can bind it again.
        server.stop();
    }

    private void requestVersion() throws InterruptedException {
        new HomePageLoader(activity).getVerson().subscribe(new SxlSubscriber<BaseBean<VersionBean>>() {
            @Override
            public void onSuccess(BaseBean<VersionBean> bean) {
                success.set(bean);
            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable e) {
                failure.set(e);
            }

            @Override
            protected void onFinish() {
            }
        });
        // Either outcome ends the wait. If neither arrives within 10 s, idleUntil throws an
        // AssertionError.
        AppTestSupport.idleUntil(() -> success.get() != null || failure.get() != null);
    }

    @Test
    public void answerFillsTheBean() throws Exception {
        requestVersion();
        assertEquals(1, success.get().getCode());
        assertEquals("2.0", success.get().getData().getVersion());
        // The server records each request; the path is kept without host or leading slash.
        assertEquals("index/getversion", server.requests().get(0).path);
    }

    @Test
    public void forcedLogOutCodeBecomesAFailureWithTheServersMessage() throws Exception {
        // Overrides this path's answer for the test only. The loader turns code 2 into onFail,
        // with the code and msg copied into the throwable.
        server.answer("index/getversion", "{\"code\":2,\"msg\":\"账号已在其他设备登录\"}");
        requestVersion();
        assertEquals(2, failure.get().code);
        assertEquals("账号已在其他设备登录", failure.get().message);
    }

    @Test
    public void missingPathAndMissingServerFail() throws Exception {
        server.stop();
        // A data folder that does not exist gives the server no answer to serve, so the request
        // reaches a server but fails as HTTP_ERROR.
        server = new StubServer(new java.io.File("no-such-folder")).start(StubServer.PORT);
        requestVersion();
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, failure.get().code);

        // Clearing failure stops the second wait from ending at once on the first result.
        failure.set(null);
        // With nothing listening on the port, the connection itself fails and the code becomes
        // NETWORK_ERROR.
        server.stop();
        requestVersion();
        assertEquals(ExceptionHandle.ERROR.NETWORK_ERROR, failure.get().code);
    }
}
