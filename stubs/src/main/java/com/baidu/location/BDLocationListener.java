// Stand-in for Baidu location's BDLocationListener (com.baidu.location): receives the result of a location request.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
