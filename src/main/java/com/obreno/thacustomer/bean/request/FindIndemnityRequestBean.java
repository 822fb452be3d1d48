/*
 * Request body carrying a source string and a third-party customer id, both null until set.
 */
package com.obreno.thacustomer.bean.request;

public class FindIndemnityRequestBean {

    private String source;
    private String thirdPartyCustomersId;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getThirdPartyCustomersId() {
        return thirdPartyCustomersId;
    }

    public void setThirdPartyCustomersId(String thirdPartyCustomersId) {
        this.thirdPartyCustomersId = thirdPartyCustomersId;
    }
}
