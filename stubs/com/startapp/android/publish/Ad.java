// Stand-in for the StartApp SDK's Ad (ad services are not rebuilt).
package com.startapp.android.publish;

public class Ad {
}
