/*
 * Each start first drops earlier registrations, then, for each enabled provider, posts its cached
 * fix and subscribes for updates. onLocationChanged does all the posting, both for cached fixes
 * and for live ones. onDestroy unregisters, and a missing permission stops the service.
 */
package com.evvirix.app.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.evvirix.app.api.type.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by App. Posts a LocationEvent for the last known and every new position from Android's
 * location service, sticky, so a login screen opened later still gets the latest one.
 */
public class LocationService extends Service implements LocationListener {

    private LocationManager mLocationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Clears registrations left by an earlier start, so repeated starts never stack
            // duplicate listeners.
            mLocationManager.removeUpdates(this);
            // Passing true limits the list to enabled providers; a disabled one is neither read
            // nor subscribed.
            for (String provider : mLocationManager.getProviders(true)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) {
                    // Posting the cached fix at once gives subscribers a position before the first
                    // live update arrives.
                    onLocationChanged(last);
                }
                // Asks for updates no more often than every 60000 ms and only after a move of at
                // least 100 metres.
                mLocationManager.requestLocationUpdates(provider, 60000L, 100f, this);
            }
        } catch (SecurityException e) {
            // No location permission yet: nothing to post.
            stopSelf();
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null when onStartCommand never ran.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // postSticky replaces the previous sticky LocationEvent, so a later subscriber gets only
        // the newest fix; longitude is passed first, then latitude.
        EventBus.getDefault().postSticky(new LocationEvent(location.getLongitude(), location.getLatitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
