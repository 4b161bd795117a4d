package lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class FlagKit {

  public FlagKit() {
  }

  // The drawable flag_<code>, or null when the app has none for that country.
  public static Drawable drawableWithFlag(Context context, String code) {
    int id = context.getResources().getIdentifier("flag_" + code, "drawable", context.getPackageName());
    return id == 0 ? null : context.getDrawable(id);
  }
}
