/*
 * Callback a payer invokes when its first server request ends.
 */
package com.hcl.peipeitu.pay;

public interface PayListener {
    void done();
}
