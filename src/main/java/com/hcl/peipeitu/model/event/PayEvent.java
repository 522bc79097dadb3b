/*
 * Carries a payment result: a numeric type that is -1 until set, a message, the order id, the
 * Activity involved and a finish flag. setType and setMessage return this for chaining, while the
 * other setters return void.
 */
package com.hcl.peipeitu.model.event;

import android.app.Activity;

public class PayEvent {
    private int type = -1;
    private String message;
    private String orderId;
    /**
     * Keeps a direct reference to the Activity for as long as this event object is reachable.
     */
    private Activity activity;
    /**
     * Package-private, unlike the other fields, and false unless set.
     */
    boolean finish = false;

    public PayEvent() {
    }

    public PayEvent(int type, String message, String orderId, Activity activity,boolean finish) {
        this.type = type;
        this.message = message;
        this.orderId = orderId;
        this.activity = activity;
        this.finish = finish;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getType() {
        return type;
    }

    public PayEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PayEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
