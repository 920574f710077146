/*
 * Checks that the "api.url" system property decides where ApiService sends both kinds of request.
 * A JDK HttpServer on a free loopback port records each request path and answers every one with a
 * minimal success envelope. The test points the property at that server, builds ApiService through
 * Helpers, and makes the login call and the version call through AppBaseInteractor. It then
 * compares the recorded paths in order; the property is put back afterwards.
 */
package com.brireno.pig.manage.base;

import static org.junit.Assert.assertEquals;

import com.brireno.pig.manage.api.ApiService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The "api.url" setting sends the API's relative and fixed addresses to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiUrlSettingTest {

    private HttpServer server;
    /**
     * The server handles requests on its own threads while the test thread reads the list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private String previousSetting;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 keeps the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // resDesc "ok" is what getMsg returns, so each assertion below shows that the request
            // reached this server.
            byte[] body = "{\"success\":true,\"resCont\":{\"resCode\":\"SUCCESS\",\"resDesc\":\"ok\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The earlier value, such as the one TestServer set, is saved so that later tests in this
        // JVM still reach their own server.
        previousSetting = System.getProperty("api.url");
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        if (previousSetting == null) {
            System.clearProperty("api.url");
        } else {
            System.setProperty("api.url", previousSetting);
        }
    }

    @Test
    public void relativeAndFixedAddressesReachTheConfiguredServer() throws Exception {
        ApiService api = Helpers.apiHelper().createApiService(ApiService.class);
        AppBaseInteractor interactor = new AppBaseInteractor();

        assertEquals("ok", interactor.execute(api.getLoginInfo("{}")).getMsg());
        assertEquals("ok", interactor.execute(api.getVesion("{}")).getMsg());

        // execute blocks until the answer comes, so the paths arrive in call order: login first,
        // then version.
        assertEquals(Arrays.asList("/api/com.brireno.bps.v1.account.AccountLoginServiceImpl", "/ver.json"), paths);
    }
}
