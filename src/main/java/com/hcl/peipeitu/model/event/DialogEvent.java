/*
 * Carries a dialog's numeric type and message. type stays -1 until set, and both setters return
 * this, so calls chain, as in new DialogEvent().setType(1).setMessage(msg).
 */
package com.hcl.peipeitu.model.event;

public class DialogEvent {
    private int type = -1;
    private String message;

    public DialogEvent() {
    }

    public DialogEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public DialogEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public DialogEvent setMessage(String message) {
        this.message = message;
        return this;
    }
}
