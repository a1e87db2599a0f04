// Stand-in for StartApp's Ad: shows no ad.
package com.startapp.android.publish;

public class Ad {
}
