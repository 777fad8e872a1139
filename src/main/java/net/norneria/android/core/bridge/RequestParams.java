/*
 * Describes one bridge request: the address and the query text, which RequestContext.sendRequest
 * joins with a "?", plus a page address and title. The getters are package-private, so only the
 * bridge package reads them.
 */
package net.norneria.android.core.bridge;

import net.norneria.android.common.util.StringUtil;

/**
 * 请求参数
 */
public class RequestParams {
    private String httpUrl;
    private String urlParams;
    private String pageUrl;
    private String pageTitle;

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    String getHttpUrl() {
        return httpUrl;
    }

    String getUrlParams() {
        return urlParams;
    }

    /**
     * @return true when there is an address to send to
     */
    public boolean isValid() {
        // A null address and an empty one both count as invalid.
        return !StringUtil.isEmpty(httpUrl);
    }
}
