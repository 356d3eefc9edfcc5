package com.ebay.global.gmarket.server;

import android.webkit.CookieManager;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import ralmelix.data.RalmelixDataFacade;
import ralmelix.data.RalmelixDataSource;
import shopserver.ShopServer;

/**
 * Base of the tests that go through the stand-in server (stubs/server): one server per JVM, started on first use
 * (also by the start command), and helpers that wait for the app's asynchronous requests under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopServerTest {
    /**
     * One server for every test in the JVM. Its record of hits grows across tests.
     */
    private static ShopServer server;

    /**
     * synchronized, so concurrent first calls start only one server.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                // The path is relative to the working directory of the test run.
                server = new ShopServer("stubs/server/catalogue.json").start();
            } catch (Exception e) {
                // Unchecked, so callers, field initializers and @Before need no throws clause.
                throw new IllegalStateException("the stand-in server did not start", e);
            }
        }
        return server;
    }

    @Before
    public void startServer() {
        // The first call in the JVM starts the server; later calls return the same one.
        server();
    }

    @After
    public void endTest() {
        endProcess();
    }

    /**
     * Each test starts the app anew, as a new process would: Koin's context and the app's component
     * provider (with its preference store) live as long as the JVM, so they are dropped here.
     */
    public static void endProcess() {
        // no answer of this test's requests may reach the next test's screens
        com.ebay.global.gmarket.oldmage.base.BaseApplication.getInstance().getRequestQueue().cancelAll(request -> true);
        // Koin refuses to start a second time while a context is running, so the next app start
        // needs it stopped.
        org.koin.core.context.GlobalContextExtKt.stopKoin();
        // Nulling the singleton makes the next getInstance build a new provider with a fresh
        // preference store.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.ebay.global.gmarket.oldmage.base.context.ComponentProvider.class, "instance", null);
    }

    /** Marks the app's web session signed in as that member: the cookie the sign-in page would leave. */
    public static void signIn(String loginId) {
        // %5F is an encoded underscore, so the cookie name is user_info. The Domain covers every
        // shop.example host.
        CookieManager.getInstance().setCookie(UrlManager.httpsWebHost,
                "user%5Finfo=" + server().signIn(loginId) + "; path=/; Domain=shop.example");
    }

    /** The presenters' data source, as the Dagger graph builds it (its database part is not used here). */
    public static RalmelixDataSource dataSource() {
        GlobalGmarketApplication app = GlobalGmarketApplication.getInstance();
        // Null for the database part, which these tests do not use.
        return new RalmelixDataFacade(app, new app.api.request.ApiRequester(app), null);
    }

    /** Runs the main looper, where Volley delivers, until done (at most 10 s). */
    public static void await(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            // Volley posts its answers to the main looper. The short sleep then gives its network
            // threads time.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends one request through the app's request code and returns what its listener got. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<ResponseListener<T>> request) {
        // Written by the listener and read by the polling loop.
        List<Object> got = new CopyOnWriteArrayList<>();
        request.accept(new ResponseListener<T>() {
            @Override
            public void onComplete(T response) {
                got.add(response);
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failure is stored as a value, so the first answer, success or error, decides
                // the result.
                got.add(new AssertionError("request failed: " + errorCode + " " + message));
            }
        });
        await(() -> !got.isEmpty());
        // Rethrown on the test thread so the failure is reported for this test. Later answers are
        // ignored.
        if (got.get(0) instanceof AssertionError) throw (AssertionError) got.get(0);
        return (T) got.get(0);
    }
}
