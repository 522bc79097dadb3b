// Stand-in for the outside library com.baidu.location (not served by any registry here): the options of
// a LocationClient; with the address wanted, fixes carry city, province and address.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
