package my.good.app.randomtalk;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/** Host setting, not app code: a spinner calls its listener only on a change, as on a device. */
@Implements(AbsSpinner.class)
public class ShadowAbsSpinner extends ShadowAdapterView {
}
