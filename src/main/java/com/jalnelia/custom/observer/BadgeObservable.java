/*
 * Holds the latest badge count in a single lazily created instance and pushes each new value to
 * every subscribed observer. getInstance uses double-checked locking on a volatile field, so it
 * creates at most one instance. setBadgeNum replaces the stored count before it notifies, so
 * getBadgeNum returns the same object the observers received.
 */
package com.jalnelia.custom.observer;

import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseBadgeCount;

import java.util.ArrayList;
import java.util.List;

public class BadgeObservable {

    private static volatile BadgeObservable instance;
    
    public static BadgeObservable getInstance() {
        if (instance == null) {
            synchronized (YytApis.class) {
                if (instance == null) {
                    instance = new BadgeObservable();
                }
            }
        }
        return instance;
    }

    private List<BadgeObserver> observers;
    private ResponseBadgeCount badgeNum;

    protected BadgeObservable() {
        badgeNum = new ResponseBadgeCount();
        observers = new ArrayList<>();
    }

    public void subscribe(BadgeObserver observer) {
        // Duplicates are not filtered, so an observer that subscribes twice gets two callbacks per
        // update, and remove takes out only one entry.
        observers.add(observer);
    }

    public void unsubscribe(BadgeObserver observer) {
        observers.remove(observer);
    }

    public void setBadgeNum(ResponseBadgeCount badgeNum) {
        this.badgeNum = badgeNum;
        for (BadgeObserver observer : observers) {
            observer.onBadgeChange(badgeNum);
        }
    }

    public ResponseBadgeCount getBadgeNum() {
        return badgeNum;
    }

    public interface BadgeObserver {
        void onBadgeChange(ResponseBadgeCount badgeNum);
    }

}
