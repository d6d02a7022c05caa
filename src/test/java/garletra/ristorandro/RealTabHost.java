/*
 * Two bodiless shadow classes: RealTabHost extends ShadowViewGroup, so TabHost keeps the
 * view-group shadow, and Spec shadows TabSpec without a superclass.
 */
package garletra.ristorandro;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never shows a page; these empty
 * shadows (named in robolectric.properties) let Android's TabHost and TabSpec run as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
  @Implements(TabHost.TabSpec.class)
  public static class Spec {}
}
