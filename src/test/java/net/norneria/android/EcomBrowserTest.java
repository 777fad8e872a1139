/*
 * Robolectric tests of the shop browser. reset clears the partner, item and session in EcomConfig,
 * recomputes the ShopNavigation mode, initialises EcomManager with app id app1 and makes AsyncTask
 * work run inline. openShop follows the shop button to the intent it starts and builds EcomBrowser
 * from that intent. Views are found by type with a depth-first search. The tests cover the entry
 * address, the loading and error views, the hand-off of app-scheme URLs, the JavaScript bridge and
 * the toolbar.
 */
package net.norneria.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import net.norneria.android.a.webview.BridgedWebView;
import net.norneria.android.a.webview.ErrorView;
import net.norneria.android.a.webview.LoadingView;
import net.norneria.android.a.webview.WebContainer;
import net.norneria.android.ecom.config.EcomConfig;
import net.norneria.android.ecom.navigation.ShopNavigation;
import net.norneria.android.ecom.toolbar.ToolbarView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The shop browser as the shop button opens it. */
@RunWith(RobolectricTestRunner.class)
public class EcomBrowserTest {
    /**
     * EcomConfig.shopUrl plus ?appid= and the app id app1 that reset passes to init.
     */
    static final String ENTRY = "http://shop.example/index.html?appid=app1";
    final Application app = RuntimeEnvironment.getApplication();
    EcomBrowser browser;
    View root;
    WebView webView;

