// Stands in for the Tencent X5 WebResourceError interface (why a load failed).
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
