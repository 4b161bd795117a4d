package my.good.app.randomtalk;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Host setting, not app code: replaces Robolectric's AbsSpinner shadow, which calls the
 * OnItemSelectedListener on every setSelection and so makes Frag_User's listeners recurse. A device
 * calls it only when the selection changes.
 */
@Implements(AbsSpinner.class)
public class ShadowAbsSpinner extends ShadowAdapterView {
}
