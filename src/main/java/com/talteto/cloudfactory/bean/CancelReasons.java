/*
 * cancleReason has no constructor or setter; its value is filled only reflectively.
 */
package com.talteto.cloudfactory.bean;

/**
 * A reason to pick when cancelling an order (cancleReasonList) or applying for arbitration
 * (arbitrateReasonList).
 */
public class CancelReasons {

    private String cancleReason;

    public String getCancleReason() {
        return cancleReason;
    }
}
