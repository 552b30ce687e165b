// Stand-in for the Play services class that firebase.a.a holds.
package com.google.android.gms.messages;

public class ax {
}
