/*
 * Process-wide holder of a cart count that pushes each new value to registered CartNumObserver
 * listeners. getInstance creates the single instance lazily, using double-checked locking on a
 * volatile field. setCartNum stores the count and then calls every subscriber in the order they
 * subscribed.
 */
package com.jalnelia.alrabex.observer;

import com.jalnelia.alrabex.api.YytApis;

import java.util.ArrayList;
import java.util.List;

public class CartNumObservable {

    private int cartNum = 0;

    private List<CartNumObserver> observers = new ArrayList<>();

    protected CartNumObservable() {

    }

    private volatile static CartNumObservable instance;

    public static CartNumObservable getInstance() {
        if (instance == null) {
            // The lock taken is on the YytApis class object, not on this class, so any other code
            // locking on YytApis contends with this creation.
            synchronized (YytApis.class) {
                if (instance == null) {
                    instance = new CartNumObservable();
                }
            }
        }
        return instance;
    }

    public void subscribe(CartNumObserver cartNumObserver) {
        // Duplicates are kept, so subscribing twice gives two callbacks per change, and
        // unsubscribe removes only the first occurrence.
        observers.add(cartNumObserver);
    }

    public void unsubscribe(CartNumObserver cartNumObserver) {
        observers.remove(cartNumObserver);
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
        for (CartNumObserver observer : observers) {
            observer.onCartNumChange(cartNum);
        }
    }

    public int getCartNum() {
        return cartNum;
    }

    public interface CartNumObserver {
        void onCartNumChange(int cartNum);
    }
}
