// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// Why a load failed, as a message that names the problem.
package com.appnext.core;

public class AppnextError {
    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
