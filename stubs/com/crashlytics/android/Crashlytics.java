// Stand-in for the crash-report service's kit: the service is not rebuilt; it reports nothing.
package com.crashlytics.android;

public final class Crashlytics {
}
