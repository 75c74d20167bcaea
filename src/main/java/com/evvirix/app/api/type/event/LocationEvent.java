/*
 * Event object holding a coordinate pair; the constructor takes longitude before latitude.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

public class LocationEvent extends BaseType {

    public double longitude;//经度
    public double latitude;//纬度

    public LocationEvent(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
