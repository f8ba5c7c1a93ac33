// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
// Why a load failed, as a message that names the problem.
package com.facebook.ads;

/**
 * This stub carries only a message, while the Audience Network's AdError also carries an error
 * code.
 */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
