/*
 * Checks the toast shown when the settings screen's version check fails. One case has nothing
 * listening on the server port; the other has a server that answers 200 with HTML. Each test
 * points the app at a local address through a system property. checkVersion then opens settings,
 * taps the update row and runs the main looper until a toast appears.
 */
package com.rensarix.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.set.SetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/**
 * How a failed request reaches the user: the version check in settings (MainPresenter through
 * ProgressObserver and MvpPresenter.toast) with the network down and with a reply that isn't JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressObserverTest {
    private HttpServer broken;

    @After
    public void tearDown() {
        if (broken != null) {
            broken.stop(0);
        }
    }

    @Test
    public void networkFailureShowsTheNetworkMessage() throws Exception {
        int port;
        // Binds a free loopback port and closes the socket at once, so the port is very likely
        // unused and the app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("mbaexamlib.server", "http://127.0.0.1:" + port);
        checkVersion();
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyThatIsNotJsonShowsTheParseMessage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        System.setProperty("mbaexamlib.server", "http://127.0.0.1:" + broken.getAddress().getPort());
        checkVersion();
        assertEquals("数据解析错误", ShadowToast.getTextOfLatestToast());
    }

    private static void checkVersion() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.ll_upload).performClick();
        // Fails after ten seconds if no toast appears, so a request that never finishes fails the
        // test instead of hanging it.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
