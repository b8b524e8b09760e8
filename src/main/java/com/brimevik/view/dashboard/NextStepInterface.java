/*
 * A single-method callback that takes a position, a step name and a status.
 */
package com.brimevik.view.dashboard;

public interface NextStepInterface {
    void nextStep(int position, String stepName, String status);
}
