/*
 * Extends f with a method taking a by callback and a no-argument method h.
 */
package com.google.android.gms.d;

public interface br
    extends com.google.android.gms.common.api.a.f {
  void a(by callback);

  void h();
}