    @Before
    public void reset() {
        // Static config and navigation state is reset by hand; with no item and no partner,
        // refresh puts the mode back to 1.
        EcomConfig.getInstance().setPartnerId(null);
        EcomConfig.getInstance().setItemId(null);
        EcomConfig.getInstance().setSessionKey(null);
        ShopNavigation.refresh();
        ShopNavigation.pageTitle = null;
        EcomManager.getInstance(app).init("app1", "secret", false);
        // Runnable::run makes AsyncTask work run on the calling thread, so after one idle the
        // start intent already exists.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The shop button's call, then the browser built from the intent LaunchTask starts. */
    void openShop() {
        EcomManager.showEcomView(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EcomBrowser.class.getName(), intent.getComponent().getClassName());
        browser = Robolectric.buildActivity(EcomBrowser.class, intent).setup().get();
        root = browser.findViewById(android.R.id.content);
        webView = find(WebView.class);
    }

    <T extends View> T find(Class<T> type) {
        return find(root, type);
    }

    /**
     * Pre-order search: the view itself first, then each child in order. The first match wins, and
     * null means there was none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    BridgedWebView.JsBridge bridge() {
        // The object the browser registered with addJavascriptInterface under BRIDGE_NAME; the
        // tests call its methods as the page would.
        return (BridgedWebView.JsBridge) shadowOf(webView).getJavascriptInterface(BridgedWebView.BRIDGE_NAME);
    }

    @Test
    public void shopButtonOpensEntryAddressInBrowser() {
        openShop();
        // The toolbar is the container's first child.
        assertTrue(find(WebContainer.class).getChildAt(0) instanceof ToolbarView);
        assertEquals(ENTRY, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageEventsShowLoadingAndHandAppUrlsToSystem() {
        openShop();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View loading = find(LoadingView.class);
        // A page start shows the loading view, and either progress 100 or a page finish hides it.
        client.onPageStarted(webView, ENTRY, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, loading.getVisibility());

        client.onPageStarted(webView, ENTRY, null);
        client.onPageFinished(webView, "http://shop.example/item.html");
        assertEquals(View.GONE, loading.getVisibility());
        // An http address starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Each app-scheme address given to onPageFinished starts an ACTION_VIEW intent that
        // carries it. The action and data are joined so that one assert checks both.
        for (String url : new String[] {"taobao://item.taobao.com/1", "tmall://page.tm/2", "alipays://platformapi/3"}) {
            client.onPageFinished(webView, url);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + url, intent.getAction() + " " + intent.getDataString());
        }
    }

    @Test
    public void errorShowsTipsWithRefreshAndNetworkButtons() {
        openShop();
        ErrorView errorView = find(ErrorView.class);
        // A load error hides the WebView and shows the error view, with the connection failure
        // text at child 1.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host", ENTRY);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("连接服务器失败,请稍候重试", ((TextView) errorView.getChildAt(1)).getText().toString());

        // Refresh reloads once and swaps the two views back; the network button opens wireless
        // settings.
        errorView.getRefreshButton().performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        errorView.getSetNetworkButton().performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void bridgeSetsTitleAndAnswersVersion() throws Exception {
        openShop();
        // The title command with data sets the toolbar title and replies with code 0. The test
        // forces a layout and idles before reading child 1.
        assertEquals("{\"c\":0}", bridge().request("{\"c\":\"title\",\"d\":\"店铺\"}"));
        find(WebContainer.class).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("店铺", ((TextView) find(ToolbarView.class).getChildAt(1)).getText().toString());

        // The version reply holds code 0, a number under d.a and the entry address twice under
        // d.b.
        JSONObject version = new JSONObject(bridge().version());
        JSONObject urls = version.getJSONObject("d").getJSONObject("b");
        assertEquals(0, version.getInt("c"));
        assertEquals(2013091001, version.getJSONObject("d").getInt("a"));
        assertEquals(ENTRY + " " + ENTRY, urls.getString("a") + " " + urls.getString("b"));
    }

    @Test
    public void bridgeSendsRequestsAndAppliesShopParams() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            byte[] body = ("got " + exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            // The value of tsu after its first = is a%26b=%3D, which decodes to a&b== for the
            // session key; ecid=p1 becomes the partner id.
            String params = "at=31&ecid=p1&tsu=a%26b=%3D&tscu=ch";
            openShop();
            // A request gives the address under a and the query under b. The server echoes the raw
            // query, so d shows that the parameters went out unchanged.
            JSONObject reply = new JSONObject(bridge().request(new JSONObject().put("a", host + "/api").put("b", params).toString()));
            assertEquals(0, reply.getInt("c"));
            assertEquals("got " + params, reply.getString("d"));
            assertEquals("a&b==", EcomConfig.getInstance().getSessionKey());
            assertEquals("p1", EcomConfig.getInstance().getPartnerId());
            // A partner id without an item id gives mode 2.
            assertEquals(2, ShopNavigation.getMode());

            // A request without a gets code 2. A path with no server context, which the server
            // answers with 404, gets code 3.
            assertEquals("{\"c\":2}", bridge().request("{\"b\":\"x=1\"}"));
            assertEquals("{\"c\":3}", bridge().request(new JSONObject().put("a", host + "/none").toString()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void toolbarBackClosesAndShopShowsOnlyInShopModeWithSession() {
        openShop();
        ToolbarView toolbar = find(ToolbarView.class);
        // Child 2, the shop button, stays invisible in mode 1 when there is no session.
        assertEquals(View.INVISIBLE, toolbar.getChildAt(2).getVisibility());
        StateListDrawable icons = (StateListDrawable) ((ImageButton) toolbar.getChildAt(0)).getDrawable();
        assertEquals(3, icons.getStateCount()); // a missing placeholder image adds no state
        // Child 0, the back button, finishes the browser.
        toolbar.getChildAt(0).performClick();
        assertTrue(browser.isFinishing());

        // Setting the partner and session before refresh gives mode 2, where the shop button shows
        // with its text.
        EcomConfig.getInstance().setPartnerId("p1");
        EcomConfig.getInstance().setSessionKey("key");
        ShopNavigation.refresh();
        openShop();
        TextView shopButton = (TextView) find(ToolbarView.class).getChildAt(2);
        assertEquals(View.VISIBLE + " 商城", shopButton.getVisibility() + " " + shopButton.getText());
        // After a move to another page, the shop button loads the entry address again.
        webView.loadUrl("http://shop.example/item.html");
        shopButton.performClick();
        assertEquals(ENTRY, shadowOf(webView).getLastLoadedUrl());
    }
}
